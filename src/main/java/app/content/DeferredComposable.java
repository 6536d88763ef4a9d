/*
 * Stores a composable call and its arguments so it can be made later through oa.e_2.i, with the
 * target chosen by the constructor that was used. Variant 0 calls LibraryScreensKt.filterChipRow
 * again, variant 1 calls o1_2.d, and variant 2 calls j2_2.d. Each call receives the stored
 * modifier and enabled flag, plus slot objects cast back to their real types. The incoming changed
 * argument is unboxed but not used; the flags come from the stored changed value with bit 0 set,
 * passed through x0.b_2.y.
 */
package app.content;

import u0.j2_2;
import u0.l2;
import u0.o1_2;

public final class DeferredComposable implements oa.e_2 {
    /**
     * Always 0, 1 or 2, set by the constructor; the untyped fields below are cast to match it, so
     * they must come from the matching constructor.
     */
    public final int variant;
    /**
     * The g7.b_2 source for variant 0, the oa.a_2 click handler for 1, or the l2 state for 2.
     */
    public final Object primary;
    public final boolean enabled;
    /**
     * The content lambda for variants 0 and 1, but the v.i_2 interaction source for variant 2.
     */
    public final Object content;
    /**
     * The message String, the q1.j0_2 shape, or the first f1.e_2 slot, depending on variant.
     */
    public final Object secondary;
    /**
     * The oa.c_2 callback, the u0.c0_2 colours, or the second f1.e_2 slot, depending on variant.
     */
    public final Object tertiary;
    public final j1.r_2 modifier;
    /**
     * Flags captured at construction; each call ORs in 1 before x0.b_2.y, so 6 becomes 7.
     */
    public final int changed;

    public DeferredComposable(g7.b_2 primary, boolean enabled, oa.e_2 content, String secondary, oa.c_2 tertiary,
            j1.r_2 modifier, int changed) {
        variant = 0;
        this.primary = primary;
        this.enabled = enabled;
        this.content = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    g7.b_2 source = (g7.b_2) this.primary;
                    oa.e_2 content = (oa.e_2) this.content;
                    String message = (String) this.secondary;
                    oa.c_2 callback = (oa.c_2) this.tertiary;
                    x0.q_2 composer = (x0.q_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = x0.b_2.y(changed | 1);
                    LibraryScreensKt.filterChipRow(source, enabled, content, message, callback, modifier, composer,
                            flags);
                    break;
                }
            case 1:
                {
                    oa.a_2 onClick = (oa.a_2) this.primary;
                    q1.j0_2 shape = (q1.j0_2) this.secondary;
                    u0.c0_2 colors = (u0.c0_2) this.tertiary;
                    oa.e_2 content = (oa.e_2) this.content;
                    x0.q_2 composer = (x0.q_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = x0.b_2.y(changed | 1);
                    o1_2.d(modifier, onClick, enabled, shape, colors, content, composer, flags);
                    break;
                }
            default:
                {
                    l2 state = (l2) this.primary;
                    v.i_2 interactionSource = (v.i_2) this.content;
                    f1.e_2 firstSlot = (f1.e_2) this.secondary;
                    f1.e_2 secondSlot = (f1.e_2) this.tertiary;
                    x0.q_2 composer = (x0.q_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = x0.b_2.y(changed | 1);
                    j2_2.d(modifier, state, enabled, interactionSource, firstSlot, secondSlot, composer, flags);
                    break;
                }
        }
        return aa.b0_2.a;
    }

    /**
     * The parameter order differs from the first constructor: modifier comes first and content
     * last.
     */
    public DeferredComposable(j1.r_2 modifier, oa.a_2 primary, boolean enabled, q1.j0_2 secondary,
            u0.c0_2 tertiary, oa.e_2 content, int changed) {
        variant = 1;
        this.modifier = modifier;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Here content holds the interaction source, and the two f1.e_2 slots go into secondary and
     * tertiary.
     */
    public DeferredComposable(j1.r_2 modifier, l2 primary, boolean enabled, v.i_2 content, f1.e_2 secondary,
            f1.e_2 tertiary, int changed) {
        variant = 2;
        this.modifier = modifier;
        this.primary = primary;
        this.enabled = enabled;
        this.content = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
    }
}
