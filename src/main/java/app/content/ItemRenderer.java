/*
 * Holds a zero-argument block and uses it in one of two ways, chosen by the type set at
 * construction. Type 0 is a list item that draws a back button, using block as its click action.
 * Any other type is a measure function that calls block to get a maximum width and measures the
 * child with it. In that role, block must return an f3.f_2, or the cast fails.
 */
package app.content;

import g2.a1_2;
import g2.r0;

import java.util.WeakHashMap;

import u0.o1_2;

import x.h1_2;

import aa.Unit;

import oa.Function0;
import oa.Function3;

import pa.Intrinsics;

public final class ItemRenderer implements Function3
{
    public final int type;
    public final Function0 block;

    public ItemRenderer(final int type, final Function0 block) {
        this.type = type;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        final int type = this.type;
        final int zero = 0;
        switch (type) {
            // Back button item at the top of the list
            case 0: {
                final z.c_2 itemScope = (z.c_2)first;
                final x0.q_2 composer = (x0.q_2)second;
                final int changed = (Integer)third;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // As in the other items, the button is drawn only when composer.N accepts changed.
                // When changed & 0x11 equals 16, the else branch runs.
                if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    final WeakHashMap insetsCache = h1_2.u;
                    final x.a_2 statusBars = x.i0_2.e(composer).f;
                    // The modifier keeps clear of the status-bar insets read from the composer,
                    // then adds a padding of 8.
                    final j1.r_2 modifier = androidx.compose.foundation.layout.a_2.k(x.b_2.n(j1.o_2.a, statusBars), 8);
                    final f1.e_2 content = LibraryScreensKt.emptyLambda;
                    // block becomes the click callback and LibraryScreensKt.emptyLambda the
                    // content. 1572864 and 60 are passed as the flags.
                    o1_2.c(this.block, modifier, false, null, null, content, composer, 1572864, 60);
                }
                else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            // Measures the content with its width limited to the provided value
            default: {
                final r0 measureScope = (r0)first;
                final g2.o0_2 measurable = (g2.o0_2)second;
                final f3.a_2 constraints = (f3.a_2)third;
                final float maxWidth = ((f3.f_2)this.block.invoke()).i;
                final long constraintValue = constraints.a;
                // If block yields NaN, 0 is passed instead of a pixel value. Otherwise the width
                // is turned into pixels through measureScope.P. Either value then goes through
                // f3.b_2.f together with the incoming constraints.
                final int constrainedWidth = f3.b_2.f(!f3.f_2.a(maxWidth, Float.NaN) ? measureScope.P(maxWidth) : zero, constraintValue);
                // The incoming constraints are copied with constrainedWidth in the fourth slot and
                // mask 11, leaving the other values as they were.
                final a1_2 placeable = measurable.e(f3.a_2.a(constraints.a, 0, 0, constrainedWidth, 0, 11));
                final int placeableWidth = placeable.i;
                final int placeableHeight = placeable.j;
                final b0.m_2 placement = new b0.m_2(placeable, 6);
                // The layout reports exactly the size of the measured child and places it through
                // b0.m_2.
                return measureScope.b0(placeableWidth, placeableHeight, ba.u.i, placement);
            }
        }
    }
}
