package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** How the host moves between the app's routes. */
object NavigationRoutes {
    /** The sections' onSection: shows the section [route]. */
    fun openSection(navController: NavHostController, route: String) {
        navigateToSection(navController, route)
    }

    /**
     * Shows section [route] above "home": the sections in between are popped with their state
     * saved, so returning to a section restores it instead of stacking another copy.
     */
    fun navigateToSection(navController: NavController, route: String) {
        navController.navigate(route) {
            popUpTo("home") { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
