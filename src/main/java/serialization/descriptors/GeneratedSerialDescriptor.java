/*
 * Immutable descriptor built once from a filled SerialDescriptorBuilder plus a separate element
 * count and type-parameter list. The constructor copies the builder's parallel lists into arrays
 * indexed by element position and builds a name-to-index map. As a result, each getter is an array
 * read and getElementIndex is a map lookup. equals compares serial name, type parameters, count,
 * and each element's serial name and kind. hashCode reads hashCodeLazy, built from j0_2(22, this).
 */
package serialization.descriptors;

import aa.k_2;
import aa.p_2;

import androidx.lifecycle.j0_2;

import ba.a0_2;
import ba.l_2;
import ba.m_2;
import ba.t_2;
import ba.w_2;
import ba.x_2;
import ba.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

import ob.j_2;
import ob.n0_2;

public final class GeneratedSerialDescriptor implements SerialDescriptor, j_2 {
    /**
     * _annotations, _elementDescriptors, _elementNames and _elementOptionality are parallel:
     * position i in each describes element i.
     */
    public final List[] _annotations;
    public final SerialDescriptor[] _elementDescriptors;
    public final String[] _elementNames;
    public final boolean[] _elementOptionality;
    public final HashSet elementNameSet;
    /**
     * Taken from the constructor argument, not the builder; equals loops this many times over
     * _elementDescriptors, so it must not exceed that array's length.
     */
    public final int elementsCount;
    public final Map indices;
    public final p_2 hashCodeLazy = aa.a_2.d(new j0_2(22, this));
    public final a2.d_2 kind;
    public final String serialName;
    public final SerialDescriptor[] typeParameterDescriptors;

    public GeneratedSerialDescriptor(String str, a2.d_2 kind, int i, List list, SerialDescriptorBuilder serialDescriptorBuilder) {
        pa.j_2.f(str, "serialName");
        this.serialName = str;
        this.kind = kind;
        this.elementsCount = i;
        // The builder's lists are read only here, so every element must be added before
        // construction.
        ArrayList arrayList = serialDescriptorBuilder.elementNames;
        pa.j_2.f(arrayList, "<this>");
        HashSet hashSet = new HashSet(a0_2.J(m_2.Z(arrayList, 12)));
        l_2.A0(arrayList, hashSet);
        this.elementNameSet = hashSet;
        // toArray copies into a new array, so later additions to the builder do not reach
        // _elementNames.
        this._elementNames = (String[]) arrayList.toArray(new String[0]);
        this._elementDescriptors = n0_2.c(serialDescriptorBuilder.elementDescriptors);
        this._annotations = (List[]) serialDescriptorBuilder.elementAnnotations.toArray(new List[0]);
        Collection collection = serialDescriptorBuilder.elementOptional;
        pa.j_2.f(collection, "<this>");
        // Unboxes each Boolean in list order, so [false, true] becomes {false, true}; a null entry
        // would throw.
        boolean[] zArr = new boolean[collection.size()];
        Iterator it = collection.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            zArr[i2] = ((Boolean) it.next()).booleanValue();
            i2++;
        }
        this._elementOptionality = zArr;
        String[] strArr = this._elementNames;
        pa.j_2.f(strArr, "<this>");
        // maps each element name to its position
        x_2 intRange = new x_2(0, new j0_2(3, strArr));
        ArrayList arrayList2 = new ArrayList(m_2.Z(intRange, 10));
        Iterator it2 = intRange.iterator();
        // Each pass adds a k_2 built from indexedValue's b and a. The builder rejects duplicate
        // names, so no two pairs share a key. The loop exits only through the return, which
        // assigns indices and typeParameterDescriptors.
        while (true) {
            y_2 indexingIterator = (y_2) it2;
            if (indexingIterator.j.hasNext()) {
                w_2 indexedValue = (w_2) indexingIterator.next();
                arrayList2.add(new k_2(indexedValue.b, indexedValue.a));
            } else {
                this.indices = a0_2.L(arrayList2);
                this.typeParameterDescriptors = n0_2.c(list);
                return;
            }
        }
    }

    @Override
    public final List getElementAnnotations(int i) {
        // Indexes are not range-checked here or in the other element getters; anything outside the
        // arrays throws ArrayIndexOutOfBoundsException.
        return this._annotations[i];
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this._elementDescriptors[i];
    }

    @Override
    public final int getElementIndex(String str) {
        pa.j_2.f(str, "name");
        Integer num = (Integer) this.indices.get(str);
        // An unregistered name returns -3 rather than throwing.
        return num != null ? num.intValue() : -3;
    }

    @Override
    public final String getElementName(int i) {
        return this._elementNames[i];
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final Set g() {
        return this.elementNameSet;
    }

    @Override
    public final a2.d_2 getKind() {
        return this.kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final List getAnnotations() {
        // Always the shared t_2.i, the same value the builder gives each element.
        return t_2.i;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this._elementOptionality[i];
    }

    @Override
    public final boolean f() {
        // f() and h() return false for every instance.
        return false;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final String toString() {
        return n0_2.g(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another GeneratedSerialDescriptor can be equal, even if some other SerialDescriptor
        // has the same shape.
        if (!(obj instanceof GeneratedSerialDescriptor)) {
            return false;
        }
        SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
        if (pa.j_2.b(this.serialName, serialDescriptor.getSerialName()) && Arrays.equals(this.typeParameterDescriptors, ((GeneratedSerialDescriptor) obj).typeParameterDescriptors) && this.elementsCount == serialDescriptor.getElementsCount()) {
            // Elements are compared only by their descriptors' serial name and kind. Element
            // names, annotations and optionality are ignored, so descriptors differing only there
            // are equal.
            for (int i = 0; i < this.elementsCount; i++) {
                if (!pa.j_2.b(this._elementDescriptors[i].getSerialName(), serialDescriptor.getElementDescriptor(i).getSerialName()) || !pa.j_2.b(this._elementDescriptors[i].getKind(), serialDescriptor.getElementDescriptor(i).getKind())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }
}
