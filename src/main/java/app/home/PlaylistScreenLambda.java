/*
 * PlaylistScreenLambda is a three-argument composable callback, and its body is chosen by kind.
 * Kind 0 fills a dropdown with one item per playlist. Kind 1 lays out the activation screen inside
 * BoxWithConstraints, as a wide row or a narrow column. Any other kind draws a gradient bar inside
 * AnimatedVisibility with an icon button, a title and an optional subtitle. The four captured
 * fields hold different types for each kind, and g casts them to those types, so a constructor
 * call whose kind does not match its arguments fails with ClassCastException.
 */
package app.home;

import androidx.compose.foundation.layout.LayoutWeightElement;

import animation.AnimatedVisibilityScope;

import app.activation.ActivationScreenKt;
import app.activation.ActivationState;
import app.activation.PlaylistViewModel;
import app.compose.applier.ComposeScope;
import app.compose.applier.Composer;
import app.compose.applier.ComposerCompanion;
import app.compose.applier.CompositionLocal;
import app.compose.applier.Empty;
import app.compose.applier.MutableState;
import app.compose.applier.State;
import app.compose.applier.Updater;
import app.livetv.ComposableSingletons$LiveTvScreenKt;
import app.playlist.PlaylistEntity;
import app.theme.AppColors;

import java.util.List;

import functions.Function0;
import functions.Function1;
import functions.Function3;

import jvm.Intrinsics;

import core.Unit;

import text.TextStyle;

import material.Button;
import material.DropdownMenuItemKt;
import material.TextKt;
import material.Typography;
import material.TypographyKt;

import layout.Arrangement;
import layout.BoxLayout;
import layout.BoxWithConstraintsScope;
import layout.ColumnKt;
import layout.ColumnMeasure;
import layout.DropdownMenuScope;
import layout.RowMeasure;
import layout.SpacerKt;

import check.Preconditions;
import common.ComposeUtils;
import helpers.ModelHashHelper;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import node.ComposeUiNodeFactory;
import node.ComposeUiNodeSetter;
import node.ComposeUiNodeSetters;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import brush.BrushFactory;

import collections.ListUtils;

import graphics.ColorValues;

import callbacks.PlaylistSelectLambda;

import handlers.CallbackLambda;
import handlers.DropdownItemLambda;

/**
 * The first three arguments of g arrive untyped and are cast on entry: the receiver scope, the
 * Composer and an Integer of flags.
 */
public final class PlaylistScreenLambda implements Function3 {

    /**
     * Picks the branch in g: 0 and 1 have their own cases, and every other value falls to the
     * default case.
     */
    public final int kind;
    /**
     * Holds the playlist List for kind 0, the PlaylistViewModel for kind 1 and the Function0 run
     * by the icon button for the default kind.
     */
    public final Object value;
    /**
     * Holds the Function1 given to each item's select lambda for kind 0, the Function0 passed on
     * to ActivationPanel for kind 1 and the State holding the title string for the default kind.
     */
    public final Object callback;
    /**
     * Read through getValue as an ActivationState for kind 1 and as a nullable subtitle String for
     * the default kind; kind 0 passes it to PlaylistSelectLambda.
     */
    public final State viewModel;
    /**
     * Holds the selected PlaylistEntity for kind 0, the MutableState captured by CallbackLambda
     * for kind 1 and the AppColors for the default kind.
     */
    public final Object state;

