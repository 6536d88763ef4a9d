/*
 * Builds the Compose activation screen for this device. ActivationScreen gets a PlaylistViewModel
 * from a factory that reads the application's container, collects its uiState, and passes that
 * state to ActivationContent and SetupSteps over a background image chosen by orientation. The
 * Activate button calls viewModel.activate, and onActivated runs once the state reports activated
 * as true. The portal edit icon sets a screen-local dialog flag, and PortalDialog hands the edited
 * text to viewModel.updatePortal. ListenButton keeps its own MediaPlayer in local state and
 * releases it when the button leaves composition.
 */
package app.activation

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.StopCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.icons.manualIcon
import app.theme.LocalAccentColors
import app.theme.Palette
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.focusHighlight
import com.bralavo.app.NeroApp
import com.bralavo.app.R

/**
 * Activation panel.
 *
 * Shows the MAC address and device key that the user enters on the portal
 * to add playlists to this device.
 */
@Composable
fun ActivationContent(
    state: ActivationState,
    viewModel: PlaylistViewModel,
    onManual: () -> Unit,
    onChangePortal: () -> Unit,
    modifier: Modifier,
) {
    // Accent colors come from a composition local; they tint the border gradient, the portal text
    // and the non-error status color.
    val accent = LocalAccentColors.current
    val shape = RoundedCornerShape(24.dp)

    // Clip comes before background and border so both follow the 24dp rounded shape; padding comes
    // last so content sits inside the border.
    Column(
        modifier = modifier
            .clip(shape)
            .background(Palette.surface.copy(alpha = 0.88f))
            .border(
                1.dp,
                Brush.linearGradient(
                    listOf(
                        accent.primary.copy(alpha = 0.7f),
                        Palette.outline,
                        accent.secondary.copy(alpha = 0.5f)
                    )
                ),
                shape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "Activate this device",
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "Log in to the portal with these two values to add your playlists.",
            color = Palette.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(20.dp))

        // MAC
        InfoRow(label = "MAC ADDRESS", value = state.macAddress ?: "…", highlight = false)
        Spacer(Modifier.height(12.dp))

        // Device key, shown highlighted
        InfoRow(label = "DEVICE KEY", value = state.deviceKey ?: "…", highlight = true)
        Spacer(Modifier.height(16.dp))

        // Portal address with an edit action
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Portal: ",
                color = Palette.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = state.portalUrl.removePrefix("https://").removePrefix("http://"),
                modifier = Modifier.weight(1f, fill = false),
                color = accent.tertiary,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            // The same interaction source goes to focusHighlight and to clickable, so the
            // highlight follows this icon's own focus and press events; indication = null turns
            // off the default ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order sets the geometry: the outer padding spaces the icon from the text,
            // the box is 32dp, it is clipped before clickable, and the inner 6dp padding leaves a
            // 20dp glyph (32 - 2 × 6).
            Icon(
                imageVector = Icons.Rounded.Edit,
                contentDescription = "Change portal",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(32.dp)
                    .focusHighlight(interactionSource, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onChangePortal
                    )
                    .padding(6.dp),
                tint = Palette.textSecondary
            )
        }
        // Status line; drawn in the error color when statusError is set
        state.statusMessage?.let { msg ->
            Spacer(Modifier.height(14.dp))
            // One color serves the tinted background (10% alpha), the spinner and the text, so an
            // error turns the whole status block to the error color.
            val color = if (state.statusError) MaterialTheme.colorScheme.error else accent.tertiary
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color.copy(alpha = 0.1f))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spinner appears only when a status message exists and showSpinner is set;
                // showSpinner alone draws nothing.
                if (state.showSpinner) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = color,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(12.dp))
                }
                Text(
                    text = msg,
                    color = color,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        Spacer(Modifier.height(20.dp))

        // The activate button takes focus when the panel is shown
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, this runs once each time the panel enters composition, not on every
        // recomposition. Effects run after composition is applied, so the button below already
        // carries the requester when focus is requested.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // While activating, the label comes from activatingText, or falls back to "Activating…" if
        // that is null; otherwise it reads "Activate".
        val text = if (state.isActivating) {
            state.activatingText ?: "Activating…"
        } else "Activate"
        // loading follows isActivating, so the same flag drives the label text and the button's
        // loading display.
        PrimaryButton(
            text = text,
            onClick = viewModel::activate,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            icon = Icons.Rounded.Bolt,
            loading = state.isActivating
        )

        Spacer(Modifier.height(10.dp))
        // Both buttons take weight 1f, so they split the row width equally after the 10dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            ListenButton(Modifier.weight(1f))

            SecondaryButton(
                text = "Manual",
                onClick = onManual,
                modifier = Modifier.weight(1f),
                icon = manualIcon
            )
        }
    }
}

