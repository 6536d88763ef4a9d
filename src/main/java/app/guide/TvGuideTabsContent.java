/*
 * Draws one of two screens, chosen by which constructor ran. Variant 0, built around a
 * GuideViewModel, shows a "TV Guide" title, then an empty state or category chips followed by a
 * spinner, a "Nothing to show" message or GuideGrid. Variant 1, built around a PlaylistViewModel,
 * shows a header row with Portal and Add buttons, an options sheet for the sync status, then an
 * empty state or a list. The fields are shared by both variants but hold different kinds of value
 * in each, and invoke casts them according to variant. In both variants, handler objects are kept
 * between passes and recreated only when their inputs change.
 */
package app.guide;

import aa.Function;
import aa.Unit;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.o0_2;

import callables.UnaryFunctionReference;

import components.CommonUiKt;

import app.dispatch.SwitchTask;

import g2.p0_2;

import app.home.LiveTvScreenKt;

import java.util.List;

import e.ComposeLambdaDispatch;

import oa.Function0;
import oa.Function1;
import oa.Function2;

import pa.Intrinsics;

import app.iptv.ui.PlaylistViewModel;

import reference.DismissStatusReference;

import repo.ChannelFilter;
import repo.DefaultChannelFilter;
import app.playlist3.SyncStatus;

import t2.m0_2;

import u0.h3_2;
import u0.k3_2;
import u0.l3_2;
import u0.m1_2;

import x.u0_2;
import x.y0_2;
import x.z0_2;

import app.compose.applier.k1_2;
import app.compose.applier.n2_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

public final class TvGuideTabsContent implements Function2 {

    /**
     * Set to 0 by the GuideViewModel constructor and to 1 by the PlaylistViewModel one. Any
     * non-zero value takes the default branch.
     */
    public final int variant;

    /**
     * Holds a GuideViewModel in variant 0 and a PlaylistViewModel in variant 1. Each constructor
     * pairs its type with its own variant, so the cast in invoke matches.
     */
    public final o0_2 source;
    /**
     * Holds a Function2 program-click callback in variant 0 and a Function0 portal callback in
     * variant 1.
     */
    public final Function callback;
    /**
     * In variant 0, holds a ChannelFilter or null. In variant 1, holds the List whose emptiness
     * chooses between the empty state and the list.
     */
    public final n2_2 selectedChannel;
    /**
     * In variant 0, holds the List shown as category chips, and its emptiness gates the whole
     * guide. In variant 1, it is passed into ComposeLambdaDispatch.
     */
    public final n2_2 playlists;
    /**
     * In variant 0, holds GuideData or null. In variant 1, holds the SyncStatus shown by
     * OptionsSheet.
     */
    public final n2_2 channelGuide;
    /**
     * In variant 0, its value must be a Number and is read as the long passed to GuideGrid. In
     * variant 1, it is cast to w0_2 and handed to the list content.
     */
    public final n2_2 positionState;
    /**
     * In variant 0, it is captured by the program-click StateBoundLambda. In variant 1, it goes to
     * the Add SwitchTask and to the empty-state StateBoundLambda.
     */
    public final w0_2 listState;