    public PlaylistScreenLambda(Object value, Object callback, MutableState mutableState, Object state, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.viewModel = mutableState;
        this.state = state;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    Iterable playlists = (List) this.value;
                    Function1 function1 = (Function1) this.callback;
                    MutableState mutableState = (MutableState) this.viewModel;
                    PlaylistEntity selected = (PlaylistEntity) this.state;
                    DropdownMenuScope dropdownMenuScope = (DropdownMenuScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    Intrinsics.f(dropdownMenuScope, "$this$DropdownMenu");
                    // The second argument is false only when bit 16 is set and bit 1 is clear. For
                    // example, 16 gives false and 17 gives true. On the false path, Q is called
                    // and no items are emitted.
                    if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                        // Items appear in the list's iteration order, and an empty list emits no
                        // items.
                        for (PlaylistEntity playlistEntity : (Iterable<PlaylistEntity>) playlists) {
                            // The label is RemovePlaylistTextLambda kind 0, which shows only the
                            // playlist's name.
                            ComposableLambda label = ComposableLambdaKt.d(-1556149787, new RemovePlaylistTextLambda(playlistEntity, 0), composer);
                            // The non-short-circuit | runs both f calls on every pass, so the
                            // check on the playlist still runs when the check on the callback
                            // already reports true.
                            boolean zF = composer.f(function1) | composer.f(playlistEntity);
                            Object objK = composer.K();
                            // A new select lambda is built only when either check is true or K
                            // returns EMPTY. Otherwise the object returned by K is reused as the
                            // click handler.
                            if (zF || objK == ComposerCompanion.EMPTY) {
                                objK = new PlaylistSelectLambda(function1, playlistEntity, mutableState, 2);
                                composer.g0(objK);
                            }
                            // The trailing slot uses DropdownItemLambda kind 8, which gets both
                            // this item and the selected playlist.
                            DropdownMenuItemKt.DropdownMenuItem(label, (Function0) objK, null, null, ComposableLambdaKt.d(-1824392095, new DropdownItemLambda(8, playlistEntity, selected), composer), false, null, null, composer, 24582, 492);
                        }
                    } else {
                        composer.Q();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.value;
                    Function0 function0 = (Function0) this.callback;
                    State activationState = (MutableState) this.viewModel;
                    MutableState mutableState = (MutableState) this.state;
                    BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue2 = (Integer) obj3;
                    Intrinsics.f(boxWithConstraintsScope, "$this$BoxWithConstraints");
                    // The bits under mask 6 are filled in only when the caller left them zero. For
                    // example, with flags 0, they become 4 when f reports true for the scope and 2
                    // when it reports false.
                    if ((intValue2 & 6) == 0) {
                        intValue2 |= composer2.f(boxWithConstraintsScope) ? 4 : 2;
                    }
                    // As in kind 0, but with mask 19 and value 18. For example, 18 gives false and
                    // 19 gives true; the else branch calls only Q.
                    if (composer2.N(intValue2 & 1, (intValue2 & 19) != 18)) {
                        // The float returned by a() is compared with 760. A result of 760 or more,
                        // such as 800, gives compare >= 0 and the row layout; 759.5 gives -1 and
                        // the column layout.
                        int compare = Float.compare(boxWithConstraintsScope.a(), 760);
                        ModifierCompanion companion4 = ModifierCompanion.INSTANCE;
                        Empty empty3 = ComposerCompanion.EMPTY;
                        if (compare >= 0) {
                            composer2.V(1636448250);
                            Modifier modifierL = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 56, 32);
                            VerticalAlignment vertical = Alignment.s;
                            // The row spaces its children with Arrangement.g(48) and aligns them
                            // vertically with Alignment.s.
                            RowMeasure rowMeasure = BoxLayout.rowMeasurePolicy(Arrangement.g(48), vertical, composer2, 54);
                            // The hash is read before the node is emitted and is checked against
                            // the value from K further down.
                            int hashCode = Long.hashCode(composer2.T);
                            ComposeScope composeScopeL = composer2.l();
                            Modifier modifierC3 = ComposedModifierKt.c(modifierL, composer2);
                            ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeSetters.factory;
                            // When S is true, a node comes from the factory through k; otherwise
                            // j0 is called and the factory is not used.
                            composer2.Z();
                            if (composer2.S) {
                                composer2.k(composeUiNodeFactory);
                            } else {
                                composer2.j0();
                            }
                            ComposeUiNodeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
                            // The setters run in a fixed order: measure policy, local map, key
                            // hash and then modifier. The key hash is applied only when S is true
                            // or K differs from the stored hash.
                            Updater.v(rowMeasure, setMeasurePolicy, composer2);
                            ComposeUiNodeSetter setLocalMap = ComposeUiNodeSetters.setLocalMap;
                            Updater.v(composeScopeL, setLocalMap, composer2);
                            ComposeUiNodeSetter setKeyHash = ComposeUiNodeSetters.setKeyHash;
                            if (composer2.S || !Intrinsics.b(composer2.K(), hashCode)) {
                                ModelHashHelper.applyHash(hashCode, composer2, hashCode, setKeyHash);
                            }
                            ComposeUiNodeSetter setModifier = ComposeUiNodeSetters.setModifier;
                            Updater.v(modifierC3, setModifier, composer2);
                            if (!(1.0F > 0.0)) {
                                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                            }
                            // Weight 1.0 with fill true makes this column take the row width left
                            // over beside the activation panel.
                            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                            ColumnMeasure columnMeasureB = ColumnKt.a(Arrangement.c, Alignment.u, composer2, 0);
                            int hashCode1 = Long.hashCode(composer2.T);
                            ComposeScope composeScopeL2 = composer2.l();
                            Modifier modifierC4 = ComposedModifierKt.c(layoutWeightElement, composer2);
                            composer2.Z();
                            if (composer2.S) {
                                composer2.k(composeUiNodeFactory);
                            } else {
                                composer2.j0();
                            }
                            Updater.v(columnMeasureB, setMeasurePolicy, composer2);
                            Updater.v(composeScopeL2, setLocalMap, composer2);
                            if (composer2.S || !Intrinsics.b(composer2.K(), hashCode1)) {
                                ModelHashHelper.applyHash(hashCode1, composer2, hashCode1, setKeyHash);
                            }
                            Updater.v(modifierC4, setModifier, composer2);
                            // The wide layout stacks, in order, a 40 by 48 logo, a 20 spacer, the
                            // tagline, a 16 spacer and the activation info, all inside the
                            // weighted column.
                            ComposeUtils.logo(40, 48, null, composer2);
                            SpacerKt.d(androidx.compose.foundation.layout.c_2.d(companion4, 20), composer2);
                            TextStyle titleStyle = ((Typography) composer2.j(TypographyKt.a)).c;
                            // The tagline has a 44 sp font size and a 50 sp line height, and its
                            // style is field c of the current Typography.
                            TextKt.b("Your channels.\nYour fire.", null, 0L, ComposeUtils.sp(44), null, null, 0L, null, ComposeUtils.sp(50), 0, false, 0, 0, titleStyle, composer2, 24582, 48, 129006);
                            SpacerKt.d(androidx.compose.foundation.layout.c_2.d(companion4, 16), composer2);
                            // In this layout the info sits above the panel's column position, to
                            // its left. The narrow layout puts the info below the panel instead.
                            ActivationScreenKt.ActivationInfo(((ActivationState) activationState.getValue()).info, null, composer2, 0, 2);
                            composer2.p(true);
                            ActivationState activation = (ActivationState) activationState.getValue();
                            // The dismiss callback, CallbackLambda kind 14 over mutableState, is
                            // built only when K returns EMPTY. Later passes reuse the same object.
                            Object objK = composer2.K();
                            if (objK == empty3) {
                                objK = new CallbackLambda(mutableState, 14);
                                composer2.g0(objK);
                            }
                            // The panel gets the view model, the captured Function0, the cached
                            // callback and companion4 passed through c_2.l with 460.
                            ActivationScreenKt.ActivationPanel(activation, playlistViewModel, function0, (Function0) objK, androidx.compose.foundation.layout.c_2.l(companion4, 460), composer2, 27648);
                            composer2.p(true);
                            composer2.p(false);
                        } else {
                            composer2.V(1637255335);
                            Modifier modifierT = android.support.v4.media.session.b_2.T(androidx.compose.foundation.layout.c_2.c, android.support.v4.media.session.b_2.S(composer2), true);
                            // The value 20 is used twice: in the column's a_2.l call, paired with
                            // 24, and as the spacer between the panel and the info.
                            float f10 = 20;
                            Modifier modifierL3 = androidx.compose.foundation.layout.a_2.l(modifierT, f10, 24);
                            HorizontalAlignment horizontal2 = Alignment.v;
                            ColumnMeasure columnMeasureA2 = ColumnKt.a(Arrangement.c, horizontal2, composer2, 48);
                            int hashCode2 = Long.hashCode(composer2.T);
                            ComposeScope composeScopeL3 = composer2.l();
                            Modifier modifierC5 = ComposedModifierKt.c(modifierL3, composer2);
                            ComposeUiNodeFactory composeUiNodeFactory2 = ComposeUiNodeSetters.factory;
                            composer2.Z();
                            if (composer2.S) {
                                composer2.k(composeUiNodeFactory2);
                            } else {
                                composer2.j0();
                            }
                            Updater.v(columnMeasureA2, ComposeUiNodeSetters.setMeasurePolicy, composer2);
                            Updater.v(composeScopeL3, ComposeUiNodeSetters.setLocalMap, composer2);
                            ComposeUiNodeSetter setKeyHash2 = ComposeUiNodeSetters.setKeyHash;
                            if (composer2.S || !Intrinsics.b(composer2.K(), hashCode2)) {
                                ModelHashHelper.applyHash(hashCode2, composer2, hashCode2, setKeyHash2);
                            }
                            Updater.v(modifierC5, ComposeUiNodeSetters.setModifier, composer2);
                            // The narrow layout is a single column: a 32 by 48 logo, a 28 spacer,
                            // the panel, a 20 spacer and then the info.
                            ComposeUtils.logo(32, 48, null, composer2);
                            SpacerKt.d(androidx.compose.foundation.layout.c_2.d(companion4, 28), composer2);
                            ActivationState activation2 = (ActivationState) activationState.getValue();
                            // This is the same caching as in the wide branch, but it uses
                            // CallbackLambda kind 12.
                            Object objK2 = composer2.K();
                            if (objK2 == empty3) {
                                objK2 = new CallbackLambda(mutableState, 12);
                                composer2.g0(objK2);
                            }
                            Function0 function06 = (Function0) objK2;
                            Modifier modifierC6 = androidx.compose.foundation.layout.c_2.c(companion4, 1.0F);
                            // The value 520 goes through c_2.m for both the panel and the info, so
                            // both receive the same bound.
                            float f11 = 520;
                            ActivationScreenKt.ActivationPanel(activation2, playlistViewModel, function0, function06, androidx.compose.foundation.layout.c_2.m(modifierC6, f11), composer2, 27648);
                            SpacerKt.d(androidx.compose.foundation.layout.c_2.d(companion4, f10), composer2);
                            ActivationScreenKt.ActivationInfo(((ActivationState) activationState.getValue()).info, androidx.compose.foundation.layout.c_2.m(companion4, f11), composer2, 48, 0);
                            composer2.p(true);
                            composer2.p(false);
                        }
                    } else {
                        composer2.Q();
                    }
                    return Unit.a;
                }
            default:
                {
                    Function0 function0 = (Function0) this.value;
                    State titleState = (State) this.callback;
                    AppColors appColors = (AppColors) this.state;
                    AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                    Composer composer3 = (Composer) obj2;
                    ((Integer) obj3).intValue();
                    Intrinsics.f(animatedVisibilityScope, "$this$AnimatedVisibility");
                    Modifier modifierC7 = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0F);
                    // The gradient runs from black at 0.8 alpha in the first slot to transparent
                    // in the second, and it is applied before the 12 and 10 passed to a_2.l.
                    ColorValues[] colors = new ColorValues[2];
                    long start = ColorValues.withAlpha(0.8F, ColorValues.BLACK);
                    colors[0] = new ColorValues(start);
                    long end = ColorValues.TRANSPARENT;
                    colors[1] = new ColorValues(end);
                    Modifier modifierL4 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(modifierC7, BrushFactory.gradient(ListUtils.listOf(colors))), 12, 10);
                    VerticalAlignment vertical4 = Alignment.s;
                    // The row uses Arrangement.a with Alignment.s, and its node goes through the
                    // same factory and setter sequence as in kind 1.
                    RowMeasure rowMeasure3 = BoxLayout.rowMeasurePolicy(Arrangement.a, vertical4, composer3, 48);
                    int hashCode3 = Long.hashCode(composer3.T);
                    ComposeScope composeScopeL4 = composer3.l();
                    Modifier modifierC9 = ComposedModifierKt.c(modifierL4, composer3);
                    ComposeUiNodeFactory composeUiNodeFactory3 = ComposeUiNodeSetters.factory;
                    composer3.Z();
                    if (composer3.S) {
                        composer3.k(composeUiNodeFactory3);
                    } else {
                        composer3.j0();
                    }
                    ComposeUiNodeSetter setMeasurePolicy3 = ComposeUiNodeSetters.setMeasurePolicy;
                    Updater.v(rowMeasure3, setMeasurePolicy3, composer3);
                    ComposeUiNodeSetter setLocalMap3 = ComposeUiNodeSetters.setLocalMap;
                    Updater.v(composeScopeL4, setLocalMap3, composer3);
                    ComposeUiNodeSetter setKeyHash3 = ComposeUiNodeSetters.setKeyHash;
                    if (composer3.S || !Intrinsics.b(composer3.K(), hashCode3)) {
                        ModelHashHelper.applyHash(hashCode3, composer3, hashCode3, setKeyHash3);
                    }
                    ComposeUiNodeSetter setModifier3 = ComposeUiNodeSetters.setModifier;
                    Updater.v(modifierC9, setModifier3, composer3);
                    // The icon button runs the Function0 from value, and its content is the shared
                    // lambda from ComposableSingletons$LiveTvScreenKt.
                    Button.IconButton(function0, null, false, null, null, ComposableSingletons$LiveTvScreenKt.lambda, composer3, 1572864, 62);
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The weighted column fills the width left after the icon button, so the title
                    // and subtitle stack beside it.
                    LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F, true);
                    ColumnMeasure columnMeasureB2 = ColumnKt.a(Arrangement.c, Alignment.u, composer3, 0);
                    int hashCode4 = Long.hashCode(composer3.T);
                    ComposeScope composeScopeL5 = composer3.l();
                    Modifier modifierC10 = ComposedModifierKt.c(layoutWeightElement2, composer3);
                    composer3.Z();
                    if (composer3.S) {
                        composer3.k(composeUiNodeFactory3);
                    } else {
                        composer3.j0();
                    }
                    Updater.v(columnMeasureB2, setMeasurePolicy3, composer3);
                    Updater.v(composeScopeL5, setLocalMap3, composer3);
                    if (composer3.S || !Intrinsics.b(composer3.K(), hashCode4)) {
                        ModelHashHelper.applyHash(hashCode4, composer3, hashCode4, setKeyHash3);
                    }
                    Updater.v(modifierC10, setModifier3, composer3);
                    // The title is read from the State on each call and drawn in white with
                    // Typography field g.
                    String str = (String) titleState.getValue();
                    CompositionLocal typographyLocal = TypographyKt.a;
                    TextStyle titleStyle = ((Typography) composer3.j(typographyLocal)).g;
                    TextKt.b(str, null, ColorValues.WHITE, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer3, 384, 24960, 110586);
                    // A null subtitle draws nothing. Both paths call V with neighbouring constants
                    // and then reach the shared p(false) below.
                    String str2 = (String) this.viewModel.getValue();
                    if (str2 == null) {
                        composer3.V(-1672760246);
                    } else {
                        composer3.V(-1672760245);
                        TextStyle subtitleStyle = ((Typography) composer3.j(typographyLocal)).n;
                        // The subtitle uses Typography field n and the secondaryText colour from
                        // the captured AppColors.
                        TextKt.b(str2, null, appColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, subtitleStyle, composer3, 0, 24576, 114682);
                    }
                    composer3.p(false);
                    composer3.p(true);
                    composer3.p(true);
                    return Unit.a;
                }
        }
    }
}
