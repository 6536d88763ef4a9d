/*
 * Draws text content for three composable slots, chosen by variant. Variant 0 fills its area with
 * a q1.z_2 background made from two colours, one derived from the theme primary and one from
 * ThemeColors.gradientEnd. It then sets up a layout with a box policy and shows the label after
 * stripping a leading code prefix and passing the result with 40 to xa.n_2.Q0. Variants 1 and 2
 * show the text unchanged with default arguments. Each branch draws only when composer.N accepts
 * the changed flags, and calls composer.Q otherwise.
 */
package app.content;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppColors;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;

import java.util.List;
import java.util.regex.Pattern;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;

import app.compose.applier.k1_2;

public final class ChannelLabel implements oa.e_2 {
    /**
     * 0 gives the styled label over a background; 1 and any other value take two identical
     * plain-text branches.
     */
    public final int variant;
    /**
     * Variants 1 and 2 show this as it is, while variant 0 cleans and shortens it first.
     */
    public final String text;

    public ChannelLabel(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    x0.q_2 composer = (x0.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    // composer.N receives bit 0 of changed and whether the low two bits differ
                    // from 2; when it returns false, the else branch calls composer.Q instead of
                    // drawing.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        q1.q_2[] gradientColors = new q1.q_2[2];
                        AppColors colors = (AppColors) composer.j(ThemeLocals.LocalAppColors);
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        // The first gradient stop, derived from colors.primary and 0.45 through
                        // q1.q_2.b.
                        long fadedPrimary = q1.q_2.b(0.45F, colors.primary);
                        gradientColors[0] = new q1.q_2(fadedPrimary);
                        long gradientEnd = ThemeColors.gradientEnd;
                        gradientColors[1] = new q1.q_2(gradientEnd);
                        List colorList = k7.x_2.H(gradientColors);
                        j1.r_2 background = androidx.compose.foundation.a_2.a(fillMaxSize,
                                new q1.z_2(0L, 9187343241974906880L, colorList));
                        g2.p0_2 boxPolicy = x.l_2.d(j1.c_2.m, false);
                        // Hash of composer.T, compared below with composer.K() so that a2.a_2.t
                        // runs only when composer.S is set or the stored value differs.
                        int hashCode = Long.hashCode(composer.T);
                        k1_2 boxLocals = composer.l();
                        j1.r_2 boxModifier = j1.a_2.c(background, composer);
                        i2.k_2.c.getClass();
                        i2.i_2 nodeFactory = i2.j_2.b;
                        composer.Z();
                        // composer.S chooses between composer.k with the node factory and
                        // composer.j0, and the writes that follow run on either path.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        x0.b_2.v(boxPolicy, i2.j_2.f, composer);
                        x0.b_2.v(boxLocals, i2.j_2.e, composer);
                        i2.h setHash = i2.j_2.g;
                        if (composer.S || !pa.j_2.b(composer.K(), hashCode)) {
                            a2.a_2.t(hashCode, composer, hashCode, setHash);
                        }
                        x0.b_2.v(boxModifier, i2.j_2.d, composer);
                        // Drops a leading two- or three-letter uppercase prefix followed by "-" or "|"
                        Pattern pattern = Pattern.compile("^[A-Z]{2,3}\\s*[-|]\\s*");
                        String text = this.text;
                        // Because of the ^ anchor, replaceAll removes at most one prefix: "US -
                        // CNN" becomes "CNN", while "ABCD-x" is kept because only two or three
                        // capitals may come right before the optional spaces and the separator.
                        String cleaned = pattern.matcher(text).replaceAll("");
                        // The 40 is applied to the cleaned text, so the prefix that was removed
                        // does not count toward it.
                        String shortened = xa.n_2.Q0(cleaned, 40);
                        // Label colour, derived from q1.q_2.c and 0.85 through the same q1.q_2.b
                        // used for the gradient stop.
                        long labelColor = q1.q_2.b(0.85F, q1.q_2.c);
                        t2.m0_2 style = ((k3_2) composer.j(l3_2.a)).m;
                        // The text gets padding of 10 on j1.o_2.a, the label colour, and the
                        // typography entry m read from l3_2.a.
                        h3_2.b(shortened, androidx.compose.foundation.layout.a_2.k(j1.o_2.a, 10), labelColor, 0L, null,
                                null, 0L, null, 0L, 2, false, 3, 0, style, composer, 432, 24960, 110584);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
            case 1:
                {
                    x0.q_2 composer = (x0.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Same call as the default branch, so variants 1 and 2 render identically.
                        h3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
            default:
                {
                    x0.q_2 composer = (x0.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        h3_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.Q();
                    }
                    return aa.b0_2.a;
                }
        }
    }
}
