/*
 * A composable content lambda whose kind, fixed by the constructor used, picks one of three
 * bodies. Kind 0 shows a route's screen content with navigation either as a side drawer in a row
 * or as a bottom bar below a column. Kind 1 lists track options as selectable rows, and any other
 * kind draws one settings item. Each layout body opens a node on the Composer: it creates or
 * reuses the node, sets the measure policy, locals, key hash and modifier, emits the children,
 * then closes nodes and groups in reverse order. Every body reads value, extra, flag and onSelect
 * but casts them differently per kind.
 */
package app.nav;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import checks.Preconditions;

import app.dispatch.SwitchTask;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import helpers.ModelHashHelper;

import home.CallbackAction;

import internal.Intrinsics;

import lambdas.ContentLambda;

import lang.Unit;

import layout.Arrangements;
import layout.BoxLayout;
import layout.BoxPolicies;
import layout.ColumnLayout;
import layout.ColumnMeasure;
import layout.DensityLocal;
import layout.InsetsModifiers;
import layout.InsetsRegistry;
import layout.RowPolicy;

import app.livetv.ui.LiveTvScreenKt;

import material.TextComposable;

import measure.BoxMeasurePolicy;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeOps;

import app.player.TrackOption2;

import runtime.ComposeOps;
import app.compose.applier.ComposeScope;
import app.compose.applier.Composer;
import runtime.ComposerConstants;
import runtime.EmptyMarker;

import app.settings2.SettingsComponentsKt;

import theme.AppColorValues;
import theme.AppColors;

