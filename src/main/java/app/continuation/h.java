/*
 * Packs many three-argument callbacks into one class: i picks a branch of g, and j is the object
 * that branch casts and uses. The branches cover follow-up work after a throwable or result (0, 2,
 * 3), measuring a child for layout (1, 9), a text-selection change (4), composable bodies (5, 6, 7
 * and default) and forwarding a pointer position (8). Branches 1, 4 and 9 return their own result,
 * and every other branch returns aa.b0_2.a. The second constructor always picks branch 2.
 */
package app.continuation;

import java.util.Collections;
import java.util.Map;

import u0.h3_2;
import u0.j2_2;
import u0.l2;

public final class h implements oa.f_2 {
    public final int i;
    public final Object j;

    public h(int index, Object captured) {
        this.i = index;
        this.j = captured;
    }

    @Override
    public final Object g(Object first, Object second, Object third) {
        int alignmentValue;
        j1.o_2 modifier = j1.o_2.a;
        aa.b0_2 unit = aa.b0_2.a;
        Object captured = this.j;
        switch (this.i) {
            case 0: {
                a0.w_2 handler = (a0.w_2) captured;
                Throwable cause = (Throwable) first;
                ea.h context = (ea.h) third;
                // Only the throwable is used, and the context in third is ignored.
                handler.c(cause);
                break;
            }
            case 1: {
                f0.m1_2 node = (f0.m1_2) captured;
                g2.r0 scope = (g2.r0) first;
                g2.o0_2 measurable = (g2.o0_2) second;
                f3.a_2 constraintsBox = (f3.a_2) third;
                // node.f packs the width in its high 32 bits and the height in its low 32 bits;
                // for example, (100L << 32) | 50 gives width 100 and height 50.
                long size = node.f;
                long constraints = constraintsBox.a;
                // Each packed dimension is passed through ac.l_2.n with the constraints' j and h
                // values for the width, or i and g for the height. The results become the child's
                // constraints through f3.a_2.a.
                g2.a1_2 placeable = measurable.e(f3.a_2.a(constraints, ac.l_2.n((int) (size >> 32), f3.a_2.j(constraints), f3.a_2.h(constraints)), 0, ac.l_2.n((int) (size & 4294967295L), f3.a_2.i(constraints), f3.a_2.g(constraints)), 0, 10));
                int width = placeable.i;
                int height = placeable.j;
                b0.m_2 placement = new b0.m_2(placeable, 3);
                // The layout takes exactly the child's measured width and height.
                return scope.b0(width, height, ba.u.i, placement);
            }
            case 2: {
                jb.c_2 mutex = (jb.c_2) captured;
                Throwable cause = (Throwable) first;
                aa.b0_2 result = (aa.b0_2) second;
                ea.h context = (ea.h) third;
                // Clears the mutex's p field through its static updater before calling b(null).
                jb.c_2.p.set(mutex, null);
                mutex.b(null);
                break;
            }
            case 3: {
                jb.h lock = (jb.h) captured;
                Throwable cause = (Throwable) first;
                aa.b0_2 result = (aa.b0_2) second;
                ea.h context = (ea.h) third;
                lock.d();
                break;
            }
            case 4: {
                o0.f_2 node = (o0.f_2) captured;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean relativeToOriginal = ((Boolean) third).booleanValue();
                if (!relativeToOriginal) {
                    // Unless relativeToOriginal is set, both offsets are mapped through node.D.s
                    // before any check.
                    start = node.D.s(start);
                }
                if (!relativeToOriginal) {
                    end = node.D.s(end);
                }
                // No selection change is applied while node.B is false.
                if (!node.B) {
                    return Boolean.FALSE;
                }
                long selection = node.z.b;
                int ignored = t2.l0_2.c;
                // The current selection packs the start in its high 32 bits and the end in its low
                // 32 bits. Asking for the same pair, such as 3 and 7 against (3L << 32) | 7,
                // returns FALSE with no update.
                if (start == ((int) (selection >> 32)) && end == ((int) (selection & 4294967295L))) {
                    return Boolean.FALSE;
                }
                int min = Math.min(start, end);
                f0.e0_2 none = f0.e0_2.None;
                // Both offsets must lie between 0 and the text length. For a 10-character text, an
                // end of 12 resets E and returns FALSE.
                if (min < 0 || Math.max(start, end) > node.z.a.j.length()) {
                    node.E.s(false);
                    node.E.p(none);
                    return Boolean.FALSE;
                }
                // A relative or collapsed selection resets E, while a real range in mapped offsets
                // calls E.h(true) instead.
                if (relativeToOriginal || start == end) {
                    node.E.s(false);
                    node.E.p(none);
                } else {
                    node.E.h(true);
                }
                // The new value keeps the text node.z.a and carries the range built by
                // t2.d0_2.b(start, end).
                node.A.v.c(new y2.w_2(node.z.a, t2.d0_2.b(start, end), null));
                return Boolean.TRUE;
            }
            case 5: {
                f1.e_2 content = (f1.e_2) captured;
                z.c_2 itemScope = (z.c_2) first;
                x0.q_2 composer = (x0.q_2) second;
                int changed = ((Integer) third).intValue();
                pa.j_2.f(itemScope, "$this$item");
                // composer.N uses the low bits of changed to decide whether the body runs. When it
                // returns false, Q() is called instead.
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    j1.r_2 fillModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.m(modifier, 20, 0.0f, 2), 1.0f);
                    x.t_2 measurePolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    x0.k1_2 locals = composer.l();
                    j1.r_2 materialized = j1.a_2.c(fillModifier, composer);
                    i2.k_2.c.getClass();
                    i2.i_2 factory = i2.j_2.b;
                    // The node is created with factory when composer.S is set and reused through
                    // j0() otherwise. Its policy, locals, hash and modifier are then set, content
                    // runs inside it, and p(true) closes it.
                    composer.Z();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    x0.b_2.v(measurePolicy, i2.j_2.f, composer);
                    x0.b_2.v(locals, i2.j_2.e, composer);
                    i2.h setHash = i2.j_2.g;
                    // The hash is written only when the node is being created or the stored value
                    // differs from compositeKeyHash.
                    if (composer.S || !pa.j_2.b(composer.K(), Integer.valueOf(compositeKeyHash))) {
                        a2.a_2.t(compositeKeyHash, composer, compositeKeyHash, setHash);
                    }
                    x0.b_2.v(materialized, i2.j_2.d, composer);
                    content.i(composer, 0);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                break;
            }
            case 6: {
                oa.e_2 content = (oa.e_2) captured;
                a0.t_2 itemScope = (a0.t_2) first;
                x0.q_2 composer = (x0.q_2) second;
                int changed = ((Integer) third).intValue();
                pa.j_2.f(itemScope, "$this$item");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    content.i(composer, 0);
                } else {
                    composer.Q();
                }
                break;
            }
            case 7: {
                String title = (String) captured;
                a0.t_2 itemScope = (a0.t_2) first;
                x0.q_2 composer = (x0.q_2) second;
                int changed = ((Integer) third).intValue();
                pa.j_2.f(itemScope, "$this$item");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    long color = y9.AppColorValues.sectionHeaderText;
                    // Draws the captured title with padding 24 in the section header color.
                    h3_2.b(title, androidx.compose.foundation.layout.a_2.k(modifier, 24), color, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 48, 0, 262136);
                } else {
                    composer.Q();
                }
                break;
            }
            case 8: {
                oa.c_2 onPosition = (oa.c_2) captured;
                c2.u startChange = (c2.u) first;
                c2.u currentChange = (c2.u) second;
                p1.b_2 offset = (p1.b_2) third;
                // Only the current change's c position is forwarded, and the values in first and
                // third are unused.
                long position = currentChange.c;
                onPosition.c(new p1.b_2(position));
                break;
            }
            case 9: {
                l2 state = (l2) captured;
                g2.r0 scope = (g2.r0) first;
                g2.a1_2 placeable = ((g2.o0_2) second).e(((f3.a_2) third).a);
                // When f3.f_2.a holds for the two NaN values, the alignment is half of placeable.i
                // if state.m is Vertical and half of placeable.j otherwise; for example, a width
                // of 120 gives 60 for Vertical. Otherwise scope.P(NaN) supplies the value.
                if (f3.f_2.a(Float.NaN, Float.NaN)) {
                    alignmentValue = state.m == t.w0_2.Vertical ? placeable.i / 2 : placeable.j / 2;
                } else {
                    alignmentValue = scope.P(Float.NaN);
                }
                int width = placeable.i;
                int height = placeable.j;
                // The alignment value is reported under the single key j2_2.f, together with the
                // child's own size.
                Map map = Collections.singletonMap(j2_2.f, alignmentValue);
                pa.j_2.e(map, "singletonMap(...)");
                return scope.b0(width, height, map, new b0.m_2(placeable, 5));
            }
            default: {
                y9.AppColors colors = (y9.AppColors) captured;
                x.a1_2 rowScope = (x.a1_2) first;
                x0.q_2 composer = (x0.q_2) second;
                int changed = ((Integer) third).intValue();
                pa.j_2.f(rowScope, "$this$TextButton");
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    u0.g0_2.b(k7.x_2.A(), null, null, colors.contentColor, composer, 48, 4);
                    h3_2.b(" Start over", null, colors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262138);
                } else {
                    composer.Q();
                }
                break;
            }
        }
        return unit;
    }

    /**
     * Fixes the branch to 2 for the given mutex and does not store owner.
     */
    public h(jb.c_2 mutex, jb.b_2 owner) {
        i = 2;
        j = mutex;
    }
}
