package serialization.descriptors;

/**
 * Four polymorphic kind constants; each passes 12 to the base, so the shown code tells them apart
 * only by identity.
 */
public final class PolymorphicKind extends AbstractPolymorphicKind {
    public static final PolymorphicKind OPEN = new PolymorphicKind(12);
    public static final PolymorphicKind SEALED = new PolymorphicKind(12);
    public static final PolymorphicKind ABSTRACT = new PolymorphicKind(12);
    public static final PolymorphicKind INTERFACE = new PolymorphicKind(12);

    public PolymorphicKind(int i) {
        super(i);
    }
}