import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;
import ui.PointAlignment;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class SectionContent implements Function2 {
    // Selects which composable body invoke() renders.
    public final int kind;
    /**
     * Holds the route String for kind 0, the track List for kind 1 and the title String for kind
     * 2.
     */
    public final Object value;
    /**
     * Holds the ContentLambda for kind 0, the AppColors for kind 1 and the subtitle String for
     * kind 2.
     */
    public final Object extra;
    /**
     * For kind 0, true means drawer layout and false means bottom-bar layout; for kind 1 it adds
     * an "Off" row; for kind 2 it goes straight to SettingsItem.
     */
    public final boolean flag;
    /**
     * Gets the chosen route or track, or is handed to SettingsItem, depending on kind.
     */
    public final Function1 onSelect;

    /**
     * Always builds a settings-item body (kind 2), whatever tag is passed.
     */
    public SectionContent(String value, String extra, boolean flag, Function1 onSelect, int tag) {
        this.kind = 2;
        this.value = value;
        this.extra = extra;
        this.flag = flag;
        this.onSelect = onSelect;
    }

    /**
     * Builds the screen-layout body (kind 0); flag chooses a side drawer or a bottom bar around
     * content.
     */
    public SectionContent(boolean flag, String value, Function1 onSelect, ContentLambda content) {
        this.kind = 0;
        this.flag = flag;
        this.value = value;
        this.onSelect = onSelect;
        this.extra = content;
    }

    /**
     * Builds the track-list body (kind 1); list items are read as TrackOption2, and flag adds an
     * "Off" entry before them.
     */
    public SectionContent(List value, boolean flag, AppColors appColors, Function1 onSelect) {
        this.kind = 1;
        this.value = value;
        this.flag = flag;
        this.extra = appColors;
        this.onSelect = onSelect;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kindValue = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.onSelect;
        boolean flagValue = this.flag;
        Object extraValue = this.extra;
        Object mainValue = this.value;
        switch (kindValue) {
            case 0:
                String route = (String) mainValue;
                ContentLambda content = (ContentLambda) extraValue;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                PointAlignment topStart = Alignments.topStart;
                Integer zero = 0;
                // The second argument is false only when the low two bits of changed are exactly
                // 2: changed=2 gives false, while changed=0 or 3 gives true. When N declines, Q()
                // is called and nothing is emitted.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    if (flagValue) {
                        // The two layouts open groups with different constant keys, so switching
                        // flag between compositions does not mix their slots.
                        composer.V(-63465219);
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        WeakHashMap viewMap = InsetsRegistry.viewMap;
                        // The row fills the available space and is padded by the row insets of the
                        // current density local.
                        Modifier rowModifier = InsetsModifiers.padding(fillElement, DensityLocal.current(composer).rowInsets);
                        RowPolicy rowPolicy = BoxLayout.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
                        // The node's key hash comes from composer.T and is stored on the node
                        // below.
                        int keyHash = Long.hashCode(composer.T);
                        ComposeScope localMap = composer.l();
                        Modifier materialized = ModifierMaterializer.materialize(rowModifier, composer);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeOps.factory;
                        composer.Z();
                        // When composer.S is set, a new node is created from factory; otherwise
                        // j0() is called for the existing one.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        // Setters run in the order measure policy, local map, key hash, modifier,
                        // and the box below repeats that order.
                        ComposeOps.set(rowPolicy, UiNodeOps.setMeasurePolicy, composer);
                        ComposeOps.set(localMap, UiNodeOps.setLocalMap, composer);
                        NodeSetter keySetter = UiNodeOps.setKeyHash;
                        // The key hash is applied only while S is set or when the value from K()
                        // differs from the new hash.
                        if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(keyHash))) {
                            ModelHashHelper.applyKeyHash(keyHash, composer, keyHash, keySetter);
                        }
                        ComposeOps.set(materialized, UiNodeOps.setModifier, composer);
                        // The drawer is emitted first in the row, so it sits at the start; the
                        // weighted box after it takes the remaining width.
                        MainNavigation.NavDrawer(route, callback, composer, 0);
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                        // The weight is the constant 1.0, so this precondition always passes; it
                        // rejects weights that are zero or negative.
                        if (!(1.0f > 0.0d)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        Modifier boxModifier = androidx.compose.foundation.layout.c_2.b(layoutWeightElement, 1.0f);
                        BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        ComposeScope boxLocalMap = composer.l();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer);
                        composer.Z();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        ComposeOps.set(boxPolicy, UiNodeOps.setMeasurePolicy, composer);
                        ComposeOps.set(boxLocalMap, UiNodeOps.setLocalMap, composer);
                        if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(boxKeyHash))) {
                            ModelHashHelper.applyKeyHash(boxKeyHash, composer, boxKeyHash, keySetter);
                        }
                        ComposeOps.set(boxMaterialized, UiNodeOps.setModifier, composer);
                        // The screen content draws inside a top-start box and is passed 0 as its
                        // changed flags.
                        content.invoke(composer, zero);
                        // The first two p(true) close the box node and then the row node, and
                        // p(false) closes the group opened by V; the same nesting must close in
                        // reverse.
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.V(-63213158);
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        // The bottom-bar layout uses a column that fills the space, with children
                        // stacked from the top and aligned to the start.
                        ColumnMeasure columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        ComposeScope localMap = composer.l();
                        Modifier materialized = ModifierMaterializer.materialize(fillElement, composer);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeOps.factory;
                        composer.Z();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        ComposeOps.set(columnPolicy, UiNodeOps.setMeasurePolicy, composer);
                        ComposeOps.set(localMap, UiNodeOps.setLocalMap, composer);
                        NodeSetter keySetter = UiNodeOps.setKeyHash;
                        if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(keyHash))) {
                            ModelHashHelper.applyKeyHash(keyHash, composer, keyHash, keySetter);
                        }
                        ComposeOps.set(materialized, UiNodeOps.setModifier, composer);
                        if (!(1.0f > 0.0d)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        Modifier weightedModifier = androidx.compose.foundation.layout.c_2.c(new LayoutWeightElement(1.0f, true), 1.0f);
                        WeakHashMap viewMap = InsetsRegistry.viewMap;
                        // The content box gets weight 1 in the column and is padded by
                        // contentInsets, so the bar below keeps its own height.
                        Modifier boxModifier = InsetsModifiers.padding(weightedModifier, DensityLocal.current(composer).contentInsets);
                        BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        ComposeScope boxLocalMap = composer.l();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer);
                        composer.Z();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        ComposeOps.set(boxPolicy, UiNodeOps.setMeasurePolicy, composer);
                        ComposeOps.set(boxLocalMap, UiNodeOps.setLocalMap, composer);
                        if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(boxKeyHash))) {
                            ModelHashHelper.applyKeyHash(boxKeyHash, composer, boxKeyHash, keySetter);
                        }
                        ComposeOps.set(boxMaterialized, UiNodeOps.setModifier, composer);
                        content.invoke(composer, zero);
                        // Closing the box before BottomBar puts the bar in the column below the
                        // content, not inside the box.
                        composer.p(true);
                        MainNavigation.BottomBar(route, callback, composer, 0);
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                // Track options are drawn in a column with no modifier, one ChannelListItem per
                // entry.
                List list = (List) mainValue;
                AppColors appColors = (AppColors) extraValue;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (composer2.N(changed2 & 1, (changed2 & 3) != 2)) {
                    ColumnMeasure columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.T);
                    ComposeScope columnLocalMap = composer2.l();
                    Modifier columnModifier = ModifierMaterializer.materialize(EmptyModifier.INSTANCE, composer2);
                    UiNode.companion.getClass();
                    NodeFactory columnFactory = UiNodeOps.factory;
                    composer2.Z();
                    if (composer2.S) {
                        composer2.k(columnFactory);
                    } else {
                        composer2.j0();
                    }
                    ComposeOps.set(columnPolicy, UiNodeOps.setMeasurePolicy, composer2);
                    ComposeOps.set(columnLocalMap, UiNodeOps.setLocalMap, composer2);
                    NodeSetter columnKeySetter = UiNodeOps.setKeyHash;
                    if (composer2.S || !Intrinsics.areEqual(composer2.K(), Integer.valueOf(columnKeyHash))) {
                        ModelHashHelper.applyKeyHash(columnKeyHash, composer2, columnKeyHash, columnKeySetter);
                    }
                    ComposeOps.set(columnModifier, UiNodeOps.setModifier, composer2);
                    // An empty list shows a notice; otherwise an empty group with a different key
                    // is opened, so p(false) below always has a group to close.
                    if (list.isEmpty()) {
                        composer2.V(1168914633);
                        TextComposable.Text("No alternative tracks in this stream.", null, AppColorValues.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                    } else {
                        composer2.V(1852402056);
                    }
                    composer2.p(false);
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    if (flagValue) {
                        composer2.V(1168918155);
                        Iterable tracks = list;
                        // "Off" counts as selected only when no track is selected. With [A
                        // unselected, B selected] the loop stops at B and gives false; with an
                        // empty list it stays true.
                        boolean offSelected = true;
                        if (!list.isEmpty()) {
                            Iterator iterator = tracks.iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (((TrackOption2) iterator.next()).selected) {
                                        offSelected = false;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        long accent = appColors.accent;
                        // The cached action from K() is reused unless callback changed or the slot
                        // is still empty, and a new action is stored with g0.
                        boolean callbackChanged = composer2.f(callback);
                        Object offAction = composer2.K();
                        if (callbackChanged || offAction == empty) {
                            offAction = new CallbackAction(4, callback);
                            composer2.g0(offAction);
                        }
                        // The "Off" row shows the accent colour when it is selected; its action is
                        // built from callback alone, without a track.
                        LiveTvScreenKt.ChannelListItem("Off", offSelected, accent, (Function0) offAction, composer2, 6);
                    } else {
                        composer2.V(1852402056);
                    }
                    composer2.p(false);
                    composer2.V(1168921545);
                    // Each track gets a row showing its label and selected state, with an action
                    // built from callback and that track.
                    for (TrackOption2 track : (List<TrackOption2>) list) {
                        String label = track.label;
                        boolean selected = track.selected;
                        long trackAccent = appColors.accent;
                        // The non-short-circuit | makes both f() checks run every time, so each
                        // iteration reads the same number of slots.
                        boolean inputsChanged = composer2.f(callback) | composer2.f(track);
                        Object trackAction = composer2.K();
                        if (inputsChanged || trackAction == empty) {
                            trackAction = new SwitchTask(20, callback, track);
                            composer2.g0(trackAction);
                        }
                        LiveTvScreenKt.ChannelListItem(label, selected, trackAccent, (Function0) trackAction, composer2, 0);
                    }
                    // p(false) closes the loop group and p(true) closes the column node opened
                    // above.
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                String title = (String) mainValue;
                String subtitle = (String) extraValue;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // SettingsItem gets a fixed flag value from updateChangedFlags, not one derived
                // from changedArg, and there is no skip check on this path.
                int settingsChanged = ComposeOps.updateChangedFlags(55);
                SettingsComponentsKt.SettingsItem(title, subtitle, flagValue, callback, composer3, settingsChanged);
                return unit;
        }
    }
}
