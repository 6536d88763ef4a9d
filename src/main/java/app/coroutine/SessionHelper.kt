package app.coroutine

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerEventForwarder
import app.player.RadioState
import app.playlist.ChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The radio player: one ExoPlayer for the app, made on first use, whose queue is the list of
 * stations a station was started from. Every player event republishes [state]; null means no
 * station is loaded.
 */
class SessionHelper(private val context: Context) {
    private var exoPlayer: ExoPlayer? = null
    private val stationState = MutableStateFlow<RadioState?>(null)
    val state: StateFlow<RadioState?> = stationState.asStateFlow()

    /** The player, built on the main thread the first time it is asked for. */
    suspend fun connectController(): Player = withContext(Dispatchers.Main.immediate) {
        exoPlayer ?: ExoPlayer.Builder(context)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
            .also { player ->
                player.addListener(PlayerEventForwarder(this@SessionHelper))
                exoPlayer = player
            }
    }

    /** Queues [stations] and starts the one at [index]. */
    suspend fun buildMediaItems(stations: List<ChannelEntity>, index: Int) {
        val items = stations.map { station ->
            MediaItem.Builder()
                .setMediaId(station.id.toString())
                .setUri(station.streamUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(station.name)
                        .setArtworkUri(station.logo?.let(Uri::parse))
                        .build(),
                )
                .build()
        }
        val player = connectController()
        withContext(Dispatchers.Main.immediate) {
            player.setMediaItems(items, index, C.TIME_UNSET)
            player.prepare()
            player.play()
        }
    }

    /**
     * Pauses a station that is playing or buffering; otherwise plays it, preparing it again after
     * an error and starting it over once its stream has ended.
     */
    suspend fun pauseOrResume() {
        val player = connectController()
        withContext(Dispatchers.Main.immediate) {
            val state = player.playbackState
            if (player.playWhenReady && state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
                player.pause()
            } else {
                if (state == Player.STATE_IDLE) player.prepare()
                if (state == Player.STATE_ENDED) player.seekToDefaultPosition()
                player.play()
            }
        }
    }

    /** Moves [offset] stations along the queue, wrapping at either end, and plays that one. */
    suspend fun seekRelative(offset: Int) {
        val player = connectController()
        withContext(Dispatchers.Main.immediate) {
            val count = player.mediaItemCount
            if (count == 0) return@withContext
            player.seekToDefaultPosition((player.currentMediaItemIndex + offset).mod(count))
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
            player.play()
        }
    }

    /** Stops and empties the queue, so no station is loaded any more. */
    suspend fun stopPlayback() {
        val player = connectController()
        withContext(Dispatchers.Main.immediate) {
            player.stop()
            player.clearMediaItems()
            publishStationState(player)
        }
    }

    /** Reads the current station and its state from [player]. */
    fun publishStationState(player: Player) {
        val item = player.currentMediaItem
        stationState.value = item?.let {
            RadioState(
                it.mediaId.toLongOrNull(),
                it.mediaMetadata.title?.toString(),
                it.mediaMetadata.artworkUri?.toString(),
                player.isPlaying,
                // A paused station waiting for data is shown paused, not loading.
                player.playWhenReady && player.playbackState == Player.STATE_BUFFERING,
                player.playerError?.let { error -> error.message ?: error.errorCodeName },
            )
        }
    }
}
