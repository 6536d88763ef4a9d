/*
 * Collects a descriptor's elements in four parallel lists until GeneratedSerialDescriptor copies
 * them into arrays. addElement keeps names unique through elementNameSet and appends to every list
 * together, so index i always refers to the same element.
 */
package serialization.descriptors;

import ba.t_2;

import java.util.ArrayList;
import java.util.HashSet;

import kotlinx.serialization.descriptors.SerialDescriptor;

import pa.j_2;

public final class SerialDescriptorBuilder {
    public final ArrayList elementAnnotations;
    public final ArrayList elementDescriptors;
    public final HashSet elementNameSet;
    public final ArrayList elementNames;
    public final ArrayList elementOptional;
    public final String serialName;

    public SerialDescriptorBuilder(String str) {
        j_2.f(str, "serialName");
        this.serialName = str;
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptional = new ArrayList();
    }

    /**
     * Each accepted element gets t_2.i as annotations and false as optional. Adding "id" twice
     * throws IllegalArgumentException naming "id" and serialName.
     */
    public static void addElement(SerialDescriptorBuilder serialDescriptorBuilder, String str, SerialDescriptor serialDescriptor) {
        serialDescriptorBuilder.getClass();
        j_2.f(serialDescriptor, "descriptor");
        // The set is checked before any list grows, so a rejected name leaves all lists unchanged.
        if (serialDescriptorBuilder.elementNameSet.add(str)) {
            serialDescriptorBuilder.elementNames.add(str);
            serialDescriptorBuilder.elementDescriptors.add(serialDescriptor);
            serialDescriptorBuilder.elementAnnotations.add(t_2.i);
            serialDescriptorBuilder.elementOptional.add(Boolean.valueOf(false));
            return;
        }
        throw new IllegalArgumentException(("Element with name '" + str + "' is already registered in " + serialDescriptorBuilder.serialName).toString());
    }
}
