/*
 * Function1 with two unrelated behaviours, chosen by mode, which the constructor used fixes. Mode
 * 0 fills a lazy list with one ChannelItemContent per entry of itemsState. Mode 1 runs one frame
 * of a recomposer for the frame time it receives, and reuses the nine fields as the recomposer and
 * its scratch collections, so the field names fit mode 0 only. A frame runs optional animation
 * work, then repeated recomposition of invalidated scopes and insertion work, then applies the
 * results inside a child snapshot and resets the shared sets. Any failure hands every scratch
 * collection to r1_2.w and ends the frame early.
 */
package app.compose.ui;

import android.os.Trace;

import app.dispatch.ItemTypeFunction;
import app.guide.IndexLookup;
import app.navigation.ItemKeyFunction;

import h1.c0_2;
import h1.d0_2;
import h1.p_2;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m.l0_2;

import app.compose.applier.a1_2;
import app.compose.applier.r1_2;
import app.compose.applier.s1_2;
import app.compose.applier.w0_2;
import app.compose.applier.w_2;

import z.q_2;

public final class RecomposeTask implements Function1 {
    public final int mode;
    public final Object frameClock;
    public final Object headerState;
    public final Object contentState;
    public final Object footerState;
    public final Object itemsState;
    public final Object keyProvider;
    public final Object listScope;
    public final Object pendingSet;
    public final Object scrollState;

    /**
     * Mode 0 constructor. Every argument is passed on to ChannelItemContent, and itemsState also
     * supplies the item count.
     */
    public RecomposeTask(w0_2 itemsState, w0_2 headerState, a1_2 scrollState, w0_2 footerState, w0_2 contentState, q_2 listScope, Function2 keyProvider, Function1 frameClock, Function1 pendingSet) {
        this.mode = 0;
        this.itemsState = itemsState;
        this.headerState = headerState;
        this.scrollState = scrollState;
        this.footerState = footerState;
        this.contentState = contentState;
        this.listScope = listScope;
        this.keyProvider = keyProvider;
        this.frameClock = frameClock;
        this.pendingSet = pendingSet;
    }

