package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/**
 * An image loaded from [url] by the app's Coil loader (NeroApp.newImageLoader): [loading] is drawn
 * until it arrives and [error] when it can't be loaded.
 */
@Composable
fun NetworkImage(
    url: String?,
    modifier: Modifier,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit,
    contentScale: ContentScale = ContentScale.Crop,
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        loading = { loading() },
        error = { error() },
        contentScale = contentScale,
    )
}
