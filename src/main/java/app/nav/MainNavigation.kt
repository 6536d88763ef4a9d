/*
 * Wraps each section screen in a navigation frame: a side drawer on wide windows and a bottom bar
 * with a "More" menu on narrow ones. isWideLayout reads the window configuration, and
 * LocalWideLayout carries a boolean down the tree with false as its default. NavSection reads that
 * local rather than calling isWideLayout, so the drawer appears only where a provider sets it
 * true. The drawer lists drawerItems, while the bottom bar splits the sections between topItems
 * and a menu of barItems. The frame keeps no route of its own: it receives currentRoute and
 * reports taps through a callback, and its only local state is whether the menu is open.
 */
package app.nav

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.PlaylistPlay
import androidx.compose.material.icons.rounded.CalendarViewWeek
import androidx.compose.material.icons.rounded.LiveTv
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material.icons.rounded.Movie
import androidx.compose.material.icons.rounded.Radio
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.SwapVert
import androidx.compose.material.icons.rounded.VideoLibrary
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAccentColors
import app.theme.TextMuted
import app.theme.TextPrimary
import app.ui.AppLogo
import app.ui.focusHighlight

/** A top-level destination of the app: its route, its label and its icon. */
data class Section(val route: String, val label: String, val icon: ImageVector)

/**
 * Whether the window is wide (a TV or a large landscape screen): the screens then use their
 * side-by-side layouts and the sections sit in a drawer. MainActivity provides it.
 */
val LocalWideLayout = staticCompositionLocalOf { false }

/** Whether the current window gets the wide layout: a TV, or a window at least 840dp wide. */
@Composable
@ReadOnlyComposable
fun isWideLayout(): Boolean {
    // Reads the configuration, so the result is recomputed when the window changes size or
    // orientation.
    val configuration = LocalConfiguration.current
    // The infix and binds tighter than ==, so only the type bits of uiMode are compared, and a TV
    // in night mode still matches.
    val television = configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
    // screenWidthDp is the current window width, and the bound is inclusive. A phone turned to a
    // 900dp landscape counts as wide, while an 839dp window does not.
    return television || configuration.screenWidthDp >= 840
}

/** The frame around the section screens: a drawer on wide windows, a bottom bar otherwise. */
object MainNavigation {
    /**
     * Routes are the strings compared with currentRoute and passed to the callbacks. They need not
     * match the label: Live TV is "home" and Organize is "manage".
     */
    private val search = Section("search", "Search", Icons.Rounded.Search)
    private val live = Section("home", "Live TV", Icons.Rounded.LiveTv)
    private val guide = Section("guide", "Guide", Icons.Rounded.CalendarViewWeek)
    private val movies = Section("movies", "Movies", Icons.Rounded.Movie)
    private val series = Section("series", "Series", Icons.Rounded.VideoLibrary)
    private val radio = Section("radio", "Radio", Icons.Rounded.Radio)
    private val organize = Section("manage", "Organize", Icons.Rounded.SwapVert)
    private val playlists = Section("playlists", "Playlists", Icons.AutoMirrored.Rounded.PlaylistPlay)
    private val settings = Section("settings", "Settings", Icons.Rounded.Settings)

    /** Every section, in the drawer's order. */
    val drawerItems = listOf(search, live, guide, movies, series, radio, organize, playlists, settings)

    /** The sections shown in the bottom bar itself. */
    val topItems = listOf(live, movies, series, radio)

    /**
     * The other sections, listed in the bottom bar's "More" menu. With [topItems] they hold every
     * drawer section exactly once.
     */
    val barItems = listOf(search, guide, organize, playlists, settings)

