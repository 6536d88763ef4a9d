package com.bralavo.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Text
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.content.LibraryScreen
import app.content.MovieDetailsScreen
import app.content.SeriesDetailsScreen
import app.navigation2.NavigationRoutes
import app.playback.ResumeScreen

/** The launcher activity: the theme and the app's navigation host. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { Text("Nero") }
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
