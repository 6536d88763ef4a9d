package app.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.settings.Accent
import app.settings.UiSettings

// The neutral colours of the dark theme. Each value is written once here; the objects below give
// the names the screens read them by.
val BackgroundColor = Color(0xFF0B0D12)
val SurfaceDark = Color(0xFF101319)
val SurfaceColor = Color(0xFF161A22)
val SurfaceVariantColor = Color(0xFF1F2430)
val OutlineColor = Color(0xFF2C3342)
val TextPrimary = Color(0xFFF1F3F7)
val TextSecondary = Color(0xFFA6AEBD)
val TextMuted = Color(0xFF7C8494)

/** Neutral colours of panels and text (activation screen). */
object Palette {
    val background = BackgroundColor
    val surface = SurfaceColor
    val outline = OutlineColor
    val textPrimary = TextPrimary
    val textSecondary = TextSecondary
}

/** Neutral colours of cards, panels and secondary text (home and library screens). */
object AppColors {
    val Secondary = TextSecondary
    val Surface = SurfaceVariantColor
    val Panel = SurfaceColor
    val Border = OutlineColor
    val card = SurfaceColor
    val placeholder = SurfaceVariantColor
    val textMuted = TextMuted
}

/**
 * The colours derived from the chosen accent: [primary] is the accent itself, [secondary] the
 * second colour of its gradient and [tertiary] a light tint that reads well as text on dark panels.
 */
@Immutable
class AccentColors(val primary: Color, val secondary: Color, val tertiary: Color) {
    val accent: Color get() = primary
    val accentMuted: Color get() = primary.copy(alpha = 0.35f)
    val accentText: Color get() = tertiary
    val accentBright: Color get() = secondary
    val liveLabel: Color get() = tertiary
    val accentBrush: Brush get() = gradient()

    /** The accent gradient, from [primary] to [secondary]. */
    fun gradient(): Brush = Brush.linearGradient(listOf(primary, secondary))

    companion object {
        /** INFERNO, the default accent. */
        val Inferno = AccentColors(Color(0xFFFF5A1F), Color(0xFFFF2E63), Color(0xFFFFB38A))
    }
}

val LocalAccentColors = staticCompositionLocalOf { AccentColors.Inferno }

/** Reads the current theme's accent colours, as MaterialTheme.colorScheme reads its colours. */
object AppTheme {
    val current: AccentColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAccentColors.current
}

/** The accent colours of each accent the settings offer. */
fun accentColors(accent: Accent): AccentColors = when (accent) {
    Accent.INFERNO -> AccentColors.Inferno
    Accent.OCEAN -> AccentColors(Color(0xFF1E88E5), Color(0xFF00BCD4), Color(0xFF9AD1FF))
    Accent.EMERALD -> AccentColors(Color(0xFF10B981), Color(0xFF84CC16), Color(0xFFA7F3D0))
    Accent.VIOLET -> AccentColors(Color(0xFF7C3AED), Color(0xFFDB2777), Color(0xFFD0BCFF))
    Accent.GOLD -> AccentColors(Color(0xFFF59E0B), Color(0xFFEF4444), Color(0xFFFDE68A))
}

/**
 * The app's theme, from the user's [settings]: a dark material3 scheme coloured by the accent;
 * with pure black (amoled) the background and surfaces behind the screens are black; the interface
 * size scales every dp and sp. The settings are also handed down as LocalUiSettings.
 */
@Composable
fun AppTheme(
    settings: UiSettings = UiSettings(),
    content: @Composable () -> Unit,
) {
    val accent = accentColors(settings.accent)
    val background = if (settings.amoled) Color.Black else BackgroundColor
    val surface = if (settings.amoled) Color.Black else SurfaceDark
    val colorScheme = darkColorScheme(
        primary = accent.primary,
        onPrimary = Color.White,
        secondary = accent.secondary,
        onSecondary = Color.White,
        tertiary = accent.tertiary,
        background = background,
        onBackground = TextPrimary,
        surface = surface,
        onSurface = TextPrimary,
        surfaceVariant = SurfaceVariantColor,
        onSurfaceVariant = TextSecondary,
        outline = OutlineColor,
    )
    val density = LocalDensity.current
    CompositionLocalProvider(
        LocalAccentColors provides accent,
        LocalUiSettings provides settings,
        LocalDensity provides Density(density.density * settings.uiScale, density.fontScale),
    ) {
        MaterialTheme(colorScheme = colorScheme) {
            // Text and icons outside a Surface default to the light text colour of the dark theme.
            CompositionLocalProvider(LocalContentColor provides TextPrimary, content = content)
        }
    }
}
