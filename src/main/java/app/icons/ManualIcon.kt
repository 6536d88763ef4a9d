package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.PlaylistAdd
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the "Manual" action: add a playlist by hand. */
val manualIcon: ImageVector
    get() = Icons.AutoMirrored.Rounded.PlaylistAdd
