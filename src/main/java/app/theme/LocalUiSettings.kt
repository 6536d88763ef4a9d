package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.settings.UiSettings

/** The user's display settings (compact list, channel numbers ...) for the screens below. */
val LocalUiSettings = staticCompositionLocalOf { UiSettings() }
