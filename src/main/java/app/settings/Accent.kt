package app.settings

import androidx.compose.ui.graphics.Color
import app.theme.AccentColors

/** The accent colours the user can choose in the settings; [INFERNO] is the default. */
enum class Accent(val label: String, val colors: AccentColors) {
    INFERNO("Inferno", AccentColors.Inferno),
    OCEAN("Ocean", AccentColors(Color(0xFF1E88E5), Color(0xFF00BCD4), Color(0xFF9AD1FF))),
    EMERALD("Emerald", AccentColors(Color(0xFF10B981), Color(0xFF84CC16), Color(0xFFA7F3D0))),
    VIOLET("Violet", AccentColors(Color(0xFF7C3AED), Color(0xFFDB2777), Color(0xFFD0BCFF))),
    GOLD("Gold", AccentColors(Color(0xFFF59E0B), Color(0xFFEF4444), Color(0xFFFDE68A))),
}
