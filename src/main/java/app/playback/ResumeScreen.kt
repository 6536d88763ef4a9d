package app.playback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bralavo.app.NeroApp
import app.ui.PrimaryButton
import controls.controlsHidden
import display.KeepScreenOn
import app.theme.LocalAccentColors
import app.theme.SurfaceDark
import app.theme.TextMuted

@Composable
fun ResumeScreen(
    onBack: () -> Unit,
) {
    // Throws ClassCastException if the application object is not a NeroApp.
    val app = LocalContext.current.applicationContext as NeroApp
    // The factory runs only when no PlaybackViewModel exists yet for this owner; later
    // recompositions reuse that instance.
    val playbackViewModel: PlaybackViewModel = viewModel(
        factory = viewModelFactory {
            initializer { PlaybackViewModel(app.dependencies) }
        },
    )
    val title by playbackViewModel.title.collectAsState()
    val subtitle by playbackViewModel.subtitle.collectAsState()
    val error by playbackViewModel.errorMessage.collectAsState()
    val position by playbackViewModel.playbackPosition.collectAsState()
    val appTheme = LocalAccentColors.current
    // Tapping the video toggles the overlay controls
    var controlsVisible by remember { mutableStateOf(true) }

    KeepScreenOn()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed;
    // disposing stops lifecycle events reaching the view model.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> playbackViewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Runs again on every change of position, including a change to null.
    LaunchedEffect(position) {
        playbackViewModel.onPositionShown(position)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once per view, so appTheme is applied only at creation and later theme
        // changes don't reach the player view.
        AndroidView(
            factory = { context ->
                playbackViewModel.createPlayerView(context, appTheme).apply {
                    setOnClickListener { controlsVisible = !controlsVisible }
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view -> view.setOnClickListener(null) },
        )

        // Controls show only when the local toggle and the shared controlsHidden flag both allow
        // it.
        AnimatedVisibility(
            visible = controlsVisible && !controlsHidden.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PlayerOverlay(onBack = onBack, title = title, subtitle = subtitle, appTheme = appTheme)
        }

        if (position != null) {
            // The !! is needed because a delegated property can't be smart cast. Integer division
            // truncates; 3_725_000 ms gives 1 h, 2 min, 5 s, shown as "1:02:05", and 125_000 ms
            // shows as "2:05".
            val totalSeconds = position!! / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60
            val displayText = if (hours >= 1) {
                "%d:%02d:%02d".format(hours, minutes, seconds)
            } else {
                "%d:%02d".format(minutes, seconds)
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 96.dp)
                    .clip(CircleShape)
                    .background(SurfaceDark.copy(alpha = 0.92f))
                    .padding(start = 18.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Resumed at $displayText",
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge,
                )
                androidx.compose.material3.TextButton(
                    onClick = {
                        playbackViewModel.startOver()
                    },
                ) {
                    Text("Start over")
                }
            }
        }

        // Declared last in the Box, so the error panel draws above the video, overlay and resume
        // pill.
        if (error != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp)
                    .width(460.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.Black.copy(alpha = 0.8f))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Can't play this title",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The !! is needed because the delegated error can't be smart cast after the null
                // check.
                Text(text = error!!, color = TextMuted, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(4.dp))
                PrimaryButton("Back", onBack)
            }
        }
    }
}
