/*
 * Gathers several guide callbacks that all read or write one shared state object, with the variant
 * picking the one invoke runs. Variant 0 stores a selected channel and programme pair. Variants 1,
 * 3, 5 and the default remember a callback object on the composer and hand it to a button or text
 * field. Variant 2 picks an icon from a Boolean state, and variant 4 turns two rectangles into a
 * packed pair of fractions. Each variant casts the state's value or its arguments to its own
 * types, so the state passed in must match the variant.
 */
package app.guide;

import app.activation.ActivationScreenKt;

import callbacks.StateCallbacks;

import common.AppIcons;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import lambdas.StateSetters;

import app.playlist.ChannelWithNow;
import app.playlist.EpgProgram;

import app.iptv.ui.PlaylistScreensKt;

import q1.f0_2;
import q1.m0_2;

import u0.g0_2;
import u0.g1_2;
import u0.o1_2;

import widgets.Buttons;

import app.compose.applier.s0;
import app.compose.applier.w0_2;

public final class GuideActions implements Function2 {
    public final int variant;
    /**
     * One field serves every variant but holds a different type for each: a Pair for 0, a Boolean
     * for 2, a String for 3, and an m0_2 written by 4.
     */
    public final w0_2 selected$delegate;

    public GuideActions(w0_2 state, int variant) {
        this.variant = variant;
        this.selected$delegate = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Compared by reference with what composer.K returns, to tell whether a callback still has
        // to be built.
        s0 empty = x0.m_2.a;
        Unit unit = Unit.INSTANCE;
        w0_2 state = this.selected$delegate;
        switch (this.variant) {
            case 0: {
                ChannelWithNow ch = (ChannelWithNow) first;
                EpgProgram p = (EpgProgram) second;
                // Either argument being null throws before the state is touched.
                Intrinsics.checkNotNullParameter(ch, "ch");
                Intrinsics.checkNotNullParameter(p, "p");
                state.setValue(new Pair(ch, p));
                return unit;
            }
            case 1: {
                x0.q_2 composer = (x0.q_2) first;
                int changed = (Integer) second;
                // This is the same test as in ActionButtonContent but masks with 3. Here changed 2
                // gives 2 & 3 = 2, so the second argument is false, and a false result from N
                // leads only to composer.Q.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.K();
                    // StateCallbacks is built only when K returns the empty marker, and is then
                    // passed to composer.g0. Otherwise the object K returned is cast to Function0
                    // and used.
                    if (remembered == empty) {
                        remembered = new StateCallbacks(state, 8);
                        composer.g0(remembered);
                    }
                    o1_2.e((Function0) remembered, null, false, null, null, null, DefaultButtons.closeButton, composer, 805306374);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 2: {
                x0.q_2 composer = (x0.q_2) first;
                int changed = (Integer) second;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // A true state shows closeIcon and false shows searchIcon. The cast throws if
                    // the state holds a non-Boolean, and unboxing throws on null.
                    g0_2.b(((Boolean) state.getValue()).booleanValue() ? AppIcons.closeIcon() : AppIcons.searchIcon(), "Search", null, 0L, composer, 48, 12);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 3: {
                x0.q_2 composer = (x0.q_2) first;
                int changed = (Integer) second;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String str = (String) state.getValue();
                    Object remembered = composer.K();
                    if (remembered == empty) {
                        // Built only on the empty marker, as in variant 1, and then passed as the
                        // Function1 argument next to the state's String text.
                        remembered = new StateSetters(state, 4);
                        composer.g0(remembered);
                    }
                    g1_2.a(str, (Function1) remembered, null, false, null, ActivationScreenKt.fieldLabel, null, null, null, true, 0, 0, null, null, composer, 1572912, 8257468);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4: {
                f3.k_2 container = (f3.k_2) first;
                f3.k_2 child = (f3.k_2) second;
                float spacing = u0.s0.a;
                int childLeft = child.a;
                int childBottom = child.d;
                int childRight = child.c;
                int childTop = child.b;
                int containerRight = container.c;
                int containerTop = container.b;
                int containerBottom = container.d;
                int containerLeft = container.a;
                float fractionY = 1.0F;
                float fractionX;
                // horizontal position of the overlap centre, relative to the child's width
                if (childLeft < containerRight) {
                    // A child wholly left of the container, with its right edge at or before the
                    // container's left, gives 1. A child wholly right gives 0 through the outer
                    // else. A zero child.c() gives 0, which avoids dividing by zero.
                    if (childRight <= containerLeft) {
                        fractionX = 1.0F;
                    } else if (child.c() != 0) {
                        int max = Math.max(containerLeft, childLeft);
                        // The overlap midpoint uses integer division before the float division. A
                        // container spanning 0..100 and a child spanning 50..150 give (100 + 50) /
                        // 2 - 50 = 25, so the result is 0.25 if child.c() returns 100.
                        fractionX = (float) ((Math.min(container.c, childRight) + max) / 2 - childLeft) / child.c();
                    } else {
                        fractionX = 0.0F;
                    }
                } else {
                    fractionX = 0.0F;
                }
                // vertical position of the overlap centre, relative to the child's height
                if (childTop < containerBottom) {
                    // fractionY keeps its initial 1 when the child ends at or above the
                    // container's top. It becomes 0 when the child starts at or below the
                    // container's bottom or when child.b() is zero.
                    if (childBottom > containerTop) {
                        if (child.b() != 0) {
                            int max = Math.max(containerTop, childTop);
                            fractionY = (float) ((Math.min(containerBottom, childBottom) + max) / 2 - childTop) / child.b();
                        } else {
                            fractionY = 0.0F;
                        }
                    }
                } else {
                    fractionY = 0.0F;
                }
                // Both fractions are packed by f0_2.h and stored wrapped in m0_2, replacing
                // whatever the state held.
                long packed = f0_2.h(fractionX, fractionY);
                state.setValue(new m0_2(packed));
                return unit;
            }
            case 5: {
                x0.q_2 composer = (x0.q_2) first;
                int changed = (Integer) second;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.K();
                    if (remembered == empty) {
                        remembered = new StateCallbacks(state, 20);
                        composer.g0(remembered);
                    }
                    // The fixed text and a StateCallbacks built with 20 on first use go to
                    // LabeledButton.
                    Buttons.LabeledButton("Add playlist", (Function0) remembered, null, ra.a_2.x(), false, false, composer, 54, 52);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Every variant above 5, or below 0, lands here. It follows variant 1's pattern, but
            // with StateCallbacks(state, 19) and PlaylistScreensKt.buttonContent as the content.
            default: {
                x0.q_2 composer = (x0.q_2) first;
                int changed = (Integer) second;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.K();
                    if (remembered == empty) {
                        remembered = new StateCallbacks(state, 19);
                        composer.g0(remembered);
                    }
                    o1_2.e((Function0) remembered, null, false, null, null, null, PlaylistScreensKt.buttonContent, composer, 805306374);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
