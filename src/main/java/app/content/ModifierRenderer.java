/*
 * Calls one of two composables with a stored modifier: variant 0 calls
 * LibraryScreensKt.loadingIndicator and any other variant calls BrowseScreensKt.browsePlaceholder,
 * both with flags x0.b_2.y(1).
 */
package app.content;

import app.browse.BrowseScreensKt;

public final class ModifierRenderer implements oa.e_2 {
    public final int variant;
    public final j1.r_2 modifier;

    public ModifierRenderer(j1.r_2 modifier, int unused, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int variant = this.variant;
        x0.q_2 composer = (x0.q_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                {
                    // The flags ignore the incoming changed value, which is only cast at the top
                    // of the method.
                    int flags = x0.b_2.y(1);
                    LibraryScreensKt.loadingIndicator(modifier, composer, flags);
                    break;
                }
            default:
                {
                    int flags = x0.b_2.y(1);
                    BrowseScreensKt.browsePlaceholder(modifier, composer, flags);
                    break;
                }
        }
        return aa.b0_2.a;
    }
}
