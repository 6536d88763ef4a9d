/*
 * Four-argument callback whose variant picks one of two bodies, with first and second holding
 * values captured at construction. Variant 0 null-checks its receiver and entry, calls l_2.a, and
 * passes a TaskCoroutine built from the captured AppContainer and b0_2 to x0.b_2.f. That coroutine
 * is rebuilt only when composer.h reports a change or K() yields m_2.a. Every other variant
 * handles one lazy-list item. It sets the paging flag, records the index, bounds-checks it against
 * the buffer and clears the flag. It then calls mediaCard for a present PosterItem or
 * shimmerPlaceholder for a null one.
 */
package app.navigation2;

import app.dispatch.n0_2;
import app.dispatch.t_2;

import a2.a_2;

import android.os.Build;
import android.util.Log;

import b7.b0_2;
import b7.j_2;

import app.content.LibraryScreensKt;
import app.content.PosterItem;

import core.AppContainer;

import app.flow.f1_2;

import f7.r_2;
import f7.z0_2;

import o.i_2;

import x.l_2;

import app.compose.applier.m_2;
import app.compose.applier.q_2;

public final class PagingItemLambda implements oa.g_2 {
    /**
     * Chooses the body in q: 0 for the composable body, any other value for the list-item body.
     */
    public final int variant;
    /**
     * For variant 0 an AppContainer, otherwise the g7.b_2 holder whose b is the paging state and
     * whose c yields the r_2 item list.
     */
    public final Object first;
    /**
     * For variant 0 the b0_2 handed to TaskCoroutine, otherwise the oa.c_2 wrapped with each item
     * into an a0.r_2.
     */
    public final Object second;

    public PagingItemLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object q(Object a1, Object a2, Object a3, Object a4) {
        // unit is the value every non-throwing path returns.
        aa.b0_2 unit = aa.b0_2.a;
        switch (this.variant) {
            case 0:
                AppContainer appContainer = (AppContainer) this.first;
                b0_2 composableContent = (b0_2) this.second;
                i_2 animatedVisibilityScope = (i_2) a1;
                j_2 navBackStackEntry = (j_2) a2;
                q_2 composer = (q_2) a3;
                ((Integer) a4).getClass();
                pa.j_2.f(animatedVisibilityScope, "$this$composable");
                pa.j_2.f(navBackStackEntry, "it");
                l_2.a(androidx.compose.foundation.layout.c_2.c, composer, 6);
                // Using | rather than || makes both h calls run every time, whatever the first one
                // returns.
                boolean changed = composer.h(appContainer) | composer.h(composableContent);
                Object rememberedValue = composer.K();
                // The TaskCoroutine from K() is replaced only if a key changed or K() returned the
                // m_2.a marker; g0 stores the replacement for later calls.
                if (changed || rememberedValue == m_2.a) {
                    rememberedValue = new TaskCoroutine(appContainer, composableContent, null, 0);
                    composer.g0(rememberedValue);
                }
                x0.b_2.f(unit, (oa.e_2) rememberedValue, composer);
                return unit;
            default:
                g7.b_2 pagingHolder = (g7.b_2) this.first;
                oa.c_2 function1 = (oa.c_2) this.second;
                t_2 lazyItemScope = (t_2) a1;
                int intValue = (Integer) a2;
                q_2 composer2 = (q_2) a3;
                int intValue2 = (Integer) a4;
                pa.j_2.f(lazyItemScope, "$this$items");
                // If neither bit 16 nor bit 32 of a4 is set, 32 or 16 is added from
                // composer2.d(intValue); for example, a4 = 0 with d returning true gives 32.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.d(intValue) ? 32 : 16;
                }
                // N gets bit 1 and whether bits 128, 16 and 1 differ from exactly 128 and 16: 144
                // gives false, while 48 (48 & 145 = 16) gives true. A false result from N skips to
                // Q().
                if (composer2.N(intValue2 & 1, (intValue2 & 145) != 144)) {
                    g7.a_2 pagingState = pagingHolder.b;
                    f1_2 mutableState = pagingState.j;
                    // flag the state as busy while the item is looked up
                    Boolean bool = Boolean.TRUE;
                    Object value;
                    // Repeats getValue and i(value, TRUE) until i returns true; the cast makes any
                    // non-Boolean value throw.
                    do {
                        value = mutableState.getValue();
                        ((Boolean) value).getClass();
                    } while (!mutableState.i(value, bool));
                    // h and i are set before the bounds check, so an out-of-range index is still
                    // stored in i.
                    pagingState.h = true;
                    pagingState.i = intValue;
                    // Level 2 is VERBOSE, so the message string is built and logged only when that
                    // level is enabled for the Paging tag.
                    if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                        String str = "Accessing item index[" + intValue + "]";
                        pa.j_2.f(str, "message");
                        android.util.Log.v("Paging", str, null);
                    }
                    n0_2 mediaSourceHolder = pagingState.b;
                    // The holder, when present, receives d.a(intValue) before the bounds check
                    // below runs.
                    if (mediaSourceHolder != null) {
                        mediaSourceHolder.c(pagingState.d.a(intValue));
                    }
                    z0_2 pagingBuffer = pagingState.d;
                    // Negative indexes, and those at or above e(), fall through to the
                    // IndexOutOfBoundsException that reports the index and e().
                    if (intValue >= 0) {
                        if (intValue < pagingBuffer.e()) {
                            // i is the index relative to c, and b(i) runs only inside the window
                            // of b entries. With c = 20 and b = 10, index 25 gives i = 5 and calls
                            // b(5); index 35 gives 15 and skips it.
                            int i = intValue - pagingBuffer.c;
                            if (i >= 0 && i < pagingBuffer.b) {
                                pagingBuffer.b(i);
                            }
                            // Same retry loop as above, now writing FALSE; it runs only on the
                            // in-range path, because out-of-range indexes throw first.
                            Boolean bool2 = Boolean.FALSE;
                            Object value2;
                            do {
                                value2 = mutableState.getValue();
                                ((Boolean) value2).getClass();
                            } while (!mutableState.i(value2, bool2));
                            // A null entry at intValue leads to shimmerPlaceholder instead of
                            // mediaCard.
                            PosterItem posterItem = (PosterItem) ((r_2) pagingHolder.c.getValue()).get(intValue);
                            if (posterItem != null) {
                                // Each branch opens V with its own key, and both branches end at
                                // p(false).
                                composer2.V(-862696508);
                                boolean changed2 = composer2.f(function1) | composer2.f(posterItem);
                                Object rememberedValue2 = composer2.K();
                                // The a0.r_2 wrapper is rebuilt only when f reports a change in
                                // function1 or posterItem, or K() returned m_2.a.
                                if (changed2 || rememberedValue2 == m_2.a) {
                                    rememberedValue2 = new a0.r_2(14, function1, posterItem);
                                    composer2.g0(rememberedValue2);
                                }
                                LibraryScreensKt.mediaCard(posterItem, null, (oa.a_2) rememberedValue2, composer2, 0, 2);
                            } else {
                                composer2.V(-862695181);
                                LibraryScreensKt.shimmerPlaceholder(0, composer2);
                            }
                            composer2.p(false);
                            return unit;
                        }
                    } else {
                        // getClass() only null-checks pagingBuffer before the throw below.
                        pagingBuffer.getClass();
                    }
                    throw new IndexOutOfBoundsException(a_2.n(intValue, "Index: ", ", Size: ").append(pagingBuffer.e()).toString());
                }
                // Q() runs in place of the item body when N returned false.
                composer2.Q();
                return unit;
        }
    }
}
