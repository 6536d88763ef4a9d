/*
 * Renders one guide row for the item at the given index: a channel cell, then a horizontally
 * scrolling area holding that channel's programs and a current-time line. It reads the
 * ChannelWithNow from items and emits a row, a scroll box and an inner timeline box. Each box goes
 * through the same setup sequence, reusing one node factory and one set of setter objects. Click
 * handlers are ChannelAction and TimeSlotAction objects that are recreated only when their inputs
 * change. Programs are looked up in groups.programsByEpgId by the channel's epgId, and a channel
 * without any shows a single no-programs cell.
 */
package app.guide;

import aa.Unit;

import ba.EmptyList;

import g2.p0_2;

import java.util.List;

import oa.Function0;
import oa.Function1;
import oa.Function2;
import oa.Function4;

import pa.Intrinsics;

import app.playlist.ChannelWithNow;
import app.playlist.EpgProgram;

import r.f1_2;

import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;
import app.compose.applier.s0;

public final class PlaylistItemContent implements Function4 {

    /**
     * Indexed by the second invoke argument. Each element is cast to ChannelWithNow, so a
     * different element type throws ClassCastException.
     */
    public final List items;
    /**
     * Passed, together with selectable, straight to GuideUi.ChannelCell.
     */
    public final float itemWeight;
    public final boolean selectable;
    public final Function1 onSelect;
    /**
     * Holds the value given as scrollState. It is passed with the fill modifier to the call that
     * builds scrollModifier.
     */
    public final f1_2 modifier;
    /**
     * Used both as the width argument of the inner timeline box and as the first argument of
     * NoProgramsCell.
     */
    public final float spacing;
    public final GuideData groups;
    /**
     * Captured instant handed to each TimeSlotAction and to ProgramCell and CurrentTimeLine. It is
     * part of every program handler's change check, so a new value rebuilds all of them.
     */
    public final long time;
    public final Function2 onProgram;