@Composable
fun InfoRow(label: String, value: String, highlight: Boolean = false) {
    // highlight changes three things together: border color, value color, and letter spacing (6sp
    // instead of 1sp).
    val accent = LocalAccentColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Palette.background.copy(alpha = 0.8f))
            .border(
                1.dp,
                if (highlight) accent.primary.copy(alpha = 0.6f) else Palette.outline,
                RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = label,
            color = Palette.textSecondary,
            letterSpacing = 2.sp,
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.height(4.dp))
        // Monospace at 24sp keeps every character the same width, so MAC and key characters line
        // up for reading.
        Text(
            text = value,
            color = if (highlight) accent.primary else Palette.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = if (highlight) 6.sp else 1.sp
        )
    }
}

@Composable
fun ListenButton(modifier: Modifier) {
    val context = LocalContext.current
    // A non-null player means audio is playing; the button label, icon and click action all depend
    // on this one state value.
    var mediaPlayer by remember { mutableStateOf<MediaPlayer?>(null) }

    // Releases the player and clears the state, which switches the button back to "Listen"; if
    // nothing is playing, it only sets null.
    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    // Releases any playing audio when the button leaves composition, for example when navigating
    // away from the screen.
    DisposableEffect(Unit) {
        onDispose { stop() }
    }

    val text = if (mediaPlayer != null) "Stop" else "Listen"
    val icon = if (mediaPlayer != null) Icons.Rounded.StopCircle else Icons.AutoMirrored.Rounded.VolumeUp

    SecondaryButton(
        text = text,
        onClick = {
            if (mediaPlayer != null) {
                stop()
            } else {
                // MediaPlayer.create returns null if the resource cannot be prepared; then start
                // is skipped, the state stays null and the button keeps showing "Listen".
                mediaPlayer = MediaPlayer.create(context, R.raw.preview)?.apply { start() }
            }
        },
        modifier = modifier,
        icon = icon
    )
}

// ========================================================================
// Full screen
// ========================================================================

@Composable
fun ActivationScreen(
    onActivated: () -> Unit,
    onManual: () -> Unit
) {
    // The container used by the view model factory is read from the application object, so this
    // cast requires the app's Application class to be NeroApp.
    val app = LocalContext.current.applicationContext as NeroApp
    // viewModel() scopes the instance to the current ViewModelStoreOwner. The factory runs only
    // when no instance exists yet, so the same view model survives recompositions and
    // configuration changes.
    val viewModel: PlaylistViewModel = viewModel(
        factory = viewModelFactory {
            initializer { PlaylistViewModel(app.container) }
        }
    )
    // Each new uiState emission recomposes the screen with the latest value.
    val state by viewModel.uiState.collectAsState()

    // Background image depends on the current orientation.
    val orientationLandscape = LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    // The dialog flag is held by plain remember, so it is lost on a configuration change and is
    // not stored in the view model.
    var showDialog by remember { mutableStateOf(false) }

    // Keyed on activated, so this reruns whenever that value changes. The == true check means only
    // true calls onActivated; false or null do nothing.
    LaunchedEffect(state.activated) {
        if (state.activated == true) {
            onActivated()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.background)
    ) {
        // Rotating the device changes the configuration, which recomposes the screen and swaps
        // between the landscape and portrait images.
        Image(
            painter = painterResource(if (orientationLandscape) R.drawable.login_bg_land else R.drawable.login_bg_port),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Darkening overlay above the background image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.35f),
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.55f)
                        )
                    )
                )
        )
        // safeDrawing insets keep the panel and steps clear of system bars and display cutouts,
        // while the image and overlay above still fill the whole screen.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
        ) {
            Column {
                ActivationContent(
                    state = state,
                    viewModel = viewModel,
                    onManual = onManual,
                    onChangePortal = { showDialog = true },
                    modifier = Modifier
                )
                SetupSteps(state.portalUrl)
            }
        }
    }

    // The dialog is composed outside the Box and only while the flag is true; both of its
    // callbacks clear the flag.
    if (showDialog) {
        PortalDialog(
            portal = state.portalUrl,
            onDismiss = { showDialog = false },
            onConfirm = { value ->
                viewModel.updatePortal(value)
                showDialog = false
            }
        )
    }
}

@Composable
fun PortalDialog(
    portal: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // The field starts from the portal value when the dialog enters composition. Because the
    // dialog is removed when closed, each opening starts again from the current portal.
    var value by remember { mutableStateOf(portal) }
    // Save passes the field text exactly as typed; the screen's onConfirm forwards it to
    // updatePortal and closes the dialog. Cancel and outside dismissal only close it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(value) }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Change portal") },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                singleLine = true
            )
        }
    )
}

@Composable
fun SetupSteps(portal: String, modifier: Modifier = Modifier) {
    val accent = LocalAccentColors.current
    // The first step strips the scheme the same way as the portal row, so both show the same
    // address text.
    val steps = listOf(
        "Go to ${portal.removePrefix("https://").removePrefix("http://")} on your phone or computer.",
        "Log in with the MAC address and device key shown here.",
        "Add your playlist. It loads on this screen automatically."
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // idx is zero-based, so the badges read 1, 2 and 3 for the three steps.
        steps.forEachIndexed { idx, step ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Numbered badge
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                        .background(accent.gradient()),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = (idx + 1).toString(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.width(12.dp))
                Text(
                    text = step,
                    color = Palette.textPrimary.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
