package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.theme.LocalAccentColors

/**
 * D-pad focus feedback: while [interactionSource] reports focus, the element is outlined in the
 * accent colour along [shape] and grows to [scale]. The same source must be handed to the
 * element's clickable/focusable, which is what emits the focus events.
 */
@Composable
fun Modifier.focusHighlight(
    interactionSource: InteractionSource,
    shape: Shape,
    scale: Float = 1f,
): Modifier {
    val focused by interactionSource.collectIsFocusedAsState()
    val accent = LocalAccentColors.current.accent
    val animatedScale by animateFloatAsState(if (focused) scale else 1f, label = "focusScale")
    return this
        .graphicsLayer {
            scaleX = animatedScale
            scaleY = animatedScale
        }
        .border(2.dp, if (focused) accent else Color.Transparent, shape)
}
