package com.bralavo.app

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.home.HomeScreen
import app.iptv.ui.PlaylistsScreen
import app.nav.LocalWideLayout
import app.nav.isWideLayout
import app.navigation2.NavigationRoutes
import app.sections.SectionsScreen
import app.settings.UiSettings
import app.settings2.SettingsScreen
import app.theme.AppTheme
import di.AppContainer

/** The launcher activity: the theme and the app's navigation host. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val container = (application as NeroApp).container
        setContent {
            val settings by container.settings.settings.collectAsState(initial = UiSettings())
            AppTheme(settings) {
                CompositionLocalProvider(LocalWideLayout provides isWideLayout()) {
                    AppNavHost(container)
                }
            }
        }
    }
}

/**
 * The app's routes, from "gate". One composable(...) per route; ids are Long. The section screens
 * get NavigationRoutes.openSection as their onSection.
 */
@Composable
fun AppNavHost(container: AppContainer, navController: NavHostController = rememberNavController()) {
    NavHost(
        navController = navController,
        startDestination = "gate",
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        // The gate sends a user with a session home and anyone else to login; it leaves the stack.
        composable("gate") {
            Box(modifier = Modifier.fillMaxSize())
            LaunchedEffect(Unit) {
                val loggedIn = container.sessionManager.isLoggedIn()
                navController.navigate(if (loggedIn) "home" else "login") {
                    popUpTo("gate") { inclusive = true }
                }
            }
        }
        composable("home") {
            HomeScreen(
                // The player gets the channel and the category it was chosen in, for next/previous.
                onPlay = { id, filter -> navController.navigate("player/$id?filter=" + Uri.encode(filter.label())) },
                onSection = { route -> NavigationRoutes.openSection(navController, route) },
            )
        }
        composable("manage") {
            SectionsScreen(onSection = { route -> NavigationRoutes.openSection(navController, route) })
        }
        composable("playlists") {
            PlaylistsScreen(
                onPortal = { navController.navigate("login") },
                onSection = { route -> NavigationRoutes.openSection(navController, route) },
            )
        }
        composable("settings") {
            SettingsScreen(
                onLink = { navController.navigate("login") },
                onSection = { route -> NavigationRoutes.openSection(navController, route) },
            )
        }
    }
}
