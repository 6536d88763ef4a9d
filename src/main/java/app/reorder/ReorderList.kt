/*
 * Shows the channels in their stored order, reorderable by dragging a row's handle or with arrow
 * buttons, with favourite and hide toggles on each row. The composable keeps its own on-screen
 * copy of the order. During a drag, dragBy rearranges that copy row by row, and an arrow tap
 * rearranges it through moveAndReport. Both hand onMove the order before and after, and the caller
 * persists the change. When the caller passes a different channels list, the copy is reset to it,
 * and a cancelled drag also restores it from the latest channels.
 */
package app.reorder

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DragIndicator
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.playlist.ChannelWithNow
import app.theme.AppColors
import app.theme.LocalAccentColors
import app.ui.ChannelLogo

/**
 * The channels of the Organize screen in their order, each row with a drag handle, its rank,
 * move up and down, favourite and hide. A finished drag or an arrow shows the new order at once
 * and hands [onMove] the order before and after the change.
 */
@Composable
fun ReorderableChannelList(
    channels: List<ChannelWithNow>,
    onMove: (List<ChannelWithNow>, List<ChannelWithNow>) -> Unit,
    onToggleFavorite: (Long) -> Unit,
    onToggleHidden: (ChannelWithNow) -> Unit,
) {
    // The list state is shared with dragBy, which reads its layout info to find the row under the
    // dragged one.
    val listState = rememberLazyListState()
    // The order on screen. It follows channels, and a drag or an arrow changes it before the
    // stored order catches up.
    val items = remember { mutableStateOf(channels) }
    // Whenever the caller passes a different list, it replaces the on-screen order.
    LaunchedEffect(channels) {
        items.value = channels
    }
    // The gesture callbacks are installed once per row key in pointerInput. They read the latest
    // channels and onMove through these holders rather than the values captured when the gesture
    // was set up.
    val source = rememberUpdatedState(channels)
    val currentOnMove = rememberUpdatedState(onMove)
    // Only one row is dragged at a time, and null means no drag. dragOffset is that row's vertical
    // shift in pixels from where the list lays it out.
    val draggedId = remember { mutableStateOf<Long?>(null) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    ) {
        // Rows are keyed by channel id, so each row's state and animation stay with its channel as
        // the order changes.
        itemsIndexed(
            items = items.value,
            key = { _, channel -> channel.id },
        ) { index, channel ->
            val isDragged = draggedId.value == channel.id
            val accent = LocalAccentColors.current.accent
            val shape = RoundedCornerShape(14.dp)
            // The dragged row is lifted with a shadow animating to 12dp, and it sinks back to 0
            // when released.
            val elevation by animateDpAsState(if (isDragged) 12.dp else 0.dp, label = "dragElevation")
            Row(
                modifier = Modifier
                    // The dragged row draws above its neighbours, moved by the drag so far.
                    .zIndex(if (isDragged) 1f else 0f)
                    .graphicsLayer { translationY = if (isDragged) dragOffset.floatValue else 0f }
                    .then(
                        if (isDragged) {
                            // The dragged row skips animateItem, so its position follows the
                            // finger through translationY instead of springing into each new slot.
                            Modifier
                        } else {
                            // Other rows spring into their new places as the dragged row passes
                            // over them, and fade when added or removed.
                            Modifier.animateItem(
                                fadeInSpec = spring(stiffness = 400f),
                                placementSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
                                fadeOutSpec = spring(stiffness = 400f),
                            )
                        },
                    )
                    .padding(vertical = 3.dp)
                    .shadow(elevation, shape)
                    .fillMaxWidth()
                    .clip(shape)
                    .background(if (isDragged) AppColors.Surface else AppColors.Panel)
                    .then(if (isDragged) Modifier.border(1.dp, accent, shape) else Modifier)
                    // Hidden channels stay listed here, drawn at half opacity.
                    .alpha(if (channel.hidden) 0.5f else 1f)
                    .padding(horizontal = 6.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.DragIndicator,
                    contentDescription = "Drag to reorder",
                    modifier = Modifier
                        .size(44.dp)
                        .pointerInput(channel.id) {
                            // Drag start marks this row and zeroes the offset. Drag end clears
                            // both and reports the order if it changed. Cancel clears both and
                            // puts back the caller's current list.
                            detectDragGestures(
                                onDragStart = {
                                    draggedId.value = channel.id
                                    dragOffset.floatValue = 0f
                                },
                                onDragEnd = {
                                    val before = source.value
                                    draggedId.value = null
                                    dragOffset.floatValue = 0f
                                    // Ids are compared in order: the same channels in another
                                    // order are a move.
                                    if (before.map { it.id } != items.value.map { it.id }) {
                                        // The first list is the caller's channels as they are when
                                        // the drag ends. The second is the on-screen order that
                                        // dragBy built.
                                        currentOnMove.value(before, items.value)
                                    }
                                },
                                onDragCancel = {
                                    draggedId.value = null
                                    dragOffset.floatValue = 0f
                                    items.value = source.value
                                },
                                onDrag = { change, amount ->
                                    change.consume()
                                    dragBy(listState, items, dragOffset, channel.id, amount.y)
                                },
                            )
                        }
                        .padding(10.dp),
                    tint = if (isDragged) accent else AppColors.textMuted,
                )
                // The rank is 1-based.
                Text(
                    text = (index + 1).toString(),
                    modifier = Modifier.width(34.dp),
                    color = AppColors.textMuted,
                    style = MaterialTheme.typography.labelMedium,
                )
                ChannelLogo(channel.logo, channel.name, 40.dp)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = channel.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The first channel can't move up and the last can't move down.
                ReorderIconButton(Icons.Rounded.KeyboardArrowUp, "Move up", enabled = index > 0) {
                    // An arrow tap reports through moveAndReport immediately, while a drag reports
                    // once, at its end.
                    moveAndReport(items, index, index - 1, onMove)
                }
                // The bound is the on-screen list's last index, so in a one-channel list both
                // arrows are disabled.
                ReorderIconButton(Icons.Rounded.KeyboardArrowDown, "Move down", enabled = index < items.value.lastIndex) {
                    moveAndReport(items, index, index + 1, onMove)
                }
                ReorderIconButton(
                    if (channel.isFavorite) Icons.Rounded.Star else Icons.Rounded.StarBorder,
                    "Favorite",
                    tint = if (channel.isFavorite) accent else AppColors.textMuted,
                ) {
                    // Favourite and hide only report the channel; the row changes once the caller
                    // passes new channels.
                    onToggleFavorite(channel.id)
                }
                // The description names what a tap does: the opposite of the current state.
                ReorderIconButton(
                    if (channel.hidden) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
                    if (channel.hidden) "Show channel" else "Hide channel",
                ) {
                    onToggleHidden(channel)
                }
            }
        }
    }
}

