/*
 * Draws the settings screen and the small controls it is built from. SettingsScreen gets a
 * SettingsViewModel through a factory, collects the stored settings, the device identity and the
 * playlist repository's status, and lays out titled Section panels. Each switch and choice shows a
 * value read from the stored settings and sends changes back through a view model method, so the
 * store decides what is shown; the scale slider is the one exception while it is being dragged.
 * The swatch, switch row and choice button each feed one interaction source to both focusHighlight
 * and their click modifier.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Link
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.nav.MainNavigation.NavSection
import app.settings.Accent
import app.settings.AspectMode
import app.settings.UiSettings
import app.theme.AppColors
import app.theme.LocalAccentColors
import app.theme.OutlineColor
import app.theme.SurfaceVariantColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.accentColors
import app.ui.SecondaryButton
import app.ui.focusHighlight
import com.bralavo.app.NeroApp
import kotlin.math.roundToInt

/**
 * The settings: appearance, player, content, this device and its portal link ([onLink] opens the
 * activation screen), and about.
 */
@Composable
fun SettingsScreen(onLink: () -> Unit, onSection: (String) -> Unit) {
    val app = LocalContext.current.applicationContext as NeroApp
    // The factory runs only when no SettingsViewModel exists yet for this owner; later
    // compositions get the same instance back.
    val viewModel: SettingsViewModel = viewModel(
        factory = viewModelFactory { initializer { SettingsViewModel(app.container) } },
    )
    // Until the store's first emission the screen draws from a default UiSettings, so it never
    // waits on disk.
    val settings by viewModel.settings.collectAsState(initial = UiSettings())
    val device by viewModel.deviceInfo.collectAsState()
    // A null status hides the line below; a non-null one replaces the previous line on each
    // emission.
    val status by app.container.playlistRepository.status.collectAsState()
    val accent = LocalAccentColors.current

    NavSection("settings", onSection) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            Text("Settings", style = MaterialTheme.typography.headlineMedium)
            // What Reload movies & series and Refresh TV guide are doing, or why they failed.
            status?.let { current ->
                Spacer(Modifier.height(8.dp))
                // With an error the message and error are joined: message "Loading guide" and
                // error "timeout" read "Loading guide: timeout", drawn in the error colour.
                Text(
                    text = current.error?.let { "${current.message}: $it" } ?: current.message,
                    color = if (current.error != null) MaterialTheme.colorScheme.error else accent.accentText,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Spacer(Modifier.height(16.dp))
            // The panels are capped at 720 dp so they do not stretch across wide screens.
            Column(
                modifier = Modifier.widthIn(max = 720.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Section("Appearance") {
                    Text("Accent", color = TextSecondary, style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // One swatch per Accent entry; since the stored accent always resolves to
                        // an entry, exactly one swatch is ringed.
                        Accent.entries.forEach { entry ->
                            SwitchRow(entry, entry == settings.accent) { viewModel.accent(entry) }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    // The method reference receives the switch's new value directly.
                    SettingsItem("Pure black (AMOLED)", "Deeper blacks on OLED screens", settings.amoled, viewModel::amoled)
                    SettingsItem("Compact channel list", "Fit more channels on screen", settings.compactList, viewModel::compact)
                    SettingsItem("Show channel numbers", null, settings.showNumbers, viewModel::numbers)
                    Spacer(Modifier.height(6.dp))
                    // The slider moves this local value; it is stored when the drag ends.
                    var scale by remember(settings.uiScale) { mutableFloatStateOf(settings.uiScale) }
                    Text(
                        text = "Interface size  ${(scale * 100).roundToInt()}%",
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // Nine steps give eleven positions 0.05 apart, from 0.80 to 1.30; at 0.85 the
                    // label shows 85%.
                    Slider(
                        value = scale,
                        onValueChange = { scale = it },
                        valueRange = 0.8f..1.3f,
                        steps = 9,
                        onValueChangeFinished = { viewModel.scale(scale) },
                        colors = SliderDefaults.colors(thumbColor = accent.primary, activeTrackColor = accent.primary),
                    )
                }
                Section("Player") {
                    Text("Default picture mode", color = TextSecondary, style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The chip whose mode equals the stored aspect is drawn as selected.
                        AspectMode.entries.forEach { mode ->
                            ActionButton(mode.label, mode == settings.aspect) { viewModel.aspect(mode) }
                        }
                    }
                }
                Section("Content") {
                    SettingsItem(
                        "Show adult content",
                        "Adult movies, series and categories are hidden by default",
                        settings.showAdult,
                        viewModel::adult,
                    )
                    Spacer(Modifier.height(8.dp))
                    SecondaryButton(
                        "Reload movies & series",
                        remember(viewModel) { ViewModelLaunch(viewModel, 1) },
                        icon = Icons.Rounded.Refresh,
                    )
                }
                Section("Device & portal") {
                    // An ellipsis stands in until the device identity arrives.
                    InfoRow("MAC address", device?.macAddress ?: "\u2026")
                    InfoRow("Device key", device?.deviceKey ?: "\u2026")
                    // Shown as stored, after setPortalUrl has trimmed spaces and slashes.
                    InfoRow("Portal", settings.portalUrl)
                    InfoRow("Status", if (settings.activated) "Linked" else "Not linked")
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Both labels call onLink; only the wording follows the activated flag.
                        SecondaryButton(
                            if (settings.activated) "Re-sync from portal" else "Link device",
                            onLink,
                            icon = Icons.Rounded.Link,
                        )
                        SecondaryButton(
                            "Refresh TV guide",
                            remember(viewModel) { ViewModelLaunch(viewModel, 0) },
                            icon = Icons.Rounded.Refresh,
                        )
                    }
                }
                Section("About") {
                    AboutContent()
                }
            }
        }
    }
}

/** A titled panel holding one group of settings. */
@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    // Clip comes before background so the card colour takes the rounded corners, and padding comes
    // after it so the content sits inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.card)
            .padding(18.dp),
    ) {
        Text(
            text = title,
            color = LocalAccentColors.current.accentText,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(12.dp))
        content()
    }
}

/** One accent to choose: a round swatch of its gradient, ringed while [selected]. */
@Composable
fun SwitchRow(accent: Accent, selected: Boolean, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition; it drives both focusHighlight and
    // selectable.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .focusHighlight(interactionSource, CircleShape, 1.1f)
            .size(44.dp)
            .clip(CircleShape)
            .background(accentColors(accent).gradient())
            .border(3.dp, if (selected) Color.White else Color.Transparent, CircleShape)
            .selectable(selected, interactionSource, null, role = Role.RadioButton, onClick = onClick)
            .semantics { contentDescription = accent.label },
    )
}

