/*
 * Composable body for the settings screen, with kind picking one of two layouts. Kind 0 emits a
 * column holding the title and a second, evenly spaced column of five sections. The first three
 * sections delegate to SettingsSection kinds 0 to 2, and the fourth to a new kind 1 instance of
 * this class. Kind 1 renders the device and portal rows from its two state holders, then a row
 * with a link button calling onLinkAction and a refresh button backed by ViewModelLaunch kind 0.
 * Both kinds skip their whole body when the composer reports nothing to redo.
 */
package app.settings2;

import app.compose.applier.ComposeScope;
import app.compose.applier.Composer;
import app.compose.applier.ComposerKt;
import app.compose.applier.MutableValueState;
import app.compose.applier.ObservableState;
import app.compose.applier.Updater;

import app.navigation2.NavIcons;

import app.settings.UiSettings;

import base.Unit;

import device.DeviceInfo;

import functions.Function0;
import functions.Function2;

import helpers.ModelHashHelper;

import icons.MiscIcons;

import intrinsics.Intrinsics;

import lambdas.ComposableLambda;

import layout.Arrangement;
import layout.ArrangementPolicy;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasure;
import layout.SpacerKt;
import layout.VerticalArrangement;

import material.LocalTypography;
import material.TextComposable;
import material.Typography;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierComposed;

import ui.node.ComposeNode;
import ui.node.NodeConstructor;
import ui.node.NodeSetter;

import vector.ImageVector;

import widgets.Buttons;

public final class SettingsScreen implements Function2 {
    /**
     * 0 for the full screen, 1 for the device and portal section; invoke treats any value other
     * than 0 as the kind 1 layout.
     */
    public final int kind;
    public final ObservableState deviceState;
    public final ObservableState settingsState;
    public final Function0 onLinkAction;
    public final SettingsViewModel viewModel;

    // For the whole screen (kind 0) deviceState holds the settings and settingsState the device info;
    // they are passed on swapped to the "Device & portal" section.
    public SettingsScreen(SettingsViewModel settingsViewModel, MutableValueState mutableValueState, MutableValueState mutableValueState2, Function0 function0) {
        this.kind = 0;
        this.viewModel = settingsViewModel;
        this.deviceState = mutableValueState;
        this.settingsState = mutableValueState2;
        this.onLinkAction = function0;
    }

