/*
 * Draws the top bar over the video: a back button, the title on one line and, when a subtitle is
 * given, a second line in the theme's accent text colour. The row fills the width. Its gradient
 * fades from 75% black at the top to transparent, so the white text stays readable over any frame.
 * It holds no state, and tapping back only calls onBack.
 */
package app.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AccentColors

/** The bar over the video: back, the title and, for an episode, the series and S/E line. */
@Composable
internal fun PlayerOverlay(onBack: () -> Unit, title: String, subtitle: String?, appTheme: AccentColors) {
    // The gradient is applied before the insets padding, so it reaches under the status bar and
    // cutouts while the buttons and text stay clear of them. The 32dp bottom padding lets the fade
    // run on below the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.75f), Color.Transparent)))
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(start = 8.dp, top = 8.dp, end = 24.dp, bottom = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // A long title is cut to one line with an ellipsis instead of wrapping down over the
            // video.
            Text(
                text = title,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleLarge,
            )
            // With a null subtitle only the title line is drawn, and the bar is shorter.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = appTheme.accentText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
