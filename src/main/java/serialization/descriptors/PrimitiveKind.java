/*
 * Abstract base for primitive kinds; passes its integer to d_2.
 */
package serialization.descriptors;

import a2.d_2;

public abstract class PrimitiveKind extends d_2 {
    public PrimitiveKind(int i) {
        super(i);
    }
}
