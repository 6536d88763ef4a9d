/*
 * Packs many one-argument callbacks into one class: q, fixed at construction, picks a branch of c,
 * and that branch casts p0 and the object held in j to the types it expects. Most branches write
 * p0 into a db.f1_2 state through l(null, value), navigate with it, or start work through z_2.w,
 * and then return aa.b0_2.a. The key-event branch instead returns a Boolean that says whether the
 * key was consumed. An index paired with the wrong argument types fails with a ClassCastException
 * at the first cast.
 */
package app.continuation;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class g1_2 extends pa.h implements oa.c_2 {
    /**
     * Selects the branch of c. It is set once in the constructor, so an instance always runs the
     * same branch.
     */
    public final int q;

    public g1_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int index) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.q = index;
    }

    @Override
    public final Object c(Object p0) {
        switch (q) {
            case 0: {
                Throwable cause = (Throwable) p0;
                ((h1_2) this.j).l(cause);
                return aa.b0_2.a;
            }
            case 1: {
                KeyEvent keyEvent = ((a2.c_2) p0).a;
                f0.d1_2 keyInput = (f0.d1_2) this.j;
                q0.u0_2 state = keyInput.f;
                boolean editable = keyInput.d;
                y2.a_2 commitCommand = null;
                // Only key-down events (action 0) whose character is not an ISO control character
                // can produce a commit. Any other event leaves commitCommand null and falls
                // through to the command lookup below.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    f0.b0_2 deadKeyCombiner = keyInput.i;
                    deadKeyCombiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The top bit of getUnicodeChar is KeyCharacterMap's combining-accent flag,
                    // and for such a key codePoint stays null, so the key itself commits nothing.
                    if ((unicodeChar & Integer.MIN_VALUE) != 0) {
                        // Dead key: remember the accent and combine it with the next key
                        deadKeyCombiner.a = Integer.valueOf(Integer.MAX_VALUE & unicodeChar);
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyCombiner.a;
                        if (pendingDeadChar != null) {
                            // A stored accent is used once and then cleared. getDeadChar returns 0
                            // when the pair has no combined form, and then the plain character is
                            // committed alone and the accent is dropped.
                            deadKeyCombiner.a = null;
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            codePoint = deadChar != 0 ? deadChar : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint.intValue();
                        // appendCodePoint writes a surrogate pair for characters above U+FFFF, so
                        // they are committed whole.
                        StringBuilder sb = new StringBuilder();
                        sb.appendCodePoint(intValue);
                        commitCommand = new y2.a_2(sb.toString(), 1);
                    }
                }
                if (commitCommand != null) {
                    // A commit on a non-editable field is refused: control skips the else-if,
                    // never tries the command lookup, and returns FALSE.
                    if (editable) {
                        keyInput.a(k7.x_2.G(commitCommand));
                        state.a = null;
                        return Boolean.TRUE;
                    }
                } else if (a2.d_2.g0(keyEvent) == 2) {
                    f0.i0_2 command = keyInput.j.a(keyEvent);
                    // A command with i set runs only on an editable field, while one with i clear
                    // runs either way.
                    if (command != null && (!command.i || editable)) {
                        // consumed starts true and is handed to the command wrapper, and whatever
                        // it holds after the command runs becomes the result.
                        pa.q_2 consumed = new pa.q_2();
                        consumed.i = true;
                        c7.m_2 applyCommand = new c7.m_2(command, keyInput, consumed, 6);
                        y2.w_2 value = keyInput.c;
                        q0.g0_2 preparedSelection = new q0.g0_2(value, keyInput.g, keyInput.a.d(), state);
                        applyCommand.c(preparedSelection);
                        // The new value is pushed through keyInput.k only when f or g differs from
                        // the value's b or a, so a command that changes neither causes no update.
                        if (!t2.l0_2.b(preparedSelection.f, value.b) || !pa.j_2.b(preparedSelection.g, value.a)) {
                            keyInput.k.c(y2.w_2.a(value, preparedSelection.g, preparedSelection.f, 4));
                        }
                        f0.p1_2 editTracker = keyInput.h;
                        // editTracker may be null. When it is present, its e flag is set after
                        // every handled command, whether or not the value changed.
                        if (editTracker != null) {
                            editTracker.e = true;
                        }
                        return Boolean.valueOf(consumed.i);
                    }
                }
                return Boolean.FALSE;
            }
            case 2: {
                Set set = (Set) p0;
                pa.j_2.f(set, "p0");
                k7.h holder = (k7.h) this.j;
                // holder.c is read only while holder.d is held. The finally block releases the
                // lock even if reading throws, and the loop below runs after the lock is released.
                ReentrantLock lock = holder.d;
                lock.lock();
                Iterable snapshot;
                try {
                    snapshot = ba.l_2.C0((Iterable) holder.c.values());
                } finally {
                    lock.unlock();
                }
                for (Object entry : snapshot) {
                    ((k7.n_2) entry).getClass();
                    throw null;
                }
                return aa.b0_2.a;
            }
            case 3: {
                long offset = ((p1.b_2) p0).a;
                l0.f_2 node = (l0.f_2) this.j;
                node.getClass();
                // Looks up an m0.f_2 for the node under key m0.g_2.a. When none is found, the
                // offset is dropped and nothing is started.
                m0.f_2 target = (m0.f_2) i2.f_2.i(node, m0.g_2.a);
                if (target != null) {
                    // The request pairs the node with the offset and is passed, together with
                    // target, in the b0.v_2 handed to z_2.w on node.v0().
                    l0.e_2 request = new l0.e_2(node, offset);
                    z_2.w(node.v0(), null, null, new b0.v_2(node, target, request, null, 16), 3);
                }
                return aa.b0_2.a;
            }
            case 4: {
                oa.c_2 listener = (oa.c_2) p0;
                ((h0.a_2) this.j).b.a(listener);
                return aa.b0_2.a;
            }
            case 5: {
                // Cases 5 through 12 are identical: each passes the route to pa.j_2.f with the
                // label p0 and then navigates the b7.b0_2 held in j to that route. They differ
                // only in which index built the instance.
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 6: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 7: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 8: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 9: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 10: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 11: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 12: {
                String route = (String) p0;
                pa.j_2.f(route, "p0");
                app.navigation2.NavigationActions.navigate((b7.b0_2) this.j, route);
                return aa.b0_2.a;
            }
            case 13: {
                // Writes the selection into the selectedCategory state of the object in j. Cases
                // 15, 17, 19, 20, 22, 24 and 25 repeat this pattern for other owners.
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.guide.CategoryFilterState filterState = (app.guide.CategoryFilterState) this.j;
                filterState.getClass();
                db.f1_2 categoryState = filterState.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 14: {
                // Replaces the home view model's query state with the new string, as the default
                // branch does for the search view model.
                String query = (String) p0;
                pa.j_2.f(query, "p0");
                app.home.HomeViewModel homeViewModel = (app.home.HomeViewModel) this.j;
                homeViewModel.getClass();
                db.f1_2 queryState = homeViewModel.query;
                queryState.getClass();
                queryState.l(null, query);
                return aa.b0_2.a;
            }
            case 15: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.home.HomeViewModel homeViewModel = (app.home.HomeViewModel) this.j;
                homeViewModel.getClass();
                db.f1_2 categoryState = homeViewModel.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 16: {
                // Any Number is narrowed with longValue and stored boxed as a Long, so a Double
                // 3.7 is stored as 3L. Case 18 does the same.
                long longValue = ((Number) p0).longValue();
                db.f1_2 valueState = ((app.home.HomeViewModel) this.j).selectedValue;
                valueState.getClass();
                valueState.l(null, Long.valueOf(longValue));
                return aa.b0_2.a;
            }
            case 17: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.home.HomeViewModel homeViewModel = (app.home.HomeViewModel) this.j;
                homeViewModel.getClass();
                db.f1_2 categoryState = homeViewModel.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 18: {
                long longValue = ((Number) p0).longValue();
                db.f1_2 valueState = ((app.home.HomeViewModel) this.j).selectedValue;
                valueState.getClass();
                valueState.l(null, Long.valueOf(longValue));
                return aa.b0_2.a;
            }
            case 19: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.content.WatchProgressViewModel watchProgressViewModel = (app.content.WatchProgressViewModel) this.j;
                watchProgressViewModel.getClass();
                db.f1_2 categoryState = watchProgressViewModel.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 20: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.content.WatchProgressViewModel watchProgressViewModel = (app.content.WatchProgressViewModel) this.j;
                watchProgressViewModel.getClass();
                db.f1_2 categoryState = watchProgressViewModel.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 21: {
                // When true, N0 is called on the node. When false, one r.d_2 is handed to z_2.w
                // for each element of node.K if node.y is set, and K is then cleared.
                boolean active = ((Boolean) p0).booleanValue();
                r.r_2 node = (r.r_2) this.j;
                m.z_2 pending = node.K;
                if (active) {
                    node.N0();
                } else {
                    if (node.y != null) {
                        // Walk the occupied slots of the set, eight metadata bytes per group
                        Object[] elements = pending.c;
                        long[] metadata = pending.a;
                        // Each long in metadata holds eight one-byte slot markers. The last group
                        // index is length - 2, so a metadata array shorter than two longs scans
                        // nothing.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // The test equals the mask only when every byte in the word has
                                // its top bit set and its lowest bit clear. Such a group holds no
                                // byte below 128, so it is skipped without a per-slot scan.
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // slotCount is 8 for every group before lastGroup and 7 for
                                    // lastGroup, where group - lastGroup is 0 and ~0 >>> 31 is 1.
                                    // For example, with metadata length 3, group 0 scans 8 slots
                                    // and group 1 scans 7.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte under 128 marks an occupied slot, and its
                                        // element is at index group * 8 + slot; for example, group
                                        // 1, slot 2 gives index 10.
                                        if ((word & 255) < 128) {
                                            v.k_2 element = (v.k_2) elements[(group << 3) + slot];
                                            z_2.w(node.v0(), null, null, new r.d_2(node, element, null, 0), 3);
                                        }
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // walk after that group.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Clearing runs whether or not node.y was set, so when y is null the pending
                    // elements are dropped without being started.
                    pending.a();
                }
                return aa.b0_2.a;
            }
            case 22: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.compose.ui.ChannelViewModel channelViewModel = (app.compose.ui.ChannelViewModel) this.j;
                channelViewModel.getClass();
                db.f1_2 categoryState = channelViewModel.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 23: {
                // A selected entry is ignored while the view model's current UI state has loading
                // set. Otherwise b0.x_2 runs in the scope that androidx.lifecycle.i0_2.i gives for
                // that view model.
                app.iptv.ui.PlaylistEntry entry = (app.iptv.ui.PlaylistEntry) p0;
                pa.j_2.f(entry, "p0");
                app.iptv.ui.PlaylistViewModel playlistViewModel = (app.iptv.ui.PlaylistViewModel) this.j;
                playlistViewModel.getClass();
                if (!((app.iptv.ui.PlaylistUiState) playlistViewModel.uiState.getValue()).loading) {
                    z_2.w(androidx.lifecycle.i0_2.i(playlistViewModel), null, null, new b0.x_2(playlistViewModel, entry, null), 3);
                }
                return aa.b0_2.a;
            }
            case 24: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.radio.ui.SearchScope searchScope = (app.radio.ui.SearchScope) this.j;
                searchScope.getClass();
                db.f1_2 categoryState = searchScope.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            case 25: {
                app.playlist3.CategorySelection selection = (app.playlist3.CategorySelection) p0;
                pa.j_2.f(selection, "p0");
                app.radio.ui.SearchScope searchScope = (app.radio.ui.SearchScope) this.j;
                searchScope.getClass();
                db.f1_2 categoryState = searchScope.selectedCategory;
                categoryState.getClass();
                categoryState.l(null, selection);
                return aa.b0_2.a;
            }
            default: {
                // Every index not matched above, whether 26, larger or negative, updates the
                // search view model's query state.
                String query = (String) p0;
                pa.j_2.f(query, "p0");
                app.search.SearchViewModel searchViewModel = (app.search.SearchViewModel) this.j;
                searchViewModel.getClass();
                db.f1_2 queryState = searchViewModel.query;
                queryState.getClass();
                queryState.l(null, query);
                return aa.b0_2.a;
            }
        }
    }
}
