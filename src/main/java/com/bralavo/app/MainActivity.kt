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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.content.LibraryScreen
import app.content.MovieDetailsScreen
import app.content.SeriesDetailsScreen
import app.home.HomeScreen
import app.nav.LocalWideLayout
import app.nav.isWideLayout
import app.navigation2.NavigationRoutes
import app.playback.ResumeScreen
import app.playlist3.CategorySelection
import app.radio.ui.RadioSection
import app.search.SearchScreen
import app.sections.SectionsScreen
import app.settings.UiSettings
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
        libraryRoutes(navController)
        radioRoutes(navController)
    }
}

/**
 * The movies and series routes of the host: the two libraries, the details of a movie and of a
 * series, and the player of a movie or an episode. Ids are Long.
 */
fun NavGraphBuilder.libraryRoutes(navController: NavHostController) {
    composable("movies") {
        LibraryScreen(
            type = "movie",
            onOpen = { id -> navController.navigate("movie/$id") },
            // A continue-watching entry plays again, resuming where it was left.
            onResume = { item -> navController.navigate("vod/movie/${item.id}?fromStart=false") },
            onSection = { route -> NavigationRoutes.openSection(navController, route) },
        )
    }
    composable("series") {
        LibraryScreen(
            type = "series",
            onOpen = { id -> navController.navigate("show/$id") },
            onResume = { item -> navController.navigate("vod/episode/${item.id}?fromStart=false") },
            onSection = { route -> NavigationRoutes.openSection(navController, route) },
        )
    }
    composable("movie/{id}", arguments = listOf(navArgument("id") { type = NavType.LongType })) {
        MovieDetailsScreen(
            onBack = { navController.popBackStack() },
            // Play and Start over pass 0, Resume the saved position, which the player looks up.
            onPlay = { movie, position -> navController.navigate("vod/movie/${movie.id}?fromStart=${position == 0L}") },
        )
    }
    composable("show/{id}", arguments = listOf(navArgument("id") { type = NavType.LongType })) {
        SeriesDetailsScreen(
            onBack = { navController.popBackStack() },
            onPlayEpisode = { episode -> navController.navigate("vod/episode/${episode.id}?fromStart=false") },
        )
    }
    composable(
        "vod/{kind}/{id}?fromStart={fromStart}",
        arguments = listOf(
            navArgument("kind") { type = NavType.StringType },
            navArgument("id") { type = NavType.LongType },
            navArgument("fromStart") { type = NavType.BoolType; defaultValue = false },
        ),
    ) {
        ResumeScreen(onBack = { navController.popBackStack() })
    }
}

/**
 * The radio and search routes of the host. A search result opens where it belongs: a live channel
 * in the player (within all channels), a movie or a series in its details; a station plays in place.
 */
fun NavGraphBuilder.radioRoutes(navController: NavHostController) {
    composable("radio") {
        RadioSection(onSection = { route -> NavigationRoutes.openSection(navController, route) })
    }
    composable("search") {
        SearchScreen(
            onSection = { route -> NavigationRoutes.openSection(navController, route) },
            onPlayChannel = { channel ->
                navController.navigate("player/${channel.id}?filter=" + Uri.encode(CategorySelection.All.label()))
            },
            onOpenMovie = { movie -> navController.navigate("movie/${movie.id}") },
            onOpenSeries = { series -> navController.navigate("show/${series.id}") },
        )
    }
}
