/*
 * Abstract base for polymorphic kinds; forwards its integer to d_2.
 */
package serialization.descriptors;

import a2.d_2;

public abstract class AbstractPolymorphicKind extends d_2 {
    public AbstractPolymorphicKind(int i) {
        super(i);
    }
}
