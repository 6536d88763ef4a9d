/*
 * Serializable record of two required identifiers, mac and device key, plus app and device details
 * that default to built-in values. The nested serializer reads and writes it under the snake_case
 * names in its descriptor and records in a bitmask which elements were present. The seven-argument
 * constructor turns that mask into field values and rejects input that lacks either required key.
 * It fills any other missing key from the same defaults the two-argument constructor uses.
 * Equality, hashing and toString cover all six fields.
 */
package com.bralavo.app.data.portal;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import model.ModelHashHelper;

import serialization.SerializationHelper;

public final class PortalAuthRequest {
    public static final PortalAuthRequestCompanion Companion = new PortalAuthRequestCompanion();
    public final String mac;
    public final String deviceKey;
    public final String app;
    public final String appVersion;
    public final String deviceModel;
    public final String androidVersion;

    @kotlin.Deprecated
    public static final class $serializer implements GeneratedSerializer<PortalAuthRequest> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        /**
         * Six string elements in field order. The second argument of addElement marks an element
         * optional, so mac and device_key are required and the other four may be absent from
         * input.
         */
        private static final SerialDescriptor descriptor;
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.bralavo.app.data.portal.PortalAuthRequest", serializer, 6);
            pluginDescriptor.addElement("mac", false);
            pluginDescriptor.addElement("device_key", false);
            pluginDescriptor.addElement("app", true);
            pluginDescriptor.addElement("app_version", true);
            pluginDescriptor.addElement("device_model", true);
            pluginDescriptor.addElement("android_version", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // All six elements are plain non-null strings, so one string serializer serves every
            // index.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final PortalAuthRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            // i collects one bit per decoded element: element n sets bit 1 << n, so mac and
            // device_key together give 3.
            int i = 0;
            boolean z = true;
            while (z) {
                // Returns the next element index found in the input, or -1 when the structure
                // ends, so keys may arrive in any order.
                int n = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (n) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        i |= 1;
                        str6 = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        break;
                    case 1:
                        str5 = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        str3 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        str = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        str2 = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        i |= 16;
                        break;
                    case 5:
                        str4 = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        i |= 32;
                        break;
                    default:
                        // Any index outside 0..5 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(n);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // This argument order maps the decoded locals back to field order: mac, deviceKey,
            // app, appVersion, deviceModel, androidVersion.
            return new PortalAuthRequest(i, str6, str5, str3, str, str2, str4);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PortalAuthRequest portalAuthRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(portalAuthRequest, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            String str = portalAuthRequest.androidVersion;
            String str2 = portalAuthRequest.deviceModel;
            String str3 = portalAuthRequest.appVersion;
            String str4 = portalAuthRequest.app;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, portalAuthRequest.mac);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, portalAuthRequest.deviceKey);
            // Optional fields are written only when they differ from their defaults
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(str4, "BralaVo")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, str4);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(str3, "1.1.0")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 3, str3);
            }
            // The device-model default is recomputed from Build here, so it matches what the
            // constructors would fill in on the same device.
            String str5 = Build.MANUFACTURER + " " + Build.MODEL;
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(str2, str5)) {
                compositeEncoder.encodeStringElement(serialDescriptor, 4, str2);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor)) {
                compositeEncoder.encodeStringElement(serialDescriptor, 5, str);
            } else {
                // A null RELEASE counts as an empty string, as in the constructors, so a request
                // built on this device leaves androidVersion out unless defaults are forced.
                String str6 = Build.VERSION.RELEASE;
                if (!Intrinsics.areEqual(str, str6 != null ? str6 : "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 5, str);
                }
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Builds a request for the current device. Only mac and deviceKey come from the caller, and
     * both are checked non-null. The other four fields take the built-in app name and version and
     * the current Build values.
     */
    public PortalAuthRequest(String str, String str2) {
        String str3 = Build.MANUFACTURER + " " + Build.MODEL;
        String str4 = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullParameter(str, "mac");
        Intrinsics.checkNotNullParameter(str2, "deviceKey");
        Intrinsics.checkNotNullParameter(str3, "deviceModel");
        // A null RELEASE becomes an empty string, so androidVersion is never null.
        if (str4 == null) {
            str4 = "";
        }
        this.mac = str;
        this.deviceKey = str2;
        this.app = "BralaVo";
        this.appVersion = "1.1.0";
        this.deviceModel = str3;
        this.androidVersion = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortalAuthRequest)) {
            return false;
        }
        PortalAuthRequest portalAuthRequest = (PortalAuthRequest) obj;
        return Intrinsics.areEqual(this.mac, portalAuthRequest.mac) && Intrinsics.areEqual(this.deviceKey, portalAuthRequest.deviceKey) && Intrinsics.areEqual(this.app, portalAuthRequest.app) && Intrinsics.areEqual(this.appVersion, portalAuthRequest.appVersion) && Intrinsics.areEqual(this.deviceModel, portalAuthRequest.deviceModel) && Intrinsics.areEqual(this.androidVersion, portalAuthRequest.androidVersion);
    }

    @Override
    public final int hashCode() {
        // Folds the fields through ModelHashHelper.hashWith with 31 at each step. It starts from
        // mac's hash times 31 and adds androidVersion's hash last. No field needs a null guard
        // because none is null after construction.
        return this.androidVersion.hashCode() + ModelHashHelper.hashWith(ModelHashHelper.hashWith(ModelHashHelper.hashWith(ModelHashHelper.hashWith(this.mac.hashCode() * 31, 31, this.deviceKey), 31, this.app), 31, this.appVersion), 31, this.deviceModel);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PortalAuthRequest(mac=");
        sb.append(this.mac);
        sb.append(", deviceKey=");
        sb.append(this.deviceKey);
        sb.append(", app=");
        ModelHashHelper.appendPairs(sb, this.app, ", appVersion=", this.appVersion, ", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", androidVersion=");
        sb.append(this.androidVersion);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called by the serializer with the presence mask built in deserialize.
     */
    public PortalAuthRequest(int i, String str, String str2, String str3, String str4, String str5, String str6) {
        // Bits 0 and 1 (mask 3) must both be set. For example, input with only mac gives i = 1,
        // and 1 & 3 = 1, so the missing-field exception is thrown. With both keys, i = 3 and
        // construction continues.
        if (3 != (i & 3)) {
            SerializationHelper.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mac = str;
        this.deviceKey = str2;
        // Each optional field falls back to its default when its bit is clear: 4 for app, 8 for
        // appVersion, 16 for deviceModel, 32 for androidVersion. For example, i = 3 | 16 = 19
        // keeps the decoded deviceModel and defaults the other three.
        this.app = (i & 4) == 0 ? "BralaVo" : str3;
        this.appVersion = (i & 8) == 0 ? "1.1.0" : str4;
        this.deviceModel = (i & 16) == 0 ? Build.MANUFACTURER + " " + Build.MODEL : str5;
        if ((i & 32) == 0) {
            String release = Build.VERSION.RELEASE;
            this.androidVersion = release == null ? "" : release;
        } else {
            this.androidVersion = str6;
        }
    }
}
