/*
 * Renders one row of a reorderable channel list inside a lazy list. invoke is called for each item
 * with its layout info, index, composer and change flags; it looks the channel up in items by
 * index and emits a Row holding a drag handle, the 1-based rank, logo, name, move up/down buttons,
 * a favourite star and a show/hide toggle. Selection, read from selectedChannelId, drives an
 * animated Dp value, the z-index, background, border and handle tint, and hidden channels are
 * faded. Callbacks and the gesture handler are kept through composer.rememberedValue and rebuilt
 * only when their keys change. reorderHandler, dragInProgress, dragDelta, listState and channels
 * are shared with ReorderDragHandler, ItemGraphicsLayer and MoveAction.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.AnimateAsState;
import animation.AnimationSpecs;
import animation.SpringSpec;

import app.guide.ChannelAction;
import app.playlist.ChannelWithNow;
import app.tracking.AppIcons;

import borders.BorderModifiers;

import buttons.IconButton;

import checks.Preconditions;

import composehelpers.NodeUpdates;

import composeui.Alignments;
import composeui.ComposedModifiers;
import composeui.Modifier;
import composeui.ModifierCompanion;
import composeui.VerticalAlignment;

import draw.AlphaSupport;
import draw.ClipSupport;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;

import graphics.Colors;
import graphics.RectangleShapes;
import graphics.SolidColor;

import hiddenicons.HiddenIcons;

import intrinsics.Intrinsics;

import java.util.List;

import layout.Arrangement;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SpacerKt;

import lazy.LazyItemInfo;
import lazy.LazyListState;

import material.IconKt;
import material.TextKt;
import material.Typography;
import material.TypographyLocals;

import node.CompositeKeySetter;
import node.NodeFactory;
import node.UiNodeProperties;

import pathdata.PathBuilder;

import pointer.PointerInputs;

import app.compose.applier.Composer;
import runtime.Composers;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableFloatState;
import app.flow.MutableState;
import runtime.State;
import runtime.Updater;

import shape.RoundedCorners;

import shownicons.ShownIcons;

import stdlib.Unit;

import text.TextStyle;

import theme.AccentColors;
import theme.AppColors;
import theme.ThemeLocals;

import unit.Dp;
import unit.IntOffset;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import widgets.ChannelLogo;

/**
 * Item content lambda for a lazy list; the fields are captured once at construction and shared by
 * every row it renders, so the state objects are the same instances other rows read and write.
 */
public final class ChannelItemContent implements Function4 {
    public final List items;
    public final MutableState selectedChannelId;
    /**
     * Float state shared by ItemGraphicsLayer and ReorderDragHandler, so the row's drawing layer
     * and its drag gesture work on one value.
     */
    public final MutableFloatState reorderHandler;
    public final MutableState dragInProgress;
    public final MutableState dragDelta;
    public final LazyListState listState;
    public final Function2 onMoveItem;
    public final Function1 onFavoriteToggle;
    public final Function1 onVisibilityToggle;
    /**
     * Full channel list state; its last index bounds the Move down button, and it is passed to the
     * drag handler and to each MoveAction.
     */
    public final MutableState channels;

