/*
 * Reads the elements of a structure being decoded, each addressed by its index within the
 * descriptor passed in. The primitive readers take an EpgDao as that descriptor, while the string,
 * nullable, serializable and collection-size readers take a SerialDescriptor. endStructure ends
 * reading the described structure, and getSerializersModule exposes the module of serializers
 * available during decoding.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import modules.SerializersModule;

import data.EpgDao;

public interface ElementDecoder {
    boolean decodeBooleanElement(EpgDao descriptor, int index);

    byte decodeByteElement(EpgDao descriptor, int index);

    char decodeCharElement(EpgDao descriptor, int index);

    /**
     * Returns the element count of the collection described by descriptor.
     */
    int decodeCollectionSize(SerialDescriptor descriptor);

    double decodeDoubleElement(EpgDao descriptor, int index);

    void endStructure(SerialDescriptor descriptor);

    float decodeFloatElement(EpgDao descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(EpgDao descriptor, int index);

    /**
     * Reads a nullable element at index; the extra String argument is passed along with the
     * descriptor and index.
     */
    Object decodeNullableStringElement(SerialDescriptor descriptor, int index, String value);

    int decodeIntElement(EpgDao descriptor, int index);

    short decodeShortElement(EpgDao descriptor, int index);

    /**
     * Decodes the element at index with deserializer; previousValue is handed in alongside it.
     */
    Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    Decoder decodeInlineElement(EpgDao descriptor, int index);

    SerializersModule getSerializersModule();
}
