/*
 * Content bodies for three settings sections, chosen by kind. Kind 0 builds appearance controls:
 * accent choices, three toggles and an interface-size slider. Kind 1 builds a row of picture
 * aspect buttons, and any other value builds the adult-content toggle and a reload button. Every
 * control reads its current value from the UiSettings in settingsState and sends changes to the
 * view model through callbacks kept in the composer's remembered slots. Because rememberedValue
 * takes no key, slots are matched by position, so the sequence of remember blocks in a branch must
 * stay the same on every pass.
 */
package app.settings2;

import app.compose.applier.ComposeScope;
import app.compose.applier.Composer;
import app.compose.applier.ComposerKt;
import app.compose.applier.EmptyMarker;
import app.compose.applier.MutableFloatState;
import app.compose.applier.ObservableState;
import app.compose.applier.StateHolder;
import app.compose.applier.Updater;

import app.settings.AccentColor;
import app.settings.AspectRatio;
import app.settings.UiSettings;

import base.Unit;

import callbacks.TaggedAction;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import graphics.ColorValues;

import handlers.ValueChangeCallback;

import helpers.ModelHashHelper;

import icons.MiscIcons;

import intrinsics.Intrinsics;

import layout.Arrangement;
import layout.ArrangementPolicy;
import layout.BoxLayout;
import layout.SpacerKt;

import material.ColorScheme;
import material.LocalColorScheme;
import material.LocalTypography;
import material.SliderColors;
import material.SliderComponent;
import material.SliderDefaults;
import material.TextComposable;
import material.Typography;

import ranges.FloatRange;

import reflect.ReferenceAdapter;

import strings.Formatter;

import text.TextStyle;

import theme.AppColorValues;
import theme.AppColors;
import theme.AppTheme;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierComposed;

import ui.node.ComposeNode;
import ui.node.NodeConstructor;

import widgets.Buttons;

public final class SettingsSection implements Function2 {
    /**
     * Set by SettingsScreen to 0, 1 or 2; any value other than 0 and 1 falls to the default
     * branch.
     */
    public final int kind;
    public final SettingsViewModel viewModel;
    /**
     * Read as UiSettings each time a control needs a value, rather than once per invoke.
     */
    public final ObservableState settingsState;