    /**
     * Builds variant 0. The parameter named selectedChannel must hold a nullable ChannelFilter,
     * playlists a List, channelGuide a nullable GuideData and positionState a Number.
     */
    public TvGuideTabsContent(GuideViewModel guideViewModel, Function2 onProgramClick, w0_2 selectedChannel, w0_2 playlists, w0_2 channelGuide, w0_2 positionState, w0_2 listState) {
        this.variant = 0;
        this.source = guideViewModel;
        this.callback = onProgramClick;
        this.selectedChannel = selectedChannel;
        this.playlists = playlists;
        this.channelGuide = channelGuide;
        this.positionState = positionState;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.variant) {
            case 0: {
                GuideViewModel guideViewModel = (GuideViewModel) this.source;
                Function2 onProgramClick = (Function2) this.callback;
                x0.q_2 composer = (x0.q_2) obj;
                int changedFlags = (Integer) obj2;
                // When the low two bits of changedFlags equal 2, N receives false. Whenever N
                // returns false, only Q runs and nothing below is emitted.
                if (!composer.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.Q();
                } else {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    k1_2 localMap = composer.l();
                    j1.r_2 columnModifier = j1.a_2.c(fillMaxSize, composer);
                    i2.k_2.c.getClass();
                    i2.i_2 nodeFactory = i2.j_2.b;
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    i2.h setMeasurePolicy = i2.j_2.f;
                    x0.b_2.v(columnPolicy, setMeasurePolicy, composer);
                    i2.h setLocalMap = i2.j_2.e;
                    x0.b_2.v(localMap, setLocalMap, composer);
                    i2.h setCompositeKey = i2.j_2.g;
                    if (composer.S || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                        a2.a_2.t(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    i2.h setModifier = i2.j_2.d;
                    x0.b_2.v(columnModifier, setModifier, composer);
                    composer.V(1263215015);
                    m0_2 titleStyle = ((k3_2) composer.j(l3_2.a)).e;
                    h3_2.b("TV Guide", androidx.compose.foundation.layout.a_2.o(j1.o_2.a, 16, 12, 0.0F, 4, 4), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 131068);
                    n2_2 playlists = this.playlists;
                    // An empty playlist list shows only EmptyState, with no chips and no grid.
                    // Each of the two branches issues two composer.p(false) calls, placed at
                    // different points.
                    if (((List) playlists.getValue()).isEmpty()) {
                        composer.V(1263364465);
                        CommonUiKt.EmptyState("No guide yet", "Add a playlist to see what's on across your channels.", null, null, composer, 54, 12);
                        composer.p(false);
                        composer.p(false);
                    } else {
                        composer.V(1259726274);
                        composer.p(false);
                        List list = (List) playlists.getValue();
                        n2_2 selectedChannel = this.selectedChannel;
                        ChannelFilter categorySelection = (ChannelFilter) selectedChannel.getValue();
                        // A null selection falls back to DefaultChannelFilter.INSTANCE, so
                        // CategoryChips never receives null.
                        ChannelFilter filter = categorySelection == null ? DefaultChannelFilter.INSTANCE : categorySelection;
                        boolean viewModelChanged = composer.h(guideViewModel);
                        Object setFilterRef = composer.K();
                        s0 empty = x0.m_2.a;
                        if (viewModelChanged || setFilterRef == empty) {
                            // Bound reference to guideViewModel.setFilter, passed to CategoryChips
                            // as its Function1. It is recreated only when composer.h reports a
                            // different view model or the slot holds the empty marker.
                            UnaryFunctionReference reference = new UnaryFunctionReference(1, guideViewModel, GuideViewModel.class, "setFilter", "setFilter(Lcom/bralavo/app/data/repo/ChannelFilter;)V", 0, 0, 13);
                            composer.g0(reference);
                            setFilterRef = reference;
                        }
                        LiveTvScreenKt.CategoryChips(list, filter, (Function1) (pa.h) setFilterRef, null, composer, 0, 8);
                        GuideData guideData = (GuideData) this.channelGuide.getValue();
                        // Three outcomes follow: null GuideData draws the spinner box, an empty
                        // channel list draws "Nothing to show", and anything else draws GuideGrid.
                        if (guideData == null) {
                            // Still loading: centered progress indicator
                            composer.V(1263641698);
                            p0_2 boxPolicy = x.l_2.d(j1.c_2.m, false);
                            int boxKey = Long.hashCode(composer.T);
                            k1_2 boxLocalMap = composer.l();
                            j1.r_2 boxModifier = j1.a_2.c(fillMaxSize, composer);
                            composer.Z();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            x0.b_2.v(boxPolicy, setMeasurePolicy, composer);
                            x0.b_2.v(boxLocalMap, setLocalMap, composer);
                            if (composer.S || !Intrinsics.areEqual(composer.K(), boxKey)) {
                                a2.a_2.t(boxKey, composer, boxKey, setCompositeKey);
                            }
                            x0.b_2.v(boxModifier, setModifier, composer);
                            m1_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.p(true);
                            composer.p(false);
                        } else if (guideData.channels.isEmpty()) {
                            composer.V(1263799550);
                            CommonUiKt.EmptyState("Nothing to show", "There are no channels in this view.", null, null, composer, 54, 12);
                            composer.p(false);
                        } else {
                            composer.V(1263908856);
                            long jLongValue = ((Number) this.positionState.getValue()).longValue();
                            boolean callbackChanged = composer.f(onProgramClick) | composer.f(selectedChannel);
                            Object channelClick = composer.K();
                            // The ChannelSelectAction is recreated when either onProgramClick or
                            // selectedChannel is reported changed.
                            if (callbackChanged || channelClick == empty) {
                                channelClick = new ChannelSelectAction(onProgramClick, selectedChannel, 0);
                                composer.g0(channelClick);
                            }
                            Function1 onChannelClick = (Function1) channelClick;
                            Object programClick = composer.K();
                            // No input check applies here, so the StateBoundLambda over listState
                            // is created on the first pass only and reused afterwards.
                            if (programClick == empty) {
                                programClick = new StateBoundLambda(this.listState, 0);
                                composer.g0(programClick);
                            }
                            GuideUi.GuideGrid(guideData, jLongValue, onChannelClick, (Function2) programClick, composer, 3072);
                            composer.p(false);
                        }
                        composer.p(false);
                    }
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 casts: the source must be a PlaylistViewModel, the callback a
                // Function0 and positionState a w0_2.
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.source;
                Function0 onPortalClick = (Function0) this.callback;
                w0_2 positionState = (w0_2) this.positionState;
                x0.q_2 composer = (x0.q_2) obj;
                int changedFlags = (Integer) obj2;
                if (!composer.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.Q();
                } else {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                    x.t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    k1_2 localMap = composer.l();
                    j1.r_2 columnModifier = j1.a_2.c(fillMaxSize, composer);
                    i2.k_2.c.getClass();
                    i2.i_2 nodeFactory = i2.j_2.b;
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    i2.h setMeasurePolicy = i2.j_2.f;
                    x0.b_2.v(columnPolicy, setMeasurePolicy, composer);
                    i2.h setLocalMap = i2.j_2.e;
                    x0.b_2.v(localMap, setLocalMap, composer);
                    i2.h setCompositeKey = i2.j_2.g;
                    if (composer.S || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                        a2.a_2.t(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    i2.h setModifier = i2.j_2.d;
                    x0.b_2.v(columnModifier, setModifier, composer);

                    // Header row: title, portal button and add button
                    j1.o_2 base = j1.o_2.a;
                    j1.r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0F);
                    // This 16 is used as the header padding and for all four sides of the list's
                    // contentPadding.
                    float f4 = 16;
                    j1.r_2 headerModifier = androidx.compose.foundation.layout.a_2.k(fillWidth, f4);
                    j1.i_2 centerVertically = j1.c_2.s;
                    z0_2 rowPolicy = y0_2.a(x.h.a, centerVertically, composer, 48);
                    int rowKey = Long.hashCode(composer.T);
                    k1_2 rowLocalMap = composer.l();
                    j1.r_2 rowModifier = j1.a_2.c(headerModifier, composer);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    x0.b_2.v(rowPolicy, setMeasurePolicy, composer);
                    x0.b_2.v(rowLocalMap, setLocalMap, composer);
                    if (composer.S || !Intrinsics.areEqual(composer.K(), rowKey)) {
                        a2.a_2.t(rowKey, composer, rowKey, setCompositeKey);
                    }
                    x0.b_2.v(rowModifier, setModifier, composer);
                    m0_2 titleStyle = ((k3_2) composer.j(l3_2.a)).e;
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill lets the title take the row's leftover width, so the
                    // Portal and Add buttons sit at the row's end.
                    h3_2.b("Playlists", new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131068);
                    CommonUiKt.SecondaryButton("Portal", onPortalClick, null, m9.g_2.o(), composer, 6, 4);
                    x.b_2.d(androidx.compose.foundation.layout.c_2.l(base, 10), composer);
                    boolean viewModelChanged = composer.h(playlistViewModel);
                    Object addClick = composer.K();
                    w0_2 listState = this.listState;
                    s0 empty = x0.m_2.a;
                    if (viewModelChanged || addClick == empty) {
                        // The Add handler is a SwitchTask holding the view model and listState. It
                        // is recreated only when composer.h reports a different view model or the
                        // slot is empty.
                        addClick = new SwitchTask(22, playlistViewModel, listState);
                        composer.g0(addClick);
                    }
                    CommonUiKt.PrimaryButton("Add", (Function0) addClick, null, ra.a_2.x(), false, false, composer, 6, 52);
                    composer.p(true);
                    n2_2 channelGuide = this.channelGuide;
                    // The sync status shown by OptionsSheet comes from channelGuide in this
                    // variant. The paired dismiss handler is a bound reference to
                    // playlistViewModel.dismissStatus.
                    SyncStatus syncStatus = (SyncStatus) channelGuide.getValue();
                    boolean viewModelChanged2 = composer.h(playlistViewModel);
                    Object dismissRef = composer.K();
                    if (viewModelChanged2 || dismissRef == empty) {
                        DismissStatusReference reference = new DismissStatusReference(0, playlistViewModel, PlaylistViewModel.class, "dismissStatus", "dismissStatus()V", 0, 0, 13);
                        composer.g0(reference);
                        dismissRef = reference;
                    }
                    LiveTvScreenKt.OptionsSheet(syncStatus, (Function0) (pa.h) dismissRef, composer, 0);
                    n2_2 selectedChannel = this.selectedChannel;
                    // An empty list shows EmptyState with extra content built from a variant-5
                    // StateBoundLambda over listState. Otherwise the list is drawn.
                    if (((List) selectedChannel.getValue()).isEmpty()) {
                        composer.V(-1854002697);
                        CommonUiKt.EmptyState("No playlists yet", "Add an M3U link, an M3U file, or your Xtream Codes login \u2014 or link this device to the Vantora portal.", null, f1.f_2.d(465047342, new StateBoundLambda(listState, 5), composer), composer, 3126, 4);
                        composer.p(false);
                    } else {
                        composer.V(-1853686714);
                        // The list gets 16 of padding on every side and 12 between items.
                        u0_2 contentPadding = new u0_2(f4, f4, f4, f4);
                        x.f_2 itemSpacing = x.h.g(12);
                        boolean selectedChanged = composer.f(selectedChannel);
                        n2_2 playlists = this.playlists;
                        // All four checks run on every pass because they are joined with |. The
                        // list content is recreated when selectedChannel, playlists, channelGuide
                        // or the view model is reported changed.
                        boolean anyChanged = selectedChanged | composer.f(playlists) | composer.f(channelGuide) | composer.h(playlistViewModel);
                        Object listContent = composer.K();
                        if (anyChanged || listContent == empty) {
                            listContent = new ComposeLambdaDispatch(selectedChannel, playlistViewModel, playlists, channelGuide, positionState, 5);
                            composer.g0(listContent);
                        }
                        z.b_2.a(null, null, contentPadding, itemSpacing, null, null, false, null, (Function1) listContent, composer, 24960, 491);
                        composer.p(false);
                    }
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1. The parameter named selectedChannel must hold a List, channelGuide a
     * SyncStatus, and positionState is passed through uncast.
     */
    public TvGuideTabsContent(PlaylistViewModel playlistViewModel, w0_2 selectedChannel, w0_2 playlists, w0_2 channelGuide, Function0 onPortalClick, w0_2 listState, w0_2 positionState) {
        this.variant = 1;
        this.source = playlistViewModel;
        this.selectedChannel = selectedChannel;
        this.playlists = playlists;
        this.channelGuide = channelGuide;
        this.callback = onPortalClick;
        this.listState = listState;
        this.positionState = positionState;
    }
}
