/*
 * Bundles several unrelated callbacks into one class: kind picks a case in c, which casts the five
 * captured slots to that case's types and combines them with the input. Kind 0 registers an
 * activity-result launcher under a key and replays any result already waiting; 1 forwards a
 * navigation entry with the entries leading up to it; 2 draws a text cursor line; 3 copies
 * text-input settings onto a node; 4 applies one drag step; 5, 6 and the default fill LazyColumn
 * content. Cases 0 and 4 return their own values; the rest return the unit value.
 */
package e;

import app.dispatch.s0;

import aa.b0_2;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.background.e0_2;

import ba.t_2;

import app.coroutine2.m_2;

import d.n_2;

import app.navigation.a0_2;
import app.navigation.o1_2;
import app.navigation.q0_2;
import app.navigation.z0_2;

import g5.o_2;

import i2.k0_2;

import j2.m1_2;
import j2.p2_2;

import app.playlist3.SearchResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import pa.q_2;
import pa.r_2;
import pa.s_2;
import pa.u;

import q1.f0_2;
import q1.l0_2;

import t.n1_2;
import t.r0;
import t.s1_2;

import t2.y_2;

import u0.d3_2;

import app.compose.applier.n2_2;
import app.compose.applier.w0_2;

import y2.p_2;
import y2.w_2;