/**
 * A tint of Color.Unspecified falls back to LocalContentColor, the colour IconButton provides for
 * its content.
 */
@Composable
private fun ReorderIconButton(
    icon: ImageVector,
    label: String,
    enabled: Boolean = true,
    tint: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            tint = if (tint == Color.Unspecified) LocalContentColor.current else tint,
        )
    }
}

/** Moves the row at [from] to [to] when both are in the list, then reports the old and new order. */
private fun moveAndReport(
    items: MutableState<List<ChannelWithNow>>,
    from: Int,
    to: Int,
    onMove: (List<ChannelWithNow>, List<ChannelWithNow>) -> Unit,
) {
    val before = items.value
    // Indices outside the list do nothing and report nothing. For example, the up arrow at index 0
    // would ask for -1.
    if (from !in before.indices || to !in before.indices) {
        return
    }
    // The change is made on a copy, so before keeps the old order. With [A, B, C], moving from 2
    // to 1 removes C and inserts it at 1, giving [A, C, B].
    items.value = before.toMutableList().apply { add(to, removeAt(from)) }
    onMove(before, items.value)
}

/**
 * Follows the finger: once the middle of the dragged row passes over another row, the dragged
 * channel takes that row's place, and the offset is corrected so that it stays under the finger.
 */
private fun dragBy(
    listState: LazyListState,
    items: MutableState<List<ChannelWithNow>>,
    dragOffset: MutableFloatState,
    channelId: Long,
    delta: Float,
) {
    // The offset accumulates every vertical drag delta, in pixels.
    dragOffset.floatValue += delta
    val current = items.value
    val index = current.indexOfFirst { it.id == channelId }
    val visible = listState.layoutInfo.visibleItemsInfo
    // If the dragged row is not among the visible items, nothing moves, though the offset keeps
    // growing.
    val dragged = visible.firstOrNull { it.index == index } ?: return
    // middle is in the list's viewport coordinates: the row's laid-out top, plus the drag shift,
    // plus half its height. For example, a row at offset 200 with size 100 dragged 70px down gives
    // a middle of 320.
    val middle = dragged.offset + dragOffset.floatValue + dragged.size / 2f
    // The range is half-open, so a point on a boundary belongs to exactly one row. The row at 300
    // with size 100 contains 320 and becomes the target.
    val target = visible.firstOrNull { it.index != index && middle >= it.offset && middle < it.offset + it.size } ?: return
    // The LazyColumn holds only these items, so a visible item's index is the channel's position
    // in items.
    items.value = current.toMutableList().apply { add(target.index, removeAt(index)) }
    // Continuing the example, the offset becomes 70 + (200 - 300) = -30. Once the row is laid out
    // at 300, it is drawn at 270, still 70px below where the drag began and under the finger.
    dragOffset.floatValue += (dragged.offset - target.offset).toFloat()
}
