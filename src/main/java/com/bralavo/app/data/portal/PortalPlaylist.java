/*
 * Holds one playlist entry made of four required strings and five optional ones, and converts it
 * to and from kotlinx.serialization formats. Decoding reads elements in whatever order they
 * arrive, keeps them in locals, and records each element it sees as a bit in a mask. It passes
 * that mask to the constructor, which rejects input missing any of the first four bits and sets
 * each optional field to null when its bit is clear. Encoding writes the four required strings in
 * descriptor order, then writes each optional string when it is non-null or when v returns true.
 * Element indices 0 to 8 tie together the descriptor, childSerializers, the decode switch, the
 * mask bits and the encode calls, so these must change together. equals, hashCode and toString
 * cover all nine fields.
 */
package com.bralavo.app.data.portal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import a2.ModelHashHelper;

import kb.UnknownFieldException;

import app.serial.CompositeDecoder;

import ob.GeneratedSerializer;
import ob.PluginGeneratedSerialDescriptor;
import ob.StringSerializer;
import ob.n0_2;

import p4.IntListEncoder;

import pa.Intrinsics;

import qb.CompositeEncoder;

public final class PortalPlaylist {

    /**
     * Exposes the generated serializer through PortalPlaylistCompanion.serializer().
     */
    public static final PortalPlaylistCompanion Companion = new PortalPlaylistCompanion();

    /**
     * Elements 0 to 3 (id, name, type, url) are declared required in the descriptor and enforced
     * by the constructor's mask check.
     */
    public final String id;

    public final String name;

    public final String type;

    public final String url;

    /**
     * Elements 4 to 8 are optional and stay null when absent from input; epgUrl, userAgent and
     * outputFormat appear in input and output as epg_url, user_agent and output_format.
     */
    public final String username;

    public final String password;

    public final String epgUrl;

    public final String userAgent;

    public final String outputFormat;

