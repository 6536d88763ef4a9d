package app.ui

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.image.NetworkImage
import app.theme.LocalAccentColors
import app.theme.SurfaceVariantColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import com.bralavo.app.R
import java.util.Date

/** The app logo, [height] high, centred vertically in a slot [slotHeight] high. */
@Composable
fun AppLogo(height: Dp, slotHeight: Dp) {
    Box(modifier = Modifier.height(slotHeight), contentAlignment = Alignment.CenterStart) {
        Image(
            painter = painterResource(R.drawable.nero_logo),
            contentDescription = null,
            modifier = Modifier.height(height),
        )
    }
}

// A leading two- or three-letter country prefix followed by "-" or "|": "US - CNN" shows "CNN".
private val CountryPrefix = Regex("^[A-Z]{2,3}\\s*[-|]\\s*")

/**
 * A channel's logo in a rounded [size] square. Without a logo, or while it loads or when it fails,
 * the channel's name (less a country prefix) is shown on an accent gradient tile instead.
 */
@Composable
fun ChannelLogo(url: String?, name: String, size: Dp, contentDescription: String? = null) {
    val shape = RoundedCornerShape(size * 0.2f)
    val tile: @Composable () -> Unit = { NameTile(name, size) }
    // Callers that show the name beside the logo pass no description; the logo is then decorative.
    val described = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }
    Box(modifier = Modifier.size(size).clip(shape).background(SurfaceVariantColor).then(described)) {
        if (url.isNullOrBlank()) {
            tile()
        } else {
            NetworkImage(url, Modifier.fillMaxSize(), tile, tile, ContentScale.Fit)
        }
    }
}

@Composable
private fun NameTile(name: String, size: Dp) {
    val accent = LocalAccentColors.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(accent.primary.copy(alpha = 0.45f), SurfaceVariantColor))),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name.replace(CountryPrefix, "").take(40),
            modifier = Modifier.padding(size / 10),
            color = Color.White.copy(alpha = 0.85f),
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** A centred title and message for an empty list, with an optional [action] below them. */
@Composable
fun EmptyState(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = title,
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = message,
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (action != null) {
                Spacer(Modifier.height(8.dp))
                action()
            }
        }
    }
}

/** A small rounded label, such as a channel number. */
@Composable
fun Pill(text: String) {
    val accent = LocalAccentColors.current
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .background(accent.primary.copy(alpha = 0.18f))
            .padding(horizontal = 10.dp, vertical = 3.dp),
        color = accent.tertiary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * How far [now] is between a programme's [start] and [stop], as an accent bar [height] high. With
 * no stop time the bar stays empty.
 */
@Composable
fun ProgramProgress(start: Long, stop: Long?, now: Long, modifier: Modifier = Modifier, height: Dp = 3.dp) {
    val accent = LocalAccentColors.current
    val fraction = if (stop == null || stop <= start) 0f else ((now - start).toFloat() / (stop - start)).coerceIn(0f, 1f)
    Box(
        modifier = modifier
            .height(height)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.12f)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction)
                .background(accent.gradient()),
        )
    }
}

/** A clock-time formatter (epoch millis to "21:30" or "9:30 PM", as the device is set). */
@Composable
fun rememberTimeFormatter(): (Long) -> String {
    val context = LocalContext.current
    return remember(context) {
        val format = DateFormat.getTimeFormat(context)
        val formatter: (Long) -> String = { millis -> format.format(Date(millis)) }
        formatter
    }
}