/** A setting that is on or off: [title], an optional [subtitle] and a switch. */
@Composable
fun SettingsItem(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val accent = LocalAccentColors.current
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .focusHighlight(interactionSource, shape)
            .clip(shape)
            .toggleable(checked, interactionSource, null, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the text take the remaining width and keeps the switch at the end of the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = TextPrimary, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(subtitle, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(Modifier.width(12.dp))
        Switch(
            checked = checked,
            onCheckedChange = null,
            colors = SwitchDefaults.colors(checkedTrackColor = accent.primary, checkedThumbColor = Color.White),
        )
    }
}

/** One choice of a group, filled with the accent while [selected]. */
@Composable
fun ActionButton(label: String, selected: Boolean, onClick: () -> Unit) {
    val accent = LocalAccentColors.current
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(12.dp)
    Text(
        text = label,
        modifier = Modifier
            .focusHighlight(interactionSource, shape, 1.05f)
            .clip(shape)
            .then(if (selected) Modifier.background(accent.gradient()) else Modifier.background(SurfaceVariantColor))
            .border(1.dp, if (selected) Color.Transparent else OutlineColor, shape)
            .selectable(selected, interactionSource, null, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 10.dp),
        color = if (selected) Color.White else TextPrimary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
}

/** A read-only line: [label] and its [value]. */
@Composable
fun InfoRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The fixed 130 dp label width lines the values up across rows.
        Text(label, modifier = Modifier.width(130.dp), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        Text(value, modifier = Modifier.weight(1f), color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The app's name and version, and what it plays. */
@Composable
fun AboutContent() {
    val context = LocalContext.current
    // The label is read from the package manager once per context, not on each recomposition.
    val name = remember(context) { context.applicationInfo.loadLabel(context.packageManager).toString() }
    // The version is written into the text here, not read from the package.
    Text("$name 1.1.0", color = TextPrimary, style = MaterialTheme.typography.bodyLarge)
    Text(
        "Plays your own IPTV playlists: M3U links and files, and Xtream Codes accounts.",
        color = TextSecondary,
        style = MaterialTheme.typography.bodyMedium,
    )
}
