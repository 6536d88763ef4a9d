/*
 * Two kind constants, ENUM and CONTEXTUAL, both built with argument 12.
 */
package serialization.descriptors;

import a2.d_2;

public final class ContextualKinds extends d_2 {
    public static final ContextualKinds ENUM = new ContextualKinds(12);
    public static final ContextualKinds CONTEXTUAL = new ContextualKinds(12);

    public ContextualKinds(int i) {
        super(i);
    }
}