    public PlaylistItemContent(List list, float itemWeight, boolean selectable, Function1 onSelect, f1_2 scrollState, float spacing, GuideData guideData, long time, Function2 onProgram) {
        this.items = list;
        this.itemWeight = itemWeight;
        this.selectable = selectable;
        this.onSelect = onSelect;
        this.modifier = scrollState;
        this.spacing = spacing;
        this.groups = guideData;
        this.time = time;
        this.onProgram = onProgram;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {

        // The four arguments are the item scope, the row index, the composer and the changed-flag
        // bits.
        z.c_2 itemScope = (z.c_2) obj;
        int index = ((Number) obj2).intValue();
        x0.q_2 composer = (x0.q_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // Mask 6 covers the scope argument and mask 0x30 covers the index. When a pair is zero,
        // the composer's answer picks 4 or 2 (or 32 or 16). Example: changedFlags 128 with both
        // answers false gives dirty 146, and 146 & 0x93 is 146, so N receives false as its second
        // argument. If N then returns false, only Q runs and the row body is skipped.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (!composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            composer.Q();
        } else {
            // An index outside the list makes List.get throw before any node is emitted.
            ChannelWithNow channelWithNow = (ChannelWithNow) this.items.get(index);
            composer.V(630494254);
            j1.o_2 base = j1.o_2.a;
            j1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(base, 1.0F), GuideUi.ROW_HEIGHT), 0.0F, 2, 1);
            z0_2 rowPolicy = y0_2.a(x.h.a, j1.c_2.r, composer, 0);
            // The same setup runs for all three boxes: hash of composer.T as key, then measure
            // policy, local map, key and modifier. The key is written only when S is set or the
            // value read back differs from the key.
            int rowKey = Long.hashCode(composer.T);
            k1_2 rowLocalMap = composer.l();
            j1.r_2 rowNodeModifier = j1.a_2.c(rowModifier, composer);
            i2.k_2.c.getClass();
            i2.i_2 nodeFactory = i2.j_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            i2.h setMeasurePolicy = i2.j_2.f;
            x0.b_2.v(rowPolicy, setMeasurePolicy, composer);
            i2.h setLocalMap = i2.j_2.e;
            x0.b_2.v(rowLocalMap, setLocalMap, composer);
            i2.h setCompositeKey = i2.j_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.K(), rowKey)) {
                a2.a_2.t(rowKey, composer, rowKey, setCompositeKey);
            }
            i2.h setModifier = i2.j_2.d;
            x0.b_2.v(rowNodeModifier, setModifier, composer);
            Function1 onSelect = this.onSelect;
            // The checks are combined with | rather than ||, so every composer.f check runs on
            // every pass whatever the earlier ones return.
            boolean selectChanged = composer.f(onSelect) | composer.f(channelWithNow);
            Object channelClick = composer.K();
            s0 empty = x0.m_2.a;
            // A new variant-0 ChannelAction, which hands the channel object to onSelect, is made
            // only on a reported change or when the read value is the empty marker. Otherwise the
            // earlier object is reused.
            if (selectChanged || channelClick == empty) {
                channelClick = new ChannelAction(onSelect, channelWithNow, 0);
                composer.g0(channelClick);
            }
            Function0 onChannelClick = (Function0) channelClick;
            GuideUi.ChannelCell(channelWithNow, this.itemWeight, this.selectable, onChannelClick, composer, 0);

            // Horizontally scrolling timeline area
            j1.r_2 scrollModifier = android.support.v4.media.session.b_2.T(androidx.compose.foundation.layout.c_2.b(base, 1.0F), this.modifier, false);
            j1.j_2 topStart = j1.c_2.i;
            p0_2 scrollBoxPolicy = x.l_2.d(topStart, false);
            int scrollBoxKey = Long.hashCode(composer.T);
            k1_2 scrollBoxLocalMap = composer.l();
            j1.r_2 scrollBoxModifier = j1.a_2.c(scrollModifier, composer);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            x0.b_2.v(scrollBoxPolicy, setMeasurePolicy, composer);
            x0.b_2.v(scrollBoxLocalMap, setLocalMap, composer);
            if (composer.S || !Intrinsics.areEqual(composer.K(), scrollBoxKey)) {
                a2.a_2.t(scrollBoxKey, composer, scrollBoxKey, setCompositeKey);
            }
            x0.b_2.v(scrollBoxModifier, setModifier, composer);
            float spacing = this.spacing;
            j1.r_2 timelineModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.l(base, spacing), 1.0F);
            p0_2 timelinePolicy = x.l_2.d(topStart, false);
            int timelineKey = Long.hashCode(composer.T);
            k1_2 timelineLocalMap = composer.l();
            j1.r_2 timelineNodeModifier = j1.a_2.c(timelineModifier, composer);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            x0.b_2.v(timelinePolicy, setMeasurePolicy, composer);
            x0.b_2.v(timelineLocalMap, setLocalMap, composer);
            if (composer.S || !Intrinsics.areEqual(composer.K(), timelineKey)) {
                a2.a_2.t(timelineKey, composer, timelineKey, setCompositeKey);
            }
            x0.b_2.v(timelineNodeModifier, setModifier, composer);
            // A null epgId skips the lookup, and a missing map entry also yields null. Both become
            // EmptyList, so either case takes the NoProgramsCell branch below.
            String epgId = channelWithNow.epgId;
            GuideData guideData = this.groups;
            List programs;
            if (epgId != null) {
                programs = (List) guideData.programsByEpgId.get(epgId);
            } else {
                programs = null;
            }
            if (programs == null) {
                programs = EmptyList.INSTANCE;
            }
            if (programs.isEmpty()) {
                composer.V(-407418327);
                boolean changed = composer.f(onSelect) | composer.f(channelWithNow);
                Object emptyClick = composer.K();
                if (changed || emptyClick == empty) {
                    // Variant 1 behaves like variant 0 and passes the whole channel to onSelect.
                    emptyClick = new ChannelAction(onSelect, channelWithNow, 1);
                    composer.g0(emptyClick);
                }
                GuideUi.NoProgramsCell(spacing, (Function0) emptyClick, composer, 0);
                composer.p(false);
            } else {
                composer.V(-407306479);
                // The list is cast unchecked to EpgProgram elements. Each program gets its own
                // handler check and TimeSlotAction, capturing this.time, onSelect, the channel and
                // onProgram.
                for (EpgProgram epgProgram : (List<EpgProgram>) programs) {
                    boolean changed = composer.f(epgProgram) | composer.e(this.time) | composer.f(onSelect) | composer.f(channelWithNow) | composer.f(this.onProgram);
                    Object programClick = composer.K();
                    if (changed || programClick == empty) {
                        Function1 select = this.onSelect;
                        Function2 onProgram = this.onProgram;
                        long time = this.time;
                        TimeSlotAction action = new TimeSlotAction(epgProgram, time, select, channelWithNow, onProgram);
                        composer.g0(action);
                        programClick = action;
                    }
                    Function0 onProgramClick = (Function0) programClick;
                    GuideUi.ProgramCell(epgProgram, guideData, this.time, onProgramClick, composer, 0);
                }
                composer.p(false);
            }
            // Runs after either branch, so the current-time line is emitted whether the channel
            // has programs or not.
            GuideUi.CurrentTimeLine(guideData, this.time, false, composer, 0, 4);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