public final class ComposeLambdaDispatch implements oa.c_2 {
    /**
     * Branch selector for c: 0 to 6 pick a case, and any other value runs the search-results
     * branch.
     */
    public final int kind;
    /**
     * The five slots have no fixed type; each case casts them, so a mismatched value fails with
     * ClassCastException only when c runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind comes last in the argument list even though it is the first field.
     */
    public ComposeLambdaDispatch(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The input differs per case: case 0 ignores it; it is a navigation entry in 1, a draw scope
     * in 2, a node in 3, a Float in 4 and a LazyColumn scope in the rest.
     */
    @Override
    public final Object c(Object input) {
        b0_2 unit = b0_2.a;
        switch (this.kind) {
            case 0:
                {
                    LauncherHolder holder = (LauncherHolder) this.first;
                    n_2 registry = (n_2) this.second;
                    String key = (String) this.third;
                    o_2 contract = (o_2) this.fourth;
                    w0_2 callbackState = (w0_2) this.fifth;
                    StateWrapper stateWrapper = new StateWrapper(callbackState);
                    // The registry keeps four lookups: g holds pending results as a Bundle, a maps
                    // request code to key, f holds results already parsed, and b maps key to
                    // request code.
                    Bundle pendingResults = registry.g;
                    Map requestCodes = registry.a;
                    LinkedHashMap parsedResults = registry.f;
                    pa.j_2.f(key, "key");
                    LinkedHashMap keyCodes = registry.b;
                    // A key that already has a code keeps it, so registering the same key again
                    // takes no new code.
                    if ((Integer) keyCodes.get(key) == null) {
                        // take the first generated request code that is still free
                        s0 seed = new s0(9);
                        wa.f_2 codes = new wa.f_2(seed, new n1_2(7, seed), 1);
                        Iterator iterator = new wa.a_2(codes).iterator();
                        Number number;
                        // If the sequence ends before a code absent from requestCodes appears,
                        // NoSuchElementException is thrown.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                            }
                            number = (Number) iterator.next();
                        } while (requestCodes.containsKey(number.intValue()));
                        int requestCode = number.intValue();
                        // Both directions are recorded, code to key and key to code, and the two
                        // maps must stay in step.
                        requestCodes.put(requestCode, key);
                        keyCodes.put(key, requestCode);
                    }
                    // The callback and contract are stored before either replay below, so the key
                    // is registered even when a result is delivered at once.
                    registry.e.put(key, new g.b_2(stateWrapper, contract));
                    // A result parsed while no callback was attached is removed and then delivered
                    // once to the current callback value, so it is never replayed twice.
                    boolean hasParsedResult = parsedResults.containsKey(key);
                    n2_2 resultCallback = stateWrapper.resultCallback;
                    if (hasParsedResult) {
                        Object parsed = parsedResults.get(key);
                        parsedResults.remove(key);
                        ((oa.c_2) resultCallback.getValue()).c(parsed);
                    }
                    Object restored;
                    // From API 34 the typed Bundle lookup is used; older versions read the raw
                    // parcelable and treat anything that is not a g.a_2 as absent.
                    if (Build.VERSION.SDK_INT >= 34) {
                        restored = d.j_2.b(key, pendingResults);
                    } else {
                        restored = pendingResults.getParcelable(key);
                        if (!g.a_2.class.isInstance(restored)) {
                            restored = null;
                        }
                    }
                    g.a_2 pendingResult = (g.a_2) restored;
                    if (pendingResult != null) {
                        // The pending entry is removed before delivery, so a later registration
                        // under the same key will not deliver it again.
                        pendingResults.remove(key);
                        int resultCode = pendingResult.i;
                        Intent intent = pendingResult.j;
                        // Only result code -1, Android's RESULT_OK, keeps the intent; for any
                        // other code the callback gets null, as it also does when the intent
                        // carries no data.
                        if (resultCode != -1) {
                            intent = null;
                        }
                        Uri uri = intent != null ? intent.getData() : null;
                        ((oa.c_2) resultCallback.getValue()).c(uri);
                    }
                    // The holder's launcher is replaced on every run, bound to this registry, key
                    // and contract. The returned e0_2 wraps the holder.
                    holder.launcher = new g.c_2(registry, key, contract);
                    return new e0_2(3, holder);
                }
            case 1:
                {
                    q_2 handledRef = (q_2) this.first;
                    ArrayList entries = (ArrayList) this.second;
                    s_2 startRef = (s_2) this.third;
                    e7.g_2 navigator = (e7.g_2) this.fourth;
                    Bundle bundle = (Bundle) this.fifth;
                    b7.j_2 entry = (b7.j_2) input;
                    pa.j_2.f(entry, "entry");
                    // handledRef becomes true for every entry that arrives, whether or not the
                    // entry is found in entries.
                    handledRef.i = true;
                    // A found entry yields the slice from startRef.i through the entry itself, and
                    // startRef.i moves just past it, so entries given in list order get
                    // consecutive, non-overlapping ranges. For example, start 0 with the entry at
                    // index 2 gives indices 0 to 2, and the next start is 3. An index below
                    // startRef.i makes subList throw IllegalArgumentException.
                    int indexOf = entries.indexOf(entry);
                    List iterable;
                    if (indexOf != -1) {
                        int start = startRef.i;
                        int end = indexOf + 1;
                        iterable = entries.subList(start, end);
                        startRef.i = end;
                    } else {
                        // An entry absent from the list gets t_2.i and leaves startRef.i
                        // unchanged.
                        iterable = t_2.i;
                    }
                    // The navigator receives the entry's j field, the captured bundle, the entry
                    // and its slice.
                    navigator.a(entry.j, bundle, entry, iterable);
                    return unit;
                }
            case 2:
                {
                    o0.g_2 cursorState = (o0.g_2) this.first;
                    p_2 offsetMapping = (p_2) this.second;
                    w_2 textValue = (w_2) this.third;
                    q0_2 textState = (q0_2) this.fourth;
                    l0_2 brush = (l0_2) this.fifth;
                    k0_2 drawScope = (k0_2) input;
                    drawScope.a();
                    s1.b_2 canvasScope = drawScope.i;
                    // Drawing happens only when the cursor alpha is nonzero; at zero, neither
                    // geometry nor paint is touched.
                    float alpha = cursorState.c.g();
                    if (alpha != 0.0F) {
                        long selection = textValue.b;
                        int rangeShift = t2.l0_2.c;
                        // The high 32 bits of textValue.b give the offset used here. offsetMapping
                        // turns it into an offset in the laid-out text, and that offset's rect
                        // places the cursor.
                        int offset = offsetMapping.t((int) (selection >> 32));
                        o1_2 layout = textState.d();
                        p1.c_2 rect;
                        // With no layout the rect is all zeros, so after clamping the cursor sits
                        // at halfWidth with zero height.
                        if (layout != null) {
                            rect = layout.a.c(offset);
                        } else {
                            rect = new p1.c_2(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        // The stroke width is floored to whole pixels and kept at 1 or more, e.g.
                        // 2.7 gives 2 and 0.4 gives 1.
                        float width = (float) Math.floor(drawScope.x(z0_2.a));
                        if (width < 1.0F) {
                            width = 1.0F;
                        }
                        float halfWidth = width / 2;
                        float cursorX = rect.a + halfWidth;
                        // The canvas width is the float in the high 32 bits of c(). x is clamped
                        // to [halfWidth, width - halfWidth] so the whole stroke stays on the
                        // canvas: with stroke 2, canvas 100 and rect.a 99.5, cursorX 100.5 is cut
                        // to 99. If the canvas is narrower than the stroke, the lower bound wins
                        // because it is applied last.
                        float maxX = Float.intBitsToFloat((int) (canvasScope.c() >> 32)) - halfWidth;
                        if (cursorX > maxX) {
                            cursorX = maxX;
                        }
                        float clampedX = halfWidth;
                        if (!(cursorX < halfWidth)) {
                            clampedX = cursorX;
                        }
                        float snappedX;
                        // Odd widths centre on a half pixel and even widths on a whole pixel,
                        // which keeps the stroke edges on pixel boundaries. At x 10.3, width 1
                        // gives 10.5 and width 2 gives 10.0.
                        if (((int) width) % 2 == 1) {
                            snappedX = ((float) Math.floor(clampedX)) + 0.5F;
                        } else {
                            snappedX = (float) Math.rint(clampedX);
                        }
                        // x in the high 32 bits, y in the low 32 bits
                        long top = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(rect.b) & 0xffffffffL;
                        // Both endpoints share the snapped x; y comes from rect.b for one end and
                        // rect.d for the other.
                        long bottom = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(rect.d) & 0xffffffffL;
                        q1.o_2 canvas = canvasScope.i.c;
                        db.w0_2 paint = canvasScope.l;
                        // The paint is built once and cached on canvasScope.l, so later cursor
                        // draws reuse and reconfigure the same object.
                        if (paint == null) {
                            paint = f0_2.g();
                            paint.k(1);
                            canvasScope.l = paint;
                        }
                        Paint nativePaint = (Paint) paint.b;
                        // The brush applies its colour at the given alpha and canvas size. Each
                        // check after it calls a setter only when the current value differs,
                        // leaving a reused paint otherwise untouched.
                        brush.a(alpha, canvasScope.c(), paint);
                        if (!pa.j_2.b((q1.k_2) paint.d, null)) {
                            paint.h(null);
                        }
                        if (paint.a != 3) {
                            paint.f(3);
                        }
                        if (nativePaint.getStrokeWidth() != width) {
                            nativePaint.setStrokeWidth(width);
                        }
                        if (nativePaint.getStrokeMiter() != 4.0F) {
                            nativePaint.setStrokeMiter(4.0F);
                        }
                        if (paint.b() != 0) {
                            paint.i(0);
                        }
                        if (paint.c() != 0) {
                            paint.j(0);
                        }
                        if (!nativePaint.isFilterBitmap()) {
                            nativePaint.setFilterBitmap(true);
                        }
                        canvas.e(top, bottom, paint);
                    }
                    return unit;
                }
            case 3:
                {
                    w_2 textValue = (w_2) this.first;
                    o0.b_2 fieldState = (o0.b_2) this.second;
                    y2.j_2 imeOptions = (y2.j_2) this.third;
                    m_2 m_2Var = (m_2) this.fourth;
                    oa.c_2 function1 = (oa.c_2) this.fifth;
                    // Each run overwrites the node's fields with the captured values. With no
                    // layout node in fieldState, the three derived fields are set to null rather
                    // than kept.
                    o0.p_2 node = (o0.p_2) input;
                    o0.l_2 layoutNode = fieldState.a;
                    node.h = textValue;
                    node.i = imeOptions;
                    node.c = m_2Var;
                    node.d = function1;
                    node.e = layoutNode != null ? layoutNode.x : null;
                    node.f = layoutNode != null ? layoutNode.y : null;
                    node.g = layoutNode != null ? (p2_2) i2.f_2.i(layoutNode, m1_2.s) : null;
                    return unit;
                }
            case 4:
                {
                    h7.a_2 dragState = (h7.a_2) this.first;
                    u currentRef = (u) this.second;
                    r_2 valueRef = (r_2) this.third;
                    s1_2 scope = (s1_2) this.fourth;
                    q_2 changedRef = (q_2) this.fifth;
                    float floatValue = (Float) input;
                    // A null result from h7.a_2.f means no step is available: nothing changes and
                    // false is returned.
                    r0 next = h7.a_2.f((cb.h) dragState.f);
                    if (next != null) {
                        dragState.g(next);
                        // The step is merged into the running total in currentRef. valueRef gets
                        // that total after scope.e and then scope.g, and changedRef is true when
                        // t.q0_2.a rejects its difference from the input.
                        r0 merged = ((r0) currentRef.i).a(next);
                        currentRef.i = merged;
                        changedRef.i = !t.q0_2.a((valueRef.i = scope.g(scope.e(merged.a))) - floatValue);
                    }
                    return Boolean.valueOf(next != null);
                }
            case 5:
                {
                    n2_2 listState = (n2_2) this.first;
                    u9.m_2 controller = (u9.m_2) this.second;
                    n2_2 primaryState = (n2_2) this.third;
                    n2_2 secondaryState = (n2_2) this.fourth;
                    w0_2 callbackState = (w0_2) this.fifth;
                    z.g_2 LazyColumn = (z.g_2) input;
                    pa.j_2.f(LazyColumn, "$this$LazyColumn");
                    // The list is read from state once. Count, keys, content types and item
                    // content all use that snapshot, so they stay consistent within one build.
                    List items = (List) listState.getValue();
                    y_2 key = new y_2(22);
                    int size = items.size();
                    a0_2 keyFactory = new a0_2(12, key, items);
                    o9.q_2 contentType = new o9.q_2(6, items);
                    c7.b0_2 itemContent = new c7.b0_2(items, controller, primaryState, secondaryState, callbackState);
                    // o adds size lazy items; the key factory, the content-type factory and the
                    // item content all receive the same list.
                    LazyColumn.o(size, keyFactory, contentType, new f1.e_2(802480018, itemContent, true));
                    return unit;
                }
            case 6:
                {
                    List channels = (List) this.first;
                    l9.k_2 scope = (l9.k_2) this.second;
                    y9.AppColors colors = (y9.AppColors) this.third;
                    oa.c_2 onLongClickChannel = (oa.c_2) this.fourth;
                    oa.c_2 onClickChannel = (oa.c_2) this.fifth;
                    z.g_2 LazyColumn = (z.g_2) input;
                    pa.j_2.f(LazyColumn, "$this$LazyColumn");
                    // Same list pattern as kind 5, here over channels, with item content receiving
                    // the scope, colours and both click handlers.
                    d3_2 key = new d3_2(8, (byte) 0);
                    int size = channels.size();
                    a0_2 keyFactory = new a0_2(13, key, channels);
                    o9.q_2 contentType = new o9.q_2(7, channels);
                    c7.b0_2 itemContent = new c7.b0_2(channels, scope, colors, onLongClickChannel, onClickChannel, 2);
                    LazyColumn.o(size, keyFactory, contentType, new f1.e_2(2039820996, itemContent, true));
                    return unit;
                }
            default:
                {
                    n2_2 presentationState = (n2_2) this.first;
                    oa.c_2 onClickMatch = (oa.c_2) this.second;
                    oa.c_2 onClickHeaderMovies = (oa.c_2) this.third;
                    oa.c_2 onClickHeaderSeries = (oa.c_2) this.fourth;
                    app.search.SearchViewModel viewModel = (app.search.SearchViewModel) this.fifth;
                    z.g_2 LazyColumn = (z.g_2) input;
                    pa.j_2.f(LazyColumn, "$this$LazyColumn");
                    // Each section is emitted only when its list is non-empty, and each re-reads
                    // the state value; an all-empty result adds nothing to the column.
                    if (!((SearchResults) presentationState.getValue()).liveChannels.isEmpty()) {
                        app.search.SectionHeader header = new app.search.SectionHeader(presentationState, 3);
                        z.g_2.n(LazyColumn, new f1.e_2(-483843782, header, true));
                        List matches = ((SearchResults) presentationState.getValue()).liveChannels;
                        app.search.ResultKey key = new app.search.ResultKey(0);
                        int size = matches.size();
                        a0_2 keyFactory = new a0_2(14, key, matches);
                        o9.q_2 contentType = new o9.q_2(8, matches);
                        app.search.ResultItemContent itemContent = new app.search.ResultItemContent(matches, onClickMatch, 0);
                        LazyColumn.o(size, keyFactory, contentType, new f1.e_2(802480018, itemContent, true));
                    }
                    // Live channels and radio stations add one item per match, whereas movies and
                    // series each add a header plus a single row that gets its header click
                    // handler.
                    if (!((SearchResults) presentationState.getValue()).movies.isEmpty()) {
                        app.search.SectionHeader header = new app.search.SectionHeader(presentationState, 0);
                        z.g_2.n(LazyColumn, new f1.e_2(-683463055, header, true));
                        app.search.SectionRow row = new app.search.SectionRow(presentationState, onClickHeaderMovies, 0);
                        z.g_2.n(LazyColumn, new f1.e_2(1467046888, row, true));
                    }
                    if (!((SearchResults) presentationState.getValue()).series.isEmpty()) {
                        app.search.SectionHeader header = new app.search.SectionHeader(presentationState, 1);
                        z.g_2.n(LazyColumn, new f1.e_2(1145743282, header, true));
                        app.search.SectionRow row = new app.search.SectionRow(presentationState, onClickHeaderSeries, 1);
                        z.g_2.n(LazyColumn, new f1.e_2(-998714071, row, true));
                    }
                    if (!((SearchResults) presentationState.getValue()).radioStations.isEmpty()) {
                        app.search.SectionHeader header = new app.search.SectionHeader(presentationState, 2);
                        z.g_2.n(LazyColumn, new f1.e_2(-1320017677, header, true));
                        List matches2 = ((SearchResults) presentationState.getValue()).radioStations;
                        y_2 key2 = new y_2(28);
                        int size = matches2.size();
                        a0_2 keyFactory2 = new a0_2(15, key2, matches2);
                        o9.q_2 contentType2 = new o9.q_2(9, matches2);
                        // Radio items receive the view model instead of a click callback, with
                        // code 3 where live channels use 0.
                        app.search.ResultItemContent itemContent2 = new app.search.ResultItemContent(matches2, viewModel, 3);
                        LazyColumn.o(size, keyFactory2, contentType2, new f1.e_2(802480018, itemContent2, true));
                    }
                    return unit;
                }
        }
    }
}
