package app.settings

/** The accent colours the user can choose in the settings; [INFERNO] is the default. */
enum class Accent(val label: String) {
    INFERNO("Inferno"),
    OCEAN("Ocean"),
    EMERALD("Emerald"),
    VIOLET("Violet"),
    GOLD("Gold"),
}