    /**
     * Mode 1 constructor. The default branch reads these arguments back through the mismatched
     * field names, for example the recomposer through itemsState and list2 through scrollState.
     */
    public RecomposeTask(s1_2 recomposer, l0_2 objectSet, l0_2 objectSet2, List list, List list2, l0_2 objectSet3, List list3, l0_2 objectSet4, Set set) {
        this.mode = 1;
        this.itemsState = recomposer;
        this.headerState = objectSet;
        this.footerState = objectSet2;
        this.contentState = list;
        this.scrollState = list2;
        this.listScope = objectSet3;
        this.keyProvider = list3;
        this.frameClock = objectSet4;
        this.pendingSet = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                z.g_2 lazyListScope = (z.g_2) obj;
                // The list is read once, so the count, key lookup, type lookup and content all
                // work from the same list object; 12 channels give size 12 and 12 items.
                List list = (List) ((w0_2) this.itemsState).getValue();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(28);
                int size = list.size();
                IndexLookup indexLookup = new IndexLookup(10, itemKeyFunction, list);
                ItemTypeFunction itemTypeFunction = new ItemTypeFunction(4, list);
                lazyListScope.o(size, indexLookup, itemTypeFunction, new f1.e_2(2039820996, new ChannelItemContent(list, (w0_2) this.headerState, (a1_2) this.scrollState, (w0_2) this.footerState, (w0_2) this.contentState, (q_2) this.listScope, (Function2) this.keyProvider, (Function1) this.frameClock, (Function1) this.pendingSet, (w0_2) this.itemsState), true));
                return Unit.INSTANCE;
            }
            default: {
                s1_2 recomposer = (s1_2) this.itemsState;
                l0_2 objectSet = (l0_2) this.headerState;
                l0_2 objectSet2 = (l0_2) this.footerState;
                List list2 = (List) this.contentState;
                List list3 = (List) this.scrollState;
                l0_2 objectSet3 = (l0_2) this.listScope;
                List list4 = (List) this.keyProvider;
                l0_2 objectSet4 = (l0_2) this.frameClock;
                Set set = (Set) this.pendingSet;
                // The argument is the frame time. It is passed unchanged to recomposer.a.a when
                // animation work runs.
                long longValue = ((Long) obj).longValue();
                boolean hasFrameAwaiters;
                // recomposer.b is the monitor for the recomposer's shared state. It guards x(),
                // the drain of h, z() together with the compaction of h, and w().
                synchronized (recomposer.b) {
                    hasFrameAwaiters = recomposer.x();
                }
                if (hasFrameAwaiters) {
                    Trace.beginSection("Recomposer:animation");
                    try {
                        recomposer.a.a(longValue);
                        // After the animation call, p_2.a() runs only when p_2.j.h is non-null and
                        // its h() returns true, and that check is made while holding p_2.c.
                        boolean hasModified;
                        Object obj2 = p_2.c;
                        synchronized (obj2) {
                            l0_2 modified = p_2.j.h;
                            hasModified = modified != null && modified.h();
                        }
                        if (hasModified) {
                            p_2.a();
                        }
                    } finally {
                        Trace.endSection();
                    }
                }
                Trace.beginSection("Recomposer:recompose");
                try {
                    // F() runs first. Then the pending entries of h are copied into list2 and h is
                    // emptied under one lock, so nothing can be added between the copy and the
                    // clear.
                    recomposer.F();
                    synchronized (recomposer.b) {
                        z0.b_2 invalidations = recomposer.h;
                        Object[] objArr = invalidations.i;
                        int i2 = invalidations.k;
                        for (int i3 = 0; i3 < i2; i3++) {
                            list2.add((w_2) objArr[i3]);
                        }
                        recomposer.h.g();
                    }
                    // Both sets start each frame empty. objectSet2 records every scope already
                    // processed this frame, so later passes skip it.
                    objectSet.b();
                    objectSet2.b();
                    // Each pass may refill list2 from new invalidations or run insertion work from
                    // list3, so the loop repeats until both are empty.
                    while (!list2.isEmpty() || !list3.isEmpty()) {
                        try {
                            int size2 = list2.size();
                            for (int i4 = 0; i4 < size2; i4++) {
                                w_2 recomposeScope = (w_2) list2.get(i4);
                                // A non-null result from D is kept in list4 for the apply stage.
                                // Each scope goes into objectSet2 whether or not D returned
                                // something.
                                w_2 performRecompose = recomposer.D(recomposeScope, objectSet);
                                if (performRecompose != null) {
                                    list4.add(performRecompose);
                                }
                                objectSet2.a(recomposeScope);
                            }
                        } catch (Throwable th) {
                            // On failure, E records the error and r1_2.w receives every scratch
                            // collection. list2 is cleared even if that handling throws, and the
                            // frame returns early; the outer finally still ends the trace section.
                            try {
                                recomposer.E(th, null);
                                r1_2.w(recomposer, list2, list3, list4, objectSet3, objectSet4, objectSet, objectSet2);
                            } finally {
                                list2.clear();
                            }
                            return Unit.INSTANCE;
                        }
                        list2.clear();
                        // New work is gathered only when objectSet is non-empty or h still holds
                        // entries.
                        if (objectSet.h() || recomposer.h.k != 0) {
                            synchronized (recomposer.b) {
                                List takeInvalidScopes = recomposer.z();
                                int size3 = takeInvalidScopes.size();
                                for (int i5 = 0; i5 < size3; i5++) {
                                    w_2 recomposeScope2 = (w_2) takeInvalidScopes.get(i5);
                                    // A scope from z() is queued only if it was not processed this
                                    // frame and w(set) returns true.
                                    if (!objectSet2.c(recomposeScope2) && recomposeScope2.w(set)) {
                                        list2.add(recomposeScope2);
                                    }
                                }
                                z0.b_2 invalidations2 = recomposer.h;
                                int i6 = invalidations2.k;
                                int i7 = 0;
                                // Move pending invalidations into the work list and compact the rest
                                for (int i8 = 0; i8 < i6; i8++) {
                                    // Example: h holds [A, B, C], A and C are in objectSet2, and B
                                    // is new. A stays at index 0 with i7 = 0. B goes to list2 and
                                    // i7 becomes 1. C is copied from index 2 to index 1. The tail
                                    // from index 2 is nulled and k becomes 2, leaving [A, C].
                                    w_2 recomposeScope3 = (w_2) invalidations2.i[i8];
                                    if (objectSet2.c(recomposeScope3) || list2.contains(recomposeScope3)) {
                                        // Until something has been removed, each kept entry is
                                        // already at its final index, so no copy is needed.
                                        if (i7 > 0) {
                                            Object[] objArr2 = invalidations2.i;
                                            objArr2[i8 - i7] = objArr2[i8];
                                        }
                                    } else {
                                        list2.add(recomposeScope3);
                                        i7++;
                                    }
                                }
                                Object[] objArr3 = invalidations2.i;
                                int i9 = i6 - i7;
                                // Nulling the tail drops references to the moved entries; k is the
                                // live count read by the next pass.
                                Arrays.fill(objArr3, i9, i6, (Object) null);
                                invalidations2.k = i9;
                            }
                        }
                        // Insertion work runs only when no scope is waiting to recompose. r1_2.x
                        // is called before each C pass and again after it, and every item C
                        // returns is added to objectSet3 for the apply stage.
                        if (list2.isEmpty()) {
                            try {
                                r1_2.x(list3, recomposer);
                                while (!list3.isEmpty()) {
                                    Iterable performInsert = recomposer.C(list3, objectSet);
                                    for (Object inserted : performInsert) {
                                        objectSet3.j(inserted);
                                    }
                                    r1_2.x(list3, recomposer);
                                }
                            } catch (Throwable th2) {
                                recomposer.E(th2, null);
                                r1_2.w(recomposer, list2, list3, list4, objectSet3, objectSet4, objectSet, objectSet2);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // The apply stage runs inside a child of the current snapshot: c0_2 when the
                    // current one is an h1.c_2, otherwise d0_2. j() makes the child current and
                    // returns the previous snapshot. The inner finally restores that snapshot with
                    // q, and only then does the outer finally close the child with c().
                    h1.g_2 currentSnapshot = p_2.k();
                    h1.g_2 childSnapshot = currentSnapshot instanceof h1.c_2 ? new c0_2((h1.c_2) currentSnapshot, null, null, true, false) : new d0_2(currentSnapshot, null, true, false);
                    try {
                        h1.g_2 previous = childSnapshot.j();
                        try {
                            // All entries of list4 are added to objectSet4 in a first pass before
                            // d() runs on any of them in a second pass. list4 is cleared on both
                            // the normal and the failure path.
                            if (!list4.isEmpty()) {
                                try {
                                    int size4 = list4.size();
                                    for (int i10 = 0; i10 < size4; i10++) {
                                        objectSet4.a((w_2) list4.get(i10));
                                    }
                                    int size5 = list4.size();
                                    for (int i11 = 0; i11 < size5; i11++) {
                                        ((w_2) list4.get(i11)).d();
                                    }
                                } catch (Throwable th3) {
                                    try {
                                        recomposer.E(th3, null);
                                        r1_2.w(recomposer, list2, list3, list4, objectSet3, objectSet4, objectSet, objectSet2);
                                    } finally {
                                        list4.clear();
                                    }
                                    return Unit.INSTANCE;
                                }
                                list4.clear();
                            }
                            // When objectSet3 has entries, objectSet4.k(objectSet3) runs first,
                            // then f() is called on each visited entry of objectSet3. The set is
                            // cleared on both paths.
                            if (objectSet3.h()) {
                                try {
                                    objectSet4.k(objectSet3);
                                    Object[] objArr4 = objectSet3.b;
                                    long[] jArr = objectSet3.a;
                                    // Words 0 through jArr.length - 2 are walked. An array with
                                    // fewer than two words gives a negative length, and no slot is
                                    // visited.
                                    int length = jArr.length - 2;
                                    if (length >= 0) {
                                        int i12 = 0;
                                        // Walk the set's control bytes group by group and visit occupied slots
                                        while (true) {
                                            long j = jArr[i12];
                                            // The mask test on the whole word decides whether its
                                            // bytes are examined at all. Otherwise the walk moves
                                            // straight to the next word.
                                            if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                                // Each long holds eight one-byte entries, and slot
                                                // index = (group << 3) + byte. For every group
                                                // before the last, i12 - length is negative and i13
                                                // is 8. For the last group, ~0 >>> 31 is 1, so only
                                                // 7 bytes are read. Example: group 2, byte 3 is slot
                                                // 19.
                                                int i13 = 8 - ((~(i12 - length)) >>> 31);
                                                for (int i14 = 0; i14 < i13; i14++) {
                                                    // A slot is visited when its byte, taken from the
                                                    // low end after each 8-bit shift, is below 128.
                                                    if ((255 & j) < 128) {
                                                        ((w_2) objArr4[(i12 << 3) + i14]).f();
                                                    }
                                                    j >>= 8;
                                                }
                                                // A group with fewer than 8 bytes read is the last
                                                // one, so the walk stops there.
                                                if (i13 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i12 == length) {
                                                break;
                                            } else {
                                                i12++;
                                            }
                                        }
                                    }
                                } catch (Throwable th4) {
                                    try {
                                        recomposer.E(th4, null);
                                        r1_2.w(recomposer, list2, list3, list4, objectSet3, objectSet4, objectSet, objectSet2);
                                    } finally {
                                        objectSet3.b();
                                    }
                                    return Unit.INSTANCE;
                                }
                                objectSet3.b();
                            }
                            // objectSet4, filled above, gets the same word-by-word walk. g() is
                            // called on each visited entry, and the set is cleared on both paths.
                            if (objectSet4.h()) {
                                try {
                                    Object[] objArr5 = objectSet4.b;
                                    long[] jArr2 = objectSet4.a;
                                    int length2 = jArr2.length - 2;
                                    if (length2 >= 0) {
                                        int i15 = 0;
                                        // Same slot walk as above, over the second set
                                        while (true) {
                                            long j2 = jArr2[i15];
                                            if (((~j2 << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                                int i16 = 8 - ((~(i15 - length2)) >>> 31);
                                                for (int i17 = 0; i17 < i16; i17++) {
                                                    if ((255 & j2) < 128) {
                                                        ((w_2) objArr5[(i15 << 3) + i17]).g();
                                                    }
                                                    j2 >>= 8;
                                                }
                                                if (i16 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i15 == length2) {
                                                break;
                                            } else {
                                                i15++;
                                            }
                                        }
                                    }
                                } catch (Throwable th5) {
                                    try {
                                        recomposer.E(th5, null);
                                        r1_2.w(recomposer, list2, list3, list4, objectSet3, objectSet4, objectSet, objectSet2);
                                    } finally {
                                        objectSet4.b();
                                    }
                                    return Unit.INSTANCE;
                                }
                                objectSet4.b();
                            }
                        } finally {
                            h1.g_2.q(previous);
                        }
                    } finally {
                        childSnapshot.c();
                    }
                    // After the child snapshot is closed, w() runs under the recomposer lock and
                    // m() is called on the current snapshot. Both tracking sets and recomposer.p
                    // are then reset for the next frame.
                    synchronized (recomposer.b) {
                        recomposer.w();
                    }
                    p_2.k().m();
                    objectSet2.b();
                    objectSet.b();
                    recomposer.p = null;
                } finally {
                    Trace.endSection();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
