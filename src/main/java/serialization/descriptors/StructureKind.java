/*
 * Holds the single OBJECT kind, built with argument 12.
 */
package serialization.descriptors;

import a2.d_2;

public final class StructureKind extends d_2 {
    public static final StructureKind OBJECT = new StructureKind(12);

    public StructureKind(int i) {
        super(i);
    }
}