    /**
     * Constructor for kind 1, whose parameter order differs from the kind 0 constructor. Its first
     * state is read as DeviceInfo and its second as UiSettings.
     */
    public SettingsScreen(ObservableState observableState, ObservableState observableState2, Function0 function0, SettingsViewModel settingsViewModel) {
        this.kind = 1;
        this.deviceState = observableState;
        this.settingsState = observableState2;
        this.onLinkAction = function0;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the flags equal 2, the second argument is false. If
                // shouldRun then returns false, skipToGroupEnd keeps the previous output.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Modifier baseModifier = android.support.v4.media.session.b_2.T(androidx.compose.foundation.layout.c_2.c,
                            android.support.v4.media.session.b_2.S(composer), true);
                    float f = 16;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, f);
                    VerticalArrangement top = Arrangement.Top;
                    HorizontalAlignment start = Alignments.Start;
                    ColumnMeasure columnMeasure = ColumnLayout.measure(top, start, composer, 0);
                    // The composite key hash is folded to an int and stored on the node below, but
                    // only when inserting or when the remembered hash differs.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ComposeScope currentScope = composer.currentScope();
                    Modifier materialized = ModifierComposed.materialize(paddedModifier, composer);
                    NodeConstructor nodeConstructor = ComposeNode.Constructor;
                    // Opens the outer column node. When the composer is inserting, a new node is
                    // built; otherwise the existing one is reused. The setters that follow apply
                    // to this node, so they come before any child is emitted.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNode.SetMeasurePolicy;
                    Updater.set(columnMeasure, setMeasurePolicy, composer);
                    NodeSetter setDensity = ComposeNode.SetDensity;
                    Updater.set(currentScope, setDensity, composer);
                    NodeSetter setKey = ComposeNode.SetKey;
                    // Re-keys the node only when it is new or the stored hash differs, avoiding a
                    // redundant write on every recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        ModelHashHelper.reconcile(hashCode, composer, hashCode, setKey);
                    }
                    NodeSetter setModifier = ComposeNode.SetModifier;
                    Updater.set(materialized, setModifier, composer);
                    TextComposable.Text("Settings", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((Typography) composer.consume(LocalTypography.INSTANCE)).headlineStyle, composer, 6, 0, 131070);
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // Separates the title from the sections, using the same value 16 as the outer
                    // modifier and the section spacing.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, f), composer);
                    // The sections column gets its own modifier built from 720. Its node opens
                    // inside the outer one, so both stay open until the two endGroup calls at the
                    // end.
                    Modifier widthModifier = androidx.compose.foundation.layout.c_2.m(modifier, 720);
                    ColumnMeasure sectionsMeasure = ColumnLayout.measure(Arrangement.spaced(f), start, composer, 6);
                    int sectionsHashCode = Long.hashCode(composer.compositeKeyHash);
                    ComposeScope sectionsScope = composer.currentScope();
                    Modifier sectionsModifier = ModifierComposed.materialize(widthModifier, composer);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(sectionsMeasure, setMeasurePolicy, composer);
                    Updater.set(sectionsScope, setDensity, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), sectionsHashCode)) {
                        ModelHashHelper.reconcile(sectionsHashCode, composer, sectionsHashCode, setKey);
                    }
                    Updater.set(sectionsModifier, setModifier, composer);
                    SettingsViewModel viewModel = this.viewModel;
                    ObservableState state = this.deviceState;
                    // Each section's content lambda gets a fixed key so its identity survives
                    // recomposition. The first three share viewModel and this.deviceState and
                    // differ only in SettingsSection kind.
                    SettingsComponentsKt.Section("Appearance", ComposableLambda.composableLambda(-528958905, new SettingsSection(viewModel, state, 0), composer), composer, 54);
                    SettingsComponentsKt.Section("Player", ComposableLambda.composableLambda(-1945493186, new SettingsSection(viewModel, state, 1), composer), composer, 54);
                    SettingsComponentsKt.Section("Content", ComposableLambda.composableLambda(-2059103681, new SettingsSection(viewModel, state, 2), composer), composer, 54);
                    // settingsState goes first, making it the nested instance's deviceState; the
                    // same onLinkAction and view model are passed through unchanged.
                    SettingsComponentsKt.Section("Device & portal", ComposableLambda.composableLambda(2122253120, new SettingsScreen(this.settingsState, state, onLinkAction, viewModel), composer), composer, 54);
                    // The About section uses a single shared content value instead of building a
                    // lambda here.
                    SettingsComponentsKt.Section("About", SettingsComponentsKt.AboutContent, composer, 54);
                    // The first call closes the sections column and the second closes the outer
                    // column, in reverse of their opening. The count must match the two startNode
                    // calls above.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ObservableState deviceState = this.deviceState;
                    // Device info may be null until it has been read, and either field may be
                    // null, so both rows fall back to an ellipsis.
                    DeviceInfo deviceInfo = (DeviceInfo) deviceState.getValue();
                    String deviceKey = "\u2026";
                    String macAddress;
                    if (deviceInfo == null || (macAddress = deviceInfo.macAddress) == null) {
                        macAddress = "\u2026";
                    }
                    SettingsComponentsKt.InfoRow("MAC address", macAddress, composer, 6);
                    // The holder is read again rather than reusing deviceInfo. A null holder or
                    // null key keeps the ellipsis preset on deviceKey.
                    DeviceInfo deviceInfo2 = (DeviceInfo) deviceState.getValue();
                    if (deviceInfo2 != null) {
                        String key = deviceInfo2.deviceKey;
                        if (key != null) {
                            deviceKey = key;
                        }
                    }
                    SettingsComponentsKt.InfoRow("Device key", deviceKey, composer, 6);
                    ObservableState settingsState = this.settingsState;
                    // Settings are cast and dereferenced without a null check, so this section
                    // expects the settings state to already hold a value.
                    SettingsComponentsKt.InfoRow("Portal", ((UiSettings) settingsState.getValue()).portalUrl, composer, 6);
                    // activated drives both this status text and the link button's label below.
                    SettingsComponentsKt.InfoRow("Status", ((UiSettings) settingsState.getValue()).activated ? "Linked" : "Not linked", composer, 6);
                    float f = 10;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, f), composer);
                    // A horizontal row of the two buttons, spaced by the same 10 as the spacer
                    // above. Only one node opens here, so one endGroup closes it.
                    ArrangementPolicy rowMeasure = BoxLayout.measure(Arrangement.spaced(f), Alignments.CenterVertically, composer, 6);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ComposeScope currentScope = composer.currentScope();
                    Modifier materialized = ModifierComposed.materialize(modifier, composer);
                    NodeConstructor nodeConstructor = ComposeNode.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(rowMeasure, ComposeNode.SetMeasurePolicy, composer);
                    Updater.set(currentScope, ComposeNode.SetDensity, composer);
                    NodeSetter setKey = ComposeNode.SetKey;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        ModelHashHelper.reconcile(hashCode, composer, hashCode, setKey);
                    }
                    Updater.set(materialized, ComposeNode.SetModifier, composer);
                    String linkLabel = ((UiSettings) settingsState.getValue()).activated ? "Re-sync from portal" : "Link device";
                    ImageVector linkIcon = NavIcons.link();
                    Buttons.iconButton(linkLabel, onLinkAction, null, linkIcon, composer, 0, 4);
                    SettingsViewModel viewModel = this.viewModel;
                    // A new ViewModelLaunch is built only on first composition or when the view
                    // model instance changes, so the button keeps the same callback across
                    // recompositions.
                    boolean changed = composer.changed(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerKt.Empty) {
                        remembered = new ViewModelLaunch(viewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // Tapping starts SettingsTask kind 0 on the container's app scope through
                    // ViewModelLaunch.
                    Buttons.iconButton("Refresh TV guide", (Function0) remembered, null, MiscIcons.refresh(), composer, 6, 4);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
