/*
 * Serializable reply holding a required status, an optional message and expiry string, and a list
 * of playlists that defaults to empty. The nested serializer reads keys in any order into a
 * presence bitmask, and the mask constructor fills each absent key from its default. When
 * encoding, null strings and an empty list are left out unless the format asks for defaults. The
 * playlist serializer is built lazily and shared through a static array, so it is created on first
 * use rather than when the class loads.
 */
package com.bralavo.app.data.portal;

import app.dispatch.ValueFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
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

import serialization.SerializationHelper;

import serializers.NullableSerializers;

public final class PortalAuthResponse {
    public static final PortalAuthResponseCompanion Companion = new PortalAuthResponseCompanion();
    /**
     * Indexed by element position. Only playlists, at index 3, needs a lazily built serializer;
     * the three string elements use fixed serializers and so hold null. PUBLICATION mode may run
     * the factory on several threads at once, but every caller ends up with the first value
     * published.
     */
    public static final Lazy[] lazySerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueFactory(12))};
    public final String status;
    public final String message;
    public final String expiresAt;
    /**
     * Defaults to the empty list when absent from input, and hashCode uses it without a null
     * check.
     */
    public final List playlists;

    @kotlin.Deprecated
    public static final class $serializer implements GeneratedSerializer<PortalAuthResponse> {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.bralavo.app.data.portal.PortalAuthResponse", serializer, 4);
            pluginDescriptor.addElement("status", false);
            pluginDescriptor.addElement("message", true);
            pluginDescriptor.addElement("expires_at", true);
            pluginDescriptor.addElement("playlists", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            Lazy[] lazyArr = PortalAuthResponse.lazySerializers;
            // message and expires_at accept a JSON null, unlike status, which must be a non-null
            // string.
            return new KSerializer[]{StringSerializer.INSTANCE, NullableSerializers.nullableString(), NullableSerializers.nullableString(), (KSerializer) lazyArr[3].getValue()};
        }

        @Override
        public final PortalAuthResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = PortalAuthResponse.lazySerializers;
            boolean z = true;
            String str = null;
            String str2 = null;
            String str3 = null;
            List list = null;
            // Presence mask bits: 1 for status, 2 for message, 4 for expires_at, 8 for playlists.
            int i = 0;
            while (z) {
                int n = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (n != -1) {
                    if (n == 0) {
                        str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else if (n == 1) {
                        // A JSON null yields null here, but the bit is still set, so the field
                        // keeps that null rather than taking a default.
                        str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                    } else if (n == 2) {
                        str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                        i |= 4;
                    } else {
                        if (n != 3) {
                            throw new UnknownFieldException(n);
                        }
                        // The list serializer comes from the shared lazy, so the first decode of a
                        // reply with playlists triggers its creation.
                        list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), list);
                        i |= 8;
                    }
                } else {
                    z = false;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new PortalAuthResponse(i, str, str2, str3, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PortalAuthResponse portalAuthResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(portalAuthResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = PortalAuthResponse.lazySerializers;
            String str = portalAuthResponse.status;
            List list = portalAuthResponse.playlists;
            String str2 = portalAuthResponse.expiresAt;
            String str3 = portalAuthResponse.message;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, str);
            // status is always written. message and expires_at are left out when null, and
            // playlists when it equals the empty list, unless the format encodes defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || str3 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str3);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || str2 != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), list);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * These defaults differ from decoding: this constructor sets status to pending plus a
     * not-registered message, while a decoded reply without a message gets null.
     */
    public PortalAuthResponse() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.status = "pending";
        this.message = "This device is not registered yet.";
        this.expiresAt = null;
        this.playlists = emptyList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortalAuthResponse)) {
            return false;
        }
        PortalAuthResponse portalAuthResponse = (PortalAuthResponse) obj;
        return Intrinsics.areEqual(this.status, portalAuthResponse.status) && Intrinsics.areEqual(this.message, portalAuthResponse.message) && Intrinsics.areEqual(this.expiresAt, portalAuthResponse.expiresAt) && Intrinsics.areEqual(this.playlists, portalAuthResponse.playlists);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order, where a null message or expiresAt adds 0. For
        // example, with both null the result is status.hashCode() * 29791 + playlists.hashCode().
        int hashCode = this.status.hashCode() * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.expiresAt;
        return this.playlists.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "PortalAuthResponse(status=" + this.status + ", message=" + this.message + ", expiresAt=" + this.expiresAt + ", playlists=" + this.playlists + ")";
    }

    public PortalAuthResponse(int i, String str, String str2, String str3, List list) {
        // Only status is required. A mask without bit 1, such as 8 for a reply carrying only
        // playlists, throws the missing-field exception. Status alone gives mask 1, so message and
        // expiresAt become null and playlists the empty list.
        if (1 != (i & 1)) {
            SerializationHelper.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = str;
        if ((i & 2) == 0) {
            this.message = null;
        } else {
            this.message = str2;
        }
        if ((i & 4) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = str3;
        }
        if ((i & 8) == 0) {
            this.playlists = EmptyList.INSTANCE;
        } else {
            this.playlists = list;
        }
    }
}
