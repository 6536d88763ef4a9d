package app.settings

/**
 * How the players fit the picture to the screen: whole picture with bars ([FIT]), stretched to
 * fill ([FILL]), or filling the screen with the edges cropped ([ZOOM]).
 */
enum class AspectMode(val label: String) {
    FIT("Fit"),
    FILL("Stretch"),
    ZOOM("Zoom"),
}