    public ChannelItemContent(List items, MutableState selectedChannelId, MutableFloatState reorderHandler, MutableState dragInProgress, MutableState dragDelta, LazyListState listState, Function2 onMoveItem, Function1 onFavoriteToggle, Function1 onVisibilityToggle, MutableState channels) {
        this.items = items;
        this.selectedChannelId = selectedChannelId;
        this.reorderHandler = reorderHandler;
        this.dragInProgress = dragInProgress;
        this.dragDelta = dragDelta;
        this.listState = listState;
        this.onMoveItem = onMoveItem;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onVisibilityToggle = onVisibilityToggle;
        this.channels = channels;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemInfo itemInfo = (LazyItemInfo) p1;
        int itemIndex = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changeFlags = ((Number) p4).intValue();
        // Record which parameters changed since the last composition
        if ((changeFlags & 6) == 0) {
            // When the caller left both bits of mask 6 clear, the composer is asked whether
            // itemInfo changed: 4 records changed, 2 unchanged.
            changeFlags |= composer.changed(itemInfo) ? 4 : 2;
        }
        if ((changeFlags & 48) == 0) {
            // Same scheme for the index under mask 48: 32 records changed, 16 unchanged; these
            // bits are read again when the move actions are remembered.
            changeFlags |= composer.changedInt(itemIndex) ? 32 : 16;
        }
        // The second argument is false only when the bits under 0x93 equal 146, that is bit 1
        // clear and bits 2, 16 and 128 set; in every other case shouldExecute is asked to run the
        // body.
        boolean gate = composer.shouldExecute(changeFlags & 1, (changeFlags & 0x93) != 146);
        if (gate) {
            // The index must lie inside items; an index past its end makes get throw before any
            // group is opened.
            ChannelWithNow channel = (ChannelWithNow) items.get(itemIndex);
            composer.startReplaceGroup(27677470);
            long id = channel.id;
            boolean favorite = channel.favorite;
            boolean hidden = channel.hidden;
            Long selId = (Long) selectedChannelId.getValue();
            // A null selection matches no row, so with nothing selected every row takes the
            // unselected styling.
            boolean selected = selId != null && id == selId.longValue();
            // Animates toward 12 dp when selected and back to 0 otherwise; the State is read
            // further down during composition, so the row recomposes while the animation runs.
            State tx_s = AnimateAsState.animateDpAsState(selected ? (float) 12 : 0, null, composer, 0x180, 0xA);
            float z_value = selected ? 1.0F : 0.0F;
            // The selected row gets z-index 1 so it draws above its neighbours at 0.
            ZIndexElement zBase = new ZIndexElement(z_value);
            boolean zChanged = composer.changedBoolean(selected);
            Object zVal = composer.rememberedValue();
            EmptyMarker empty = Composers.empty;
            // The graphics-layer block is rebuilt only on first composition or when selected
            // flips; reorderHandler is captured at that rebuild.
            if (zChanged || zVal == empty) {
                zVal = new ItemGraphicsLayer(selected, reorderHandler);
                composer.updateRememberedValue(zVal);
            }
            Modifier zLayer = androidx.compose.ui.graphics.a_2.a(zBase, (Function1) zVal);
            ModifierCompanion modNext = ModifierCompanion.INSTANCE;
            Modifier animBase;
            // The selected row gets no item-animation modifier; every other row animates
            // appearance, placement and disappearance with springs made from the arguments 0 and
            // 400.
            if (selected) {
                animBase = modNext;
            } else {
                SpringSpec fadeInSpec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);
                long v = 1;
                // Packs 1 into both 32-bit halves of the long, giving IntOffset(1, 1) as the
                // placement spring's extra argument.
                SpringSpec placementSpec = AnimationSpecs.spring(0.0F, 400.0F, new IntOffset(v << 32 | v & 0xFFFFFFFFL), 1);
                SpringSpec fadeOutSpec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);
                animBase = new LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec);
            }
            Modifier padded = androidx.compose.foundation.layout.a_2.m(zLayer.then(animBase), 0.0F, 3, 1);
            float txDp = ((Dp) tx_s.getValue()).value;
            float shapeSize = 14;
            // The animated value and the 14 dp rounded shape go to V first, then c with 1.0, then
            // a clip to the same shape and finally the background colour, so the fill stays inside
            // the rounded corners.
            Modifier background = androidx.compose.foundation.a_2.b(ClipSupport.clip(androidx.compose.foundation.layout.c_2.c(android.support.v4.media.session.b_2.V(padded,
                    txDp, RoundedCorners.roundedCornerShape(shapeSize)), 1.0F), RoundedCorners.roundedCornerShape(shapeSize)), selected ? AppColors.selectedBackground : AppColors.itemBackground, RectangleShapes.rectangle);
            Modifier borderMod;
            // Both branches open and close a replace group with its own key, keeping the slot
            // table consistent when selected toggles; the unselected branch opens an empty group.
            if (selected) {
                composer.startReplaceGroup(-553277147);
                // Only the selected row draws a 1 dp border in the theme accent colour, using the
                // same 14 dp shape.
                borderMod = BorderModifiers.border(modNext, 1, ((AccentColors) composer.consume(ThemeLocals.localAccent)).accent, RoundedCorners.roundedCornerShape(shapeSize));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-553274684);
                composer.end(false);
                borderMod = modNext;
            }
            // Hidden channels stay in the list but render at 0.5 alpha; alpha wraps background and
            // border, so both fade together.
            Modifier alphaMod = AlphaSupport.alpha(background.then(borderMod), hidden ? 0.5F : 1.0F);
            float vPad = 6;
            Modifier vPadded = androidx.compose.foundation.layout.a_2.l(alphaMod, vPad, vPad);
            VerticalAlignment center = Alignments.centerVertically;
            // Children are laid out from the start and centred vertically; the measure policy is
            // obtained during composition with this composer.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(vPadded, composer);
            NodeFactory nodeFactory = UiNodeProperties.constructor;
            // Row layout node
            composer.startReusableNode();
            // A new node is created while the composer is inserting this group; on recomposition
            // the existing node is reused and updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(rowPolicy, UiNodeProperties.setMeasurePolicy, composer);
            Updater.set(localMap, UiNodeProperties.setCompositionLocalMap, composer);
            CompositeKeySetter keySetter = UiNodeProperties.setCompositeKeyHash;
            // The composite key hash is written only on insert or when it differs from the
            // remembered value, which avoids a write on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyCompositeKeyHash(keyHash, composer, keyHash, keySetter);
            }
            Updater.set(materialized, UiNodeProperties.setModifier, composer);
            // Vector icons are built once and cached
            ImageVector dragIcon = ChannelLogo.dragIndicatorIcon;
            // The first composition to find the static field null builds the 24 by 24 vector and
            // stores it; every later row reuses that instance.
            if (dragIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.DragIndicator", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                long black = Colors.black;
                SolidColor fill = new SolidColor(black);
                PathBuilder path = new PathBuilder(2);
                path.moveTo(11.0F, 18.0F);
                path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(-2.0F, -0.9F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.close();
                path.moveTo(9.0F, 10.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(9.0F, 4.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(15.0F, 8.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                path.moveTo(15.0F, 10.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(15.0F, 16.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                dragIcon = builder.build();
                ChannelLogo.dragIndicatorIcon = dragIcon;
            }
            long handleTint;
            // The drag handle takes the accent colour on the selected row and the muted content
            // colour otherwise, again inside keyed replace groups.
            if (selected) {
                composer.startReplaceGroup(-1449670817);
                handleTint = ((AccentColors) composer.consume(ThemeLocals.localAccent)).accent;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1449670043);
                composer.end(false);
                handleTint = AppColors.mutedContent;
            }
            Modifier handleBase = androidx.compose.foundation.layout.c_2.h(modNext, 44);
            Long channelId = channel.id;
            // The gesture handler is rebuilt only when the channel, dragInProgress, dragDelta or
            // listState change; selectedChannelId, reorderHandler and channels are captured as
            // they were at the last rebuild.
            boolean keyChanged = composer.changed(channel);
            keyChanged |= composer.changed(dragInProgress);
            keyChanged |= composer.changed(dragDelta);
            keyChanged = composer.changed(listState) | keyChanged;
            Object handler = composer.rememberedValue();
            if (keyChanged || handler == empty) {
                handler = new ReorderDragHandler(channel, selectedChannelId, reorderHandler, dragInProgress, channels, dragDelta, listState);
                composer.updateRememberedValue(handler);
            }
            // pointerInput is keyed by the channel id, so the gesture restarts when this slot
            // shows a different channel.
            IconKt.Icon(dragIcon, "Drag to reorder",
                    androidx.compose.foundation.layout.a_2.k(PointerInputs.pointerInput(handleBase, channelId, (PointerInputEventHandler) handler), 10), handleTint,
                    composer, 48, 0);
            // The rank is 1-based: index 0 shows "1" and index 9 shows "10".
            String rankStr = String.valueOf(itemIndex + 1);
            CompositionLocal typographyKey = TypographyLocals.localTypography;
            TextStyle rankStyle = ((Typography) composer.consume(typographyKey)).labelMedium;
            long indexColor = AppColors.mutedContent;
            TextKt.Text(rankStr, androidx.compose.foundation.layout.c_2.l(modNext, 34), indexColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, rankStyle, composer, 48, 0, 131064);
            // The logo is drawn from the channel's logo URL and name with the size argument 40.
            ChannelLogo.logo(channel.logoUrl, channel.name, 40, null, composer, 384);
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.l(modNext, 12), composer);
            String nameStr = channel.name;
            TextStyle nameStyle = ((Typography) composer.consume(typographyKey)).titleSmall;
            float nameWeight = 1.0F;
            // With the constant weight 1.0 this check passes; the name takes the row width left by
            // the other children, with fill set to true.
            if (!(nameWeight > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            TextKt.Text(nameStr, new LayoutWeightElement(nameWeight, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0,
                    24960, 110588);
            ImageVector upIcon = AppIcons.arrowUpIcon();
            // canMoveUp is false only at index 0 and is handed to the Move up button.
            boolean canMoveUp = itemIndex > 0;
            // Keeps the index bits XOR 0x30. If the index was recorded changed (32), the second
            // test is true and the action is rebuilt. If it was unchanged (16), indexFlags is 16 ^
            // 48 = 32, which is not above 32, so only a changed onMoveItem forces a rebuild.
            int indexFlags = changeFlags & 0x70 ^ 0x30;
            boolean upInvalid = indexFlags > 32 && composer.changedInt(itemIndex) || (changeFlags & 0x30) == 32;
            upInvalid = composer.changed(onMoveItem) | upInvalid;
            Object upAction = composer.rememberedValue();
            if (upInvalid || upAction == empty) {
                // Variant 0 serves the Move up button and variant 1 Move down; both capture
                // itemIndex, so the action must be rebuilt whenever the index changes.
                upAction = new MoveAction(itemIndex, onMoveItem, channels, 0);
                composer.updateRememberedValue(upAction);
            }
            IconButton.iconButton(upIcon, "Move up", canMoveUp, 0L, (Function0) upAction, composer, 48, 8);
            ImageVector downIcon = IconButton.arrowDownIcon();
            // The bound comes from the channels state rather than items, so the last channel of
            // that list gets false.
            boolean canMoveDown = itemIndex < AppIcons.lastIndex((List) channels.getValue());
            boolean downInvalid = (indexFlags > 32 && composer.changedInt(itemIndex) || (changeFlags & 0x30) == 32) | composer.changed(onMoveItem);
            Object downAction = composer.rememberedValue();
            if (downInvalid || downAction == empty) {
                downAction = new MoveAction(itemIndex, onMoveItem, channels, 1);
                composer.updateRememberedValue(downAction);
            }
            IconButton.iconButton(downIcon, "Move down", canMoveDown, 0L, (Function0) downAction, composer, 48, 8);
            // Favourite channels show the filled star in the accent colour; the others show the
            // outlined star in the muted colour used for the rank.
            ImageVector favIcon = favorite
                    ? ClipSupport.filledStarIcon()
                    : AlphaSupport.outlinedStarIcon();
            long favTint;
            if (favorite) {
                composer.startReplaceGroup(-1449574849);
                favTint = ((AccentColors) composer.consume(ThemeLocals.localAccent)).accent;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1449574075);
                composer.end(false);
                favTint = indexColor;
            }
            // Rebuilt when the callback or the channel object changes, so the action holds the
            // channel from the latest rebuild.
            boolean favInvalid = composer.changed(onFavoriteToggle) | composer.changed(channel);
            Object favAction = composer.rememberedValue();
            if (favInvalid || favAction == empty) {
                favAction = new ChannelAction(onFavoriteToggle, channel, 5);
                composer.updateRememberedValue(favAction);
            }
            IconButton.iconButton(favIcon, "Favorite", false, favTint, (Function0) favAction, composer, 48, 4);
            ImageVector eyeIcon;
            // The icon reflects the current state: hidden channels get the visibility-off icon and
            // visible ones the visibility icon, each built lazily into its own static field.
            if (hidden) {
                eyeIcon = HiddenIcons.visibilityOff;
                if (eyeIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    long black = Colors.black;
                    SolidColor fill = new SolidColor(black);
                    PathBuilder path = new PathBuilder(2);
                    path.moveTo(12.0F, 6.5F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                    path.curveToRelative(0.0F, 0.51F, -0.1F, 1.0F, -0.24F, 1.46F);
                    path.lineToRelative(3.06F, 3.06F);
                    path.curveToRelative(1.39F, -1.23F, 2.49F, -2.77F, 3.18F, -4.53F);
                    path.curveTo(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                    path.curveToRelative(-1.27F, 0.0F, -2.49F, 0.2F, -3.64F, 0.57F);
                    path.lineToRelative(2.17F, 2.17F);
                    path.curveToRelative(0.47F, -0.14F, 0.96F, -0.24F, 1.47F, -0.24F);
                    path.close();
                    path.moveTo(2.71F, 3.16F);
                    path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.lineToRelative(1.97F, 1.97F);
                    path.curveTo(3.06F, 7.83F, 1.77F, 9.53F, 1.0F, 11.5F);
                    path.curveTo(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                    path.curveToRelative(1.52F, 0.0F, 2.97F, -0.3F, 4.31F, -0.82F);
                    path.lineToRelative(2.72F, 2.72F);
                    path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.lineTo(4.13F, 3.16F);
                    path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                    path.close();
                    path.moveTo(12.0F, 16.5F);
                    path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.curveToRelative(0.0F, -0.77F, 0.18F, -1.5F, 0.49F, -2.14F);
                    path.lineToRelative(1.57F, 1.57F);
                    path.curveToRelative(-0.03F, 0.18F, -0.06F, 0.37F, -0.06F, 0.57F);
                    path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                    path.curveToRelative(0.2F, 0.0F, 0.38F, -0.03F, 0.57F, -0.07F);
                    path.lineTo(14.14F, 16.0F);
                    path.curveToRelative(-0.65F, 0.32F, -1.37F, 0.5F, -2.14F, 0.5F);
                    path.close();
                    path.moveTo(14.97F, 11.17F);
                    path.curveToRelative(-0.15F, -1.4F, -1.25F, -2.49F, -2.64F, -2.64F);
                    path.lineToRelative(2.64F, 2.64F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    eyeIcon = builder.build();
                    HiddenIcons.visibilityOff = eyeIcon;
                }
            } else {
                eyeIcon = ShownIcons.visibility;
                if (eyeIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    long black = Colors.black;
                    SolidColor fill = new SolidColor(black);
                    PathBuilder path = new PathBuilder(2);
                    path.moveTo(12.0F, 4.0F);
                    path.curveTo(7.0F, 4.0F, 2.73F, 7.11F, 1.0F, 11.5F);
                    path.curveTo(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                    path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                    path.curveTo(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                    path.close();
                    path.moveTo(12.0F, 16.5F);
                    path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                    path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                    path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                    path.close();
                    path.moveTo(12.0F, 8.5F);
                    path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                    path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                    path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                    path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    eyeIcon = ShownIcons.visibility = builder.build();
                }
            }
            // The label names what the button will do, the opposite of the current state: a hidden
            // channel gives "Show channel".
            String eyeString = hidden ? "Show channel" : "Hide channel";
            boolean eyeInvalid = composer.changed(onVisibilityToggle) | composer.changed(channel);
            Object eyeAction = composer.rememberedValue();
            if (eyeInvalid || eyeAction == empty) {
                eyeAction = new ChannelAction(onVisibilityToggle, channel, 6);
                composer.updateRememberedValue(eyeAction);
            }
            IconButton.iconButton(eyeIcon, eyeString, false, 0L, (Function0) eyeAction, composer, 0, 12);
            // Closes the row node opened by startReusableNode, then the replace group opened
            // before the channel was read, in the reverse order of opening.
            composer.end(true);
            composer.end(false);
        } else {
            // When shouldExecute declines, the previous output of this group is kept without
            // running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