    // Bits of "seen" mark which fields were present; the first four are required.
    public PortalPlaylist(int seen, String id, String name, String type, String url, String username, String password, String epgUrl, String userAgent, String outputFormat) {
        // 15 is bits 0 to 3 together, so any missing required element makes the masked value
        // differ. For example, seen = 13 has id, type and url but lacks bit 2 for name, so n0_2.e
        // is called with the mask, the required set and the descriptor.
        if (15 != (seen & 15)) {
            n0_2.e(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        // Each optional field takes its argument only when its bit is set, so a value passed
        // without the bit is dropped. Bits 16, 32, 64, 128 and 256 match elements 4 to 8.
        if ((seen & 16) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 32) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        if ((seen & 64) == 0) {
            this.epgUrl = null;
        } else {
            this.epgUrl = epgUrl;
        }
        if ((seen & 128) == 0) {
            this.userAgent = null;
        } else {
            this.userAgent = userAgent;
        }
        if ((seen & 256) == 0) {
            this.outputFormat = null;
        } else {
            this.outputFormat = outputFormat;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all nine fields in declaration order with Kotlin's null-tolerant equality and
        // stops at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortalPlaylist)) {
            return false;
        }
        PortalPlaylist portalPlaylist = (PortalPlaylist) other;
        if (!Intrinsics.areEqual(this.id, portalPlaylist.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, portalPlaylist.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, portalPlaylist.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, portalPlaylist.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, portalPlaylist.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, portalPlaylist.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgUrl, portalPlaylist.epgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, portalPlaylist.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputFormat, portalPlaylist.outputFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with id's hash times 31, then folds name, type and url through mixHash
        // with multiplier 31.
        int hash = ModelHashHelper.mixHash(ModelHashHelper.mixHash(ModelHashHelper.mixHash(this.id.hashCode() * 31, 31, this.name), 31, this.type), 31, this.url);
        String username = this.username;
        // Each optional field adds 0 when null before the running value is multiplied by 31. For
        // example, with username null, withUsername is just hash * 31.
        int withUsername = (hash + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        int withPassword = (withUsername + (password == null ? 0 : password.hashCode())) * 31;
        String epgUrl = this.epgUrl;
        int withEpgUrl = (withPassword + (epgUrl == null ? 0 : epgUrl.hashCode())) * 31;
        String userAgent = this.userAgent;
        int withUserAgent = (withEpgUrl + (userAgent == null ? 0 : userAgent.hashCode())) * 31;
        String outputFormat = this.outputFormat;
        // The last field is added without a final multiply by 31.
        return withUserAgent + (outputFormat != null ? outputFormat.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds "PortalPlaylist(id=…, name=…, …)" with fields in declaration order. Each
        // appendFields call takes a value, the next label, the next value and the label after
        // that.
        StringBuilder builder = new StringBuilder("PortalPlaylist(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", type=");
        ModelHashHelper.appendFields(builder, this.type, ", url=", this.url, ", username=");
        ModelHashHelper.appendFields(builder, this.username, ", password=", this.password, ", epgUrl=");
        ModelHashHelper.appendFields(builder, this.epgUrl, ", userAgent=", this.userAgent, ", outputFormat=");
        return ModelHashHelper.appendAndBuild(builder, this.outputFormat, ")");
    }

    @aa.c_2
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // Registers nine elements in index order. The boolean is true, marking an optional
            // element, for username and everything after it.
            PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("com.bralavo.app.data.portal.PortalPlaylist", $serializer, 9);
            descriptor1.addElement("id", false);
            descriptor1.addElement("name", false);
            descriptor1.addElement("type", false);
            descriptor1.addElement("url", false);
            descriptor1.addElement("username", true);
            descriptor1.addElement("password", true);
            descriptor1.addElement("epg_url", true);
            descriptor1.addElement("user_agent", true);
            descriptor1.addElement("output_format", true);
            descriptor = descriptor1;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer usernameSerializer = IntListEncoder.nullableStringSerializer();
            KSerializer passwordSerializer = IntListEncoder.nullableStringSerializer();
            KSerializer epgUrlSerializer = IntListEncoder.nullableStringSerializer();
            KSerializer userAgentSerializer = IntListEncoder.nullableStringSerializer();
            KSerializer outputFormatSerializer = IntListEncoder.nullableStringSerializer();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, usernameSerializer, passwordSerializer, epgUrlSerializer, userAgentSerializer, outputFormatSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return n0_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PortalPlaylist deserialize(Decoder decoder) {
            // Leaves every field validation to the mask constructor, so missing required elements
            // are reported only after the whole input has been read.
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.a(serialDescriptor);
            String outputFormat = null;
            String userAgent = null;
            String epgUrl = null;
            String password = null;
            boolean reading = true;
            int seen = 0;
            String type = null;
            String name = null;
            String id = null;
            String url = null;
            String username = null;
            while (reading) {
                // Index -1 ends the loop, indices 0 to 8 follow the descriptor order, and any
                // other index throws UnknownFieldException.
                int index = input.n(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each required element stores its string and sets its own bit: 1, 2, 4 or
                        // 8.
                        id = input.i(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        name = input.i(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        type = input.i(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        url = input.i(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // Each optional element passes the local read so far as the last argument,
                        // and sets its bit even when the decoded value is null.
                        username = (String) input.s(serialDescriptor, 4, StringSerializer.INSTANCE, username);
                        seen |= 16;
                        break;
                    case 5:
                        password = (String) input.s(serialDescriptor, 5, StringSerializer.INSTANCE, password);
                        seen |= 32;
                        break;
                    case 6:
                        epgUrl = (String) input.s(serialDescriptor, 6, StringSerializer.INSTANCE, epgUrl);
                        seen |= 64;
                        break;
                    case 7:
                        userAgent = (String) input.s(serialDescriptor, 7, StringSerializer.INSTANCE, userAgent);
                        seen |= 128;
                        break;
                    case 8:
                        outputFormat = (String) input.s(serialDescriptor, 8, StringSerializer.INSTANCE, outputFormat);
                        seen |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Runs after the loop ends and before the constructor's required-field check.
            input.o(serialDescriptor);
            // Validation here uses only the bit mask built above.
            return new PortalPlaylist(seen, id, name, type, url, username, password, epgUrl, userAgent, outputFormat);
        }

        public final void serialize(Encoder encoder, PortalPlaylist value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.a(serialDescriptor);
            // The four required strings are written unconditionally, in index order.
            output.encodeStringElement(serialDescriptor, 0, value.id);
            output.encodeStringElement(serialDescriptor, 1, value.name);
            output.encodeStringElement(serialDescriptor, 2, value.type);
            output.encodeStringElement(serialDescriptor, 3, value.url);
            // An optional element is written when it is non-null or when v returns true for the
            // descriptor. With v false, a null username is simply omitted, and on decoding its bit
            // stays clear, so it comes back as null.
            if (output.v(serialDescriptor) || value.username != null) {
                output.r(serialDescriptor, 4, StringSerializer.INSTANCE, value.username);
            }
            if (output.v(serialDescriptor) || value.password != null) {
                output.r(serialDescriptor, 5, StringSerializer.INSTANCE, value.password);
            }
            if (output.v(serialDescriptor) || value.epgUrl != null) {
                output.r(serialDescriptor, 6, StringSerializer.INSTANCE, value.epgUrl);
            }
            if (output.v(serialDescriptor) || value.userAgent != null) {
                output.r(serialDescriptor, 7, StringSerializer.INSTANCE, value.userAgent);
            }
            if (output.v(serialDescriptor) || value.outputFormat != null) {
                output.r(serialDescriptor, 8, StringSerializer.INSTANCE, value.outputFormat);
            }
            // endStructure must follow the last element write.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PortalPlaylist) obj);
        }
    }
}