    /**
     * Lays out a section screen: [content] beside the drawer when the layout is wide, above the
     * bottom bar otherwise. A tap on another section hands its route to [onSection].
     */
    @Composable
    fun NavSection(currentRoute: String, onSection: (String) -> Unit, content: @Composable () -> Unit) {
        // Taken from the composition local, not from isWideLayout(), so the layout follows
        // whatever value an ancestor provides.
        val wide = LocalWideLayout.current
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            if (wide) {
                // On wide layouts the whole row is inset from every side, so the drawer and the
                // content both stay clear of system bars and cutouts.
                Row(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
                    NavDrawer(currentRoute, onSection)
                    // The drawer has a fixed width, and weight(1f) gives the content all of the
                    // remaining width.
                    Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        content()
                    }
                }
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Only top and side insets are applied here. The bottom inset is left to
                    // BottomNav, which pads itself for the navigation bar, so the bottom is not
                    // padded twice.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .windowInsetsPadding(
                                WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
                            ),
                    ) {
                        content()
                    }
                    // The bar comes after the weighted content box, so it keeps its own height at
                    // the bottom and the content takes the rest.
                    BottomNav(currentRoute, onSection)
                }
            }
        }
    }

    /** The drawer: the logo above every section. */
    @Composable
    fun NavDrawer(currentRoute: String, onSection: (String) -> Unit) {
        // The fixed width holds the 76dp items with room to spare. verticalScroll keeps the logo
        // and all nine sections reachable on short windows.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(92.dp)
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppLogo(40.dp, 40.dp)
            Spacer(Modifier.height(14.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                for (section in drawerItems) {
                    // The selected row is matched by route. Tapping the current section does
                    // nothing, so it is never navigated to again.
                    DrawerItem(section, section.route == currentRoute) {
                        if (section.route != currentRoute) onSection(section.route)
                    }
                }
            }
        }
    }

    /** One drawer row: icon over label, tinted when [selected], grown while focused. */
    @Composable
    fun DrawerItem(section: Section, selected: Boolean, onTap: () -> Unit) {
        val accent = LocalAccentColors.current
        // One remembered source is shared by focusHighlight and clickable, so both see the same
        // focus and press events. With indication set to null, no default ripple is drawn.
        val interactionSource = remember { MutableInteractionSource() }
        val shape = RoundedCornerShape(16.dp)
        // focusHighlight comes before clip, so whatever it draws is not cut by the rounded shape.
        // The background comes after clip and so takes the rounded corners.
        Column(
            modifier = Modifier
                .width(76.dp)
                .focusHighlight(interactionSource, shape, 1.05f)
                .clip(shape)
                .background(if (selected) accent.primary.copy(alpha = 0.16f) else Color.Transparent)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onTap)
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = section.icon,
                contentDescription = section.label,
                tint = if (selected) accent.primary else TextMuted,
            )
            Spacer(Modifier.height(3.dp))
            // One line with an ellipsis keeps a long label within the 76dp row instead of wrapping
            // it.
            Text(
                text = section.label,
                color = if (selected) TextPrimary else TextMuted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

    /**
     * The bottom bar: one item per top section, then a "More" item whose menu lists the other
     * sections. While one of those is shown, the More item carries its label and icon.
     */
    @Composable
    fun BottomNav(currentRoute: String, onSelect: (String) -> Unit) {
        // Whether the More menu is open. It is kept across recompositions but not saved across
        // configuration changes.
        var expanded by remember { mutableStateOf(false) }
        // Non-null only when the current route belongs to the menu's sections. For example,
        // "guide" gives the Guide section, while "home" or an unknown route gives null.
        val current = barItems.firstOrNull { it.route == currentRoute }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .height(66.dp),
        ) {
            // Each top item gets weight 1f, and the More box gets the same weight, so the bar is
            // split into five equal slots.
            for (section in topItems) {
                NavItem(section.label, section.icon, section.route == currentRoute, Modifier.weight(1f).fillMaxHeight()) {
                    if (section.route != currentRoute) onSelect(section.route)
                }
            }
            // The menu is declared inside this box, so it opens anchored to the More slot rather
            // than to the whole bar.
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // When a menu section is current, this slot shows that section's label and icon in
                // the selected style. Tapping it only toggles the menu and never navigates.
                NavItem(
                    current?.label ?: "More",
                    current?.icon ?: Icons.Rounded.Menu,
                    current != null,
                    Modifier.fillMaxSize(),
                ) { expanded = !expanded }
                // Tapping outside the menu or pressing back closes it without selecting anything.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    for (section in barItems) {
                        // The current section stays listed in the menu, highlighted in the accent
                        // colour. Choosing it just closes the menu.
                        val selected = section.route == currentRoute
                        // The icon has no content description because the text beside it already
                        // names the item.
                        DropdownMenuItem(
                            text = { Text(section.label, color = if (selected) LocalAccentColors.current.primary else TextPrimary) },
                            leadingIcon = {
                                Icon(
                                    imageVector = section.icon,
                                    contentDescription = null,
                                    tint = if (selected) LocalAccentColors.current.primary else TextMuted,
                                )
                            },
                            onClick = {
                                expanded = false
                                if (!selected) onSelect(section.route)
                            },
                        )
                    }
                }
            }
        }
    }

    /** One bottom bar item: the icon in a pill tinted when [selected], the label below it. */
    @Composable
    fun NavItem(label: String, icon: ImageVector, selected: Boolean, modifier: Modifier, onTap: () -> Unit) {
        // The caller's modifier brings the weight and size. clickable is added with its default
        // indication, so these items ripple, unlike drawer rows.
        val accent = LocalAccentColors.current
        Column(
            modifier = modifier.clickable(onClick = onTap),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clip, background and padding are applied in that order, so the tint fills a pill
            // 16dp wider than the icon on each side and 4dp taller above and below.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (selected) accent.primary.copy(alpha = 0.18f) else Color.Transparent)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            ) {
                Icon(imageVector = icon, contentDescription = label, tint = if (selected) accent.primary else TextMuted)
            }
            Spacer(Modifier.height(2.dp))
            // Unlike DrawerItem, no overflow is set, so a label too wide for its slot is cut at
            // the edge instead of ending in an ellipsis.
            Text(
                text = label,
                color = if (selected) TextPrimary else TextMuted,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