    public SettingsSection(SettingsViewModel settingsViewModel, ObservableState observableState, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
        this.settingsState = observableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Marker that rememberedValue returns for a slot never written; each remember block below
        // tests against it to build its callback on first composition.
        EmptyMarker empty = ComposerKt.Empty;
        final ObservableState observableState = this.settingsState;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    TextStyle textStyle = ((Typography) composer.consume(LocalTypography.INSTANCE)).accentStyle;
                    TextComposable.Text("Accent", null, AppColorValues.dimColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, 10), composer);
                    // The accent choices share one row node spaced by 12, which the endGroup(true)
                    // after the loop closes.
                    ArrangementPolicy arrangementPolicyMeasure = BoxLayout.measure(Arrangement.spaced(12), Alignments.CenterVertically, composer, 6);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ComposeScope composeScopeCurrentScope = composer.currentScope();
                    Modifier modifierMaterialize = ModifierComposed.materialize(modifier, composer);
                    NodeConstructor nodeConstructor = ComposeNode.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(arrangementPolicyMeasure, ComposeNode.SetMeasurePolicy, composer);
                    Updater.set(composeScopeCurrentScope, ComposeNode.SetDensity, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        ModelHashHelper.reconcile(hashCode, composer, hashCode, ComposeNode.SetKey);
                    }
                    Updater.set(modifierMaterialize, ComposeNode.SetModifier, composer);
                    // The loop runs inside its own group, closed with endGroup(false), so its
                    // repeated remember blocks live in a group of their own.
                    composer.startGroup(1283397643);
                    final SettingsViewModel settingsViewModel = this.viewModel;
                    for (AccentColor accentColor : (Iterable<AccentColor>) AccentColor.entries) {
                        // An accent is selected when it is the same enum constant as the stored
                        // accent; identity comparison works for enum entries.
                        boolean z = accentColor == ((UiSettings) observableState.getValue()).accent;
                        // The callback is rebuilt when the view model or this entry's ordinal
                        // changes. The checks are combined with | rather than ||, so both are
                        // always called and each records its value.
                        boolean zChanged = composer.changed(settingsViewModel) | composer.changedInt(accentColor.ordinal());
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged || objRememberedValue == empty) {
                            // TaggedAction 25 carries the view model and this accent, and the
                            // switch row invokes it when tapped.
                            objRememberedValue = new TaggedAction(25, settingsViewModel, accentColor);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        SettingsComponentsKt.SwitchRow(accentColor, z, (Function0) objRememberedValue, composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, 8), composer);
                    // Each toggle reads its flag from settings and gets a ReferenceAdapter naming
                    // a SettingsViewModel method that takes a boolean and returns a Job, here
                    // amoled. The adapter is rebuilt only when the view model changes.
                    final boolean z2 = ((UiSettings) observableState.getValue()).amoled;
                    boolean zChanged2 = composer.changed(settingsViewModel);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == empty) {
                        ReferenceAdapter amoledAdapter = new ReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "amoled", "amoled(Z)Lkotlinx/coroutines/Job;", 8, 10);
                        composer.updateRememberedValue(amoledAdapter);
                        objRememberedValue2 = amoledAdapter;
                    }
                    SettingsComponentsKt.SettingsItem("Pure black (AMOLED)", "Deeper blacks on OLED screens", z2, (Function1) objRememberedValue2, composer, 54);
                    final boolean z3 = ((UiSettings) observableState.getValue()).compactList;
                    boolean zChanged3 = composer.changed(settingsViewModel);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == empty) {
                        // Same pattern, bound to SettingsViewModel.compact.
                        ReferenceAdapter compactAdapter = new ReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "compact", "compact(Z)Lkotlinx/coroutines/Job;", 8, 11);
                        composer.updateRememberedValue(compactAdapter);
                        objRememberedValue3 = compactAdapter;
                    }
                    SettingsComponentsKt.SettingsItem("Compact channel list", "Fit more channels on screen", z3, (Function1) objRememberedValue3, composer, 54);
                    final boolean z4 = ((UiSettings) observableState.getValue()).showNumbers;
                    boolean zChanged4 = composer.changed(settingsViewModel);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == empty) {
                        // Same pattern, bound to SettingsViewModel.numbers; this toggle passes no
                        // subtitle.
                        ReferenceAdapter numbersAdapter = new ReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "numbers", "numbers(Z)Lkotlinx/coroutines/Job;", 8, 12);
                        composer.updateRememberedValue(numbersAdapter);
                        objRememberedValue4 = numbersAdapter;
                    }
                    SettingsComponentsKt.SettingsItem("Show channel numbers", null, z4, (Function1) objRememberedValue4, composer, 54);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, 6), composer);
                    // The local slider value is keyed on the stored uiScale. On first composition,
                    // or when the stored scale changes, a new MutableFloatState is seeded from it.
                    // Otherwise the existing one keeps whatever value was last set on it.
                    boolean zChangedScale = composer.changedFloat(((UiSettings) observableState.getValue()).uiScale);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChangedScale || objRememberedValue5 == empty) {
                        final float f = ((UiSettings) observableState.getValue()).uiScale;
                        objRememberedValue5 = new MutableFloatState(f);
                        composer.updateRememberedValue(objRememberedValue5);
                    }
                    final MutableFloatState mutableFloatState = (MutableFloatState) objRememberedValue5;
                    // The label shows the local value as a whole number of percent, truncated by
                    // the int cast; for example, 0.8 becomes 80.
                    TextComposable.Text(Formatter.join((int) (mutableFloatState.getFloatValue() * 100), "Interface size  ", "%"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(LocalTypography.INSTANCE)).labelStyle, composer, 0, 0, 131070);
                    final float floatValue = mutableFloatState.getFloatValue();
                    FloatRange floatRange = new FloatRange(0.8f, 1.3f);
                    SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                    StateHolder stateHolder = AppTheme.LocalAppColors;
                    // Thumb and active track both take the theme's primary colour. Every other
                    // slot starts from ColorValues.Unspecified and is resolved by the checks
                    // below.
                    long j2 = ((AppColors) composer.consume(stateHolder)).primary;
                    long j3 = ((AppColors) composer.consume(stateHolder)).primary;
                    long j4 = ColorValues.Unspecified;
                    SliderColors sliderColorsColors = SliderDefaults.colors((ColorScheme) composer.consume(LocalColorScheme.INSTANCE));
                    // 16L marks an unspecified colour, which falls back to the slider defaults
                    long thumbColor = j2 == 16L ? sliderColorsColors.thumbColor : j2;
                    long activeTrackColor = j3 == 16L ? sliderColorsColors.activeTrackColor : j3;
                    long activeTickColor = j4 != 16L ? j4 : sliderColorsColors.activeTickColor;
                    long inactiveTrackColor = j4 != 16L ? j4 : sliderColorsColors.inactiveTrackColor;
                    long inactiveTickColor = j4 != 16L ? j4 : sliderColorsColors.inactiveTickColor;
                    long disabledThumbColor = j4 != 16L ? j4 : sliderColorsColors.disabledThumbColor;
                    long disabledActiveTrackColor = j4 != 16L ? j4 : sliderColorsColors.disabledActiveTrackColor;
                    long disabledActiveTickColor = j4 != 16L ? j4 : sliderColorsColors.disabledActiveTickColor;
                    long disabledInactiveTrackColor = j4 != 16L ? j4 : sliderColorsColors.disabledInactiveTrackColor;
                    long disabledInactiveTickColor = j4 == 16L ? sliderColorsColors.disabledInactiveTickColor : j4;
                    // The colour set is rebuilt on every pass rather than remembered.
                    final SliderColors sliderColors = new SliderColors(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor,
                            inactiveTickColor, disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor,
                            disabledInactiveTrackColor, disabledInactiveTickColor);
                    // onValueChange is remembered per MutableFloatState instance, so it is rebuilt
                    // exactly when a new local state is seeded from a changed uiScale.
                    boolean zChanged5 = composer.changedInstance(mutableFloatState);
                    Object objRememberedValue6 = composer.rememberedValue();
                    if (zChanged5 || objRememberedValue6 == empty) {
                        objRememberedValue6 = new ValueChangeCallback(13, mutableFloatState);
                        composer.updateRememberedValue(objRememberedValue6);
                    }
                    Function1 onValueChange = (Function1) objRememberedValue6;
                    // TaggedAction 26 holds the view model and the local state and is rebuilt when
                    // either changes. It is the Function0 the slider receives after the range.
                    boolean zChanged6 = composer.changed(settingsViewModel) | composer.changedInstance(mutableFloatState);
                    Object objRememberedValue7 = composer.rememberedValue();
                    if (zChanged6 || objRememberedValue7 == empty) {
                        objRememberedValue7 = new TaggedAction(26, settingsViewModel, mutableFloatState);
                        composer.updateRememberedValue(objRememberedValue7);
                    }
                    // The slider gets the local value rather than the stored uiScale, so its
                    // position comes from the local state.
                    SliderComponent.slider(floatValue, onValueChange, null, false, floatRange, 9, (Function0) objRememberedValue7, sliderColors, null, composer, 196608);
                    // Kind 0 returns inside the run branch, so the skip below is reached only when
                    // shouldRun is false.
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextStyle textStyle2 = ((Typography) composer2.consume(LocalTypography.INSTANCE)).accentStyle;
                    TextComposable.Text("Default picture mode", null, AppColorValues.dimColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 6, 0, 131066);
                    float f = 10;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, f), composer2);
                    // The aspect buttons sit in one row, spaced by the same 10 as the spacer
                    // above.
                    ArrangementPolicy arrangementPolicyMeasure2 = BoxLayout.measure(Arrangement.spaced(f), Alignments.CenterVertically, composer2, 6);
                    int hashCode2 = Long.hashCode(composer2.compositeKeyHash);
                    ComposeScope composeScopeCurrentScope2 = composer2.currentScope();
                    Modifier modifierMaterialize3 = ModifierComposed.materialize(modifier, composer2);
                    NodeConstructor nodeConstructor2 = ComposeNode.Constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(arrangementPolicyMeasure2, ComposeNode.SetMeasurePolicy, composer2);
                    Updater.set(composeScopeCurrentScope2, ComposeNode.SetDensity, composer2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode2)) {
                        ModelHashHelper.reconcile(hashCode2, composer2, hashCode2, ComposeNode.SetKey);
                    }
                    Updater.set(modifierMaterialize3, ComposeNode.SetModifier, composer2);
                    // As with the accents, the loop runs inside its own group, closed with
                    // endGroup(false) before endGroup(true) closes the row.
                    composer2.startGroup(-1248537534);
                    for (AspectRatio aspectRatio : (Iterable<AspectRatio>) AspectRatio.entries) {
                        String str = aspectRatio.label;
                        // Marks the button whose entry is the stored aspect; every entry still
                        // gets a button.
                        boolean selected = aspectRatio == ((UiSettings) observableState.getValue()).aspect;
                        SettingsViewModel settingsViewModel = this.viewModel;
                        boolean zChanged = composer2.changed(settingsViewModel) | composer2.changedInt(aspectRatio.ordinal());
                        Object objRememberedValue7 = composer2.rememberedValue();
                        if (zChanged || objRememberedValue7 == empty) {
                            // TaggedAction 24 carries the view model and this aspect, rebuilt when
                            // the view model or the entry's ordinal changes.
                            objRememberedValue7 = new TaggedAction(24, settingsViewModel, aspectRatio);
                            composer2.updateRememberedValue(objRememberedValue7);
                        }
                        SettingsComponentsKt.ActionButton(str, selected, (Function0) objRememberedValue7, composer2, 0);
                    }
                    composer2.endGroup(false);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldRun(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // This branch opens no layout node of its own, so it has no endGroup; its
                    // toggle and button are emitted directly into the caller's content.
                    final boolean z5 = ((UiSettings) observableState.getValue()).showAdult;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    boolean zChanged6 = composer3.changed(settingsViewModel);
                    Object objRememberedValue8 = composer3.rememberedValue();
                    if (zChanged6 || objRememberedValue8 == empty) {
                        // Bound to SettingsViewModel.adult and rebuilt only when the view model
                        // changes.
                        ReferenceAdapter adultAdapter = new ReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "adult", "adult(Z)Lkotlinx/coroutines/Job;", 8, 13);
                        composer3.updateRememberedValue(adultAdapter);
                        objRememberedValue8 = adultAdapter;
                    }
                    SettingsComponentsKt.SettingsItem("Show adult content", "Adult movies, series and categories are hidden by default", z5, (Function1) objRememberedValue8, composer3, 54);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.d(modifier, 8), composer3);
                    boolean zChanged7 = composer3.changed(settingsViewModel);
                    Object objRememberedValue9 = composer3.rememberedValue();
                    if (zChanged7 || objRememberedValue9 == empty) {
                        // ViewModelLaunch kind 1 starts SettingsTask kind 1 on the container's app
                        // scope, not this screen's.
                        objRememberedValue9 = new ViewModelLaunch(settingsViewModel, 1);
                        composer3.updateRememberedValue(objRememberedValue9);
                    }
                    Buttons.iconButton("Reload movies & series", (Function0) objRememberedValue9, null, MiscIcons.refresh(), composer3, 6, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
