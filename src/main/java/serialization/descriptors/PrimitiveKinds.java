/*
 * Nine primitive kind constants, BOOLEAN through STRING. Each is built with the same argument 12,
 * so the shown code tells them apart only by object identity, never by a field.
 */
package serialization.descriptors;

public final class PrimitiveKinds extends PrimitiveKind {
    public static final PrimitiveKinds BOOLEAN = new PrimitiveKinds(12);
    public static final PrimitiveKinds CHAR = new PrimitiveKinds(12);
    public static final PrimitiveKinds BYTE = new PrimitiveKinds(12);
    public static final PrimitiveKinds SHORT = new PrimitiveKinds(12);
    public static final PrimitiveKinds INT = new PrimitiveKinds(12);
    public static final PrimitiveKinds LONG = new PrimitiveKinds(12);
    public static final PrimitiveKinds FLOAT = new PrimitiveKinds(12);
    public static final PrimitiveKinds DOUBLE = new PrimitiveKinds(12);
    public static final PrimitiveKinds STRING = new PrimitiveKinds(12);

    public PrimitiveKinds(int i) {
        super(i);
    }
}
