/*
 * Emits the bodies of several text buttons and two measuring layouts from one Function3, with id
 * choosing the branch. Ids 0 to 5 cast their three arguments to a scope, a composer and an int,
 * null-check the scope, and emit a fixed label through h3_2.b. Id 6 and every other id instead
 * measure content with shrunk constraints and return a layout result whose size has the shrink
 * taken off again. DefaultButtons holds a shared instance for id 0.
 */
package app.guide;

import g2.o0_2;
import g2.r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import u0.h3_2;

import x.a1_2;

public final class ActionButtonContent implements Function3 {
    /**
     * Picks the branch in invoke; values above 6, and negative values, fall to the default branch.
     */
    public final int id;

    public ActionButtonContent(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0: {
                a1_2 scope = (a1_2) obj;
                x0.q_2 composer = (x0.q_2) obj2;
                int changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // When composer.N returns false, only composer.Q runs and no label is emitted. The
                // second argument is false just when bits 0 and 4 of changed read 16. For example,
                // changed 16 gives 16 & 17 = 16, so false, while changed 17 gives 17, so true.
                if (!composer.N(changed & 1, (changed & 17) != 16)) {
                    composer.Q();
                } else {
                    h3_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                a1_2 scope = (a1_2) obj;
                x0.q_2 composer = (x0.q_2) obj2;
                int changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (!composer.N(changed & 1, (changed & 17) != 16)) {
                    composer.Q();
                } else {
                    h3_2.b("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                a1_2 scope = (a1_2) obj;
                x0.q_2 composer = (x0.q_2) obj2;
                int changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (!composer.N(changed & 1, (changed & 17) != 16)) {
                    composer.Q();
                } else {
                    h3_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            // Ids 3 and 0 emit the same Close label through identical calls, and ids 5 and 2 do
            // the same for Cancel.
            case 3: {
                a1_2 scope = (a1_2) obj;
                x0.q_2 composer = (x0.q_2) obj2;
                int changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (!composer.N(changed & 1, (changed & 17) != 16)) {
                    composer.Q();
                } else {
                    h3_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                a1_2 scope = (a1_2) obj;
                x0.q_2 composer = (x0.q_2) obj2;
                int changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (!composer.N(changed & 1, (changed & 17) != 16)) {
                    composer.Q();
                } else {
                    // Remove differs from the other labels. It passes, in the third slot, the w
                    // field of what composer.j returns for u0.v_2.a, and its last argument is
                    // 262138 rather than 262142.
                    h3_2.b("Remove", null, ((u0.u) composer.j(u0.v_2.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                a1_2 scope = (a1_2) obj;
                x0.q_2 composer = (x0.q_2) obj2;
                int changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if (!composer.N(changed & 1, (changed & 17) != 16)) {
                    composer.Q();
                } else {
                    h3_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                r0 SubcomposeLayout = (r0) obj;
                o0_2 content = (o0_2) obj2;
                f3.a_2 incoming = (f3.a_2) obj3;
                // coercedWeight is whatever SubcomposeLayout.P returns for v0.b_2.a. Twice that
                // value goes in the first argument of f3.b_2.i, together with incoming.a, to build
                // the child constraints.
                int coercedWeight = SubcomposeLayout.P(v0.b_2.a);
                long childConstraints = f3.b_2.i(coercedWeight * 2, 0, incoming.a);
                g2.a1_2 placeable = content.e(childConstraints);
                int height = placeable.j;
                // The reported width takes twice coercedWeight off placeable.i, while the height
                // keeps placeable.j. For example, a weight of 8 and placeable.i of 120 report a
                // width of 104. b0 receives a v0.a_2 carrying the weight, 1 and the placeable.
                int width = placeable.i - (coercedWeight * 2);
                return SubcomposeLayout.b0(width, height, ba.u.i, new v0.a_2(coercedWeight, 1, placeable));
            }
            // Mirrors id 6 on the other axis. The doubled weight goes in the second argument of
            // f3.b_2.i and is taken off placeable.j, placeable.i passes through unchanged, and
            // v0.a_2 gets 0 instead of 1.
            default: {
                r0 SubcomposeLayout2 = (r0) obj;
                o0_2 content2 = (o0_2) obj2;
                f3.a_2 incoming2 = (f3.a_2) obj3;
                int coercedWeight2 = SubcomposeLayout2.P(v0.b_2.b);
                long childConstraints2 = f3.b_2.i(0, coercedWeight2 * 2, incoming2.a);
                g2.a1_2 placeable2 = content2.e(childConstraints2);
                // With a weight of 8 and placeable.j of 60, the reported height is 60 - 16 = 44.
                int height2 = placeable2.j - (coercedWeight2 * 2);
                int width2 = placeable2.i;
                return SubcomposeLayout2.b0(width2, height2, ba.u.i, new v0.a_2(coercedWeight2, 0, placeable2));
            }
        }
    }
}
