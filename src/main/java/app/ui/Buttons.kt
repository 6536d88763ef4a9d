/*
 * Draws the app's two button styles as a rounded, clickable Row. Each button makes one interaction
 * source and gives it to both focusHighlight and clickable, so D-pad focus from the clickable
 * drives the outline and the 1.03 scale. Both pass their inside to ButtonContent, which puts a
 * spinner or icon before a one-line label. Only PrimaryButton can be disabled or loading.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAccentColors
import app.theme.OutlineColor
import app.theme.SurfaceVariantColor
import app.theme.TextPrimary

/**
 * Shared by the clip, the focus outline and the border, so all three follow the same corners.
 */
private val ButtonShape = RoundedCornerShape(14.dp)

/**
 * The main action of a screen: white text on the accent gradient. While [loading] a spinner takes
 * the icon's place and clicks are ignored; the button keeps its focus.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val accent = LocalAccentColors.current
    // Remembered so the same source survives recomposition; a new one on each pass would lose the
    // focus state that focusHighlight reads.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. focusHighlight comes before clip, so its outline and scale are
    // not cut off. The clickable comes before padding, so the whole padded area reacts. heightIn
    // comes before padding, so 48dp is the minimum outer height, the 12dp vertical padding
    // included.
    Row(
        modifier = modifier
            .focusHighlight(interactionSource, ButtonShape, 1.03f)
            .clip(ButtonShape)
            .background(accent.gradient())
            .alpha(if (enabled) 1f else 0.45f)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = { if (!loading) onClick() },
            )
            .heightIn(min = 48.dp)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the clickable stays enabled, so focus and ripple still work; only the
        // onClick call is skipped.
        ButtonContent(text, icon, loading, Color.White)
    }
}

/** A secondary action: text on a dark panel with a thin outline. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Same layout as PrimaryButton, with a flat panel and a 1dp outline in place of the gradient;
    // it has no enabled flag, so it always reacts.
    Row(
        modifier = modifier
            .focusHighlight(interactionSource, ButtonShape, 1.03f)
            .clip(ButtonShape)
            .background(SurfaceVariantColor)
            .border(1.dp, OutlineColor, ButtonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                role = Role.Button,
                onClick = onClick,
            )
            .heightIn(min = 48.dp)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonContent(text, icon, false, TextPrimary)
    }
}

@Composable
private fun ButtonContent(text: String, icon: ImageVector?, loading: Boolean, color: Color) {
    // Loading wins over the icon: a button given both shows only the spinner.
    if (loading) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = color, strokeWidth = 2.dp)
        // The 10dp gap appears only when a spinner or icon precedes the text, so a text-only
        // button stays centred.
        Spacer(Modifier.width(10.dp))
    } else if (icon != null) {
        // No content description, because the label text already names the button.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
        Spacer(Modifier.width(10.dp))
    }
    // One line only: a long label ends in an ellipsis instead of making the button taller.
    Text(
        text = text,
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
}
