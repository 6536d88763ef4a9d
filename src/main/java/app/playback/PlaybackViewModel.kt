/*
 * Runs one playback session for either a single movie or the episodes of one series, using an
 * ExoPlayer that the first createPlayerView call builds. The queue is read from the content
 * repository, opened at the chosen item and optionally resumed from a stored position. Each queued
 * item's PlaybackProgress is kept in progressById under its media id, and every save path looks it
 * up there before writing through historyDao.upsert. Saves happen when the screen pauses, when
 * playback stops playing, when one item ends and the next begins, and when the view model is
 * cleared. The title and subtitle flows follow the current item's metadata through the player
 * listener.
 */
package app.playback

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import app.theme.AccentColors
import di.AppContainer
import network.NetworkModule
import app.playlist.WatchProgressEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Holds the state of one playback session: the [player], the progress
 * records of the queued items and the texts shown by the screen.
 */
internal class PlaybackViewModel(
    internal val dependencies: AppContainer,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Navigation arguments: any kind other than "episode" is handled as a movie, and missing
     * values fall back to id 0 with resuming allowed.
     */
    private val kind: String = savedStateHandle["kind"] ?: "movie"
    private val id: Long = savedStateHandle["id"] ?: 0L
    private val startOver: Boolean = savedStateHandle["fromStart"] ?: false

    internal val title = MutableStateFlow("")

    internal val subtitle = MutableStateFlow<String?>(null)

    /** Non-null when playback couldn't start at all. */
    internal val errorMessage = MutableStateFlow<String?>(null)

    /** Position playback resumed from, or null when it started from the beginning. */
    internal val lastKnownPositionMs = MutableStateFlow<Long?>(null)

    /**
     * Set only by createPlayerView and cleared in onCleared; saveCurrentProgress and the listener
     * return early while it is null.
     */
    internal var player: ExoPlayer? = null
    /**
     * Keyed by media id, such as "movie:3:abc", and filled by loadAndPlay; a key missing here
     * makes saveProgress do nothing.
     */
    private val progressById = HashMap<String, PlaybackProgress>()

    /** Resolves the queue for this session and opens it in [player]. */
    suspend fun loadAndPlay(player: ExoPlayer) {
        val repo = dependencies.contentRepository
        val items: List<Pair<MediaItem, PlaybackProgress>>
        val startIndex: Int
        val playlistId: Long

        // An episode is played as a queue of every episode of its series in that playlist, in the
        // order getEpisodes returns them, so the player can move on to the next one by itself.
        if (kind == "episode") {
            val selected = repo.episodeDao.getEpisodeById(id)
            if (selected == null) {
                errorMessage.value = "This episode is no longer available."
                return
            }
            playlistId = selected.playlistId
            val episodeList = repo.episodeDao.getEpisodes(playlistId, selected.seriesKey)
            val seriesName = repo.seriesDao.getSeries(selected.playlistId, selected.seriesKey)?.name

            items = episodeList.map { episode ->
                val mediaKey = "episode:${episode.playlistId}:${episode.episodeKey}"
                // Example: series "Show", season 2, episode 5 gives the label "Show · S2 E5"; with
                // no series name the label is just "S2 E5".
                val seasonEpisode = "S${episode.season} E${episode.episodeNum}"
                val label = seriesName?.let { "$it · $seasonEpisode" } ?: seasonEpisode
                toMediaItem(mediaKey, episode.streamUrl, episode.title, label) to
                        PlaybackProgress(episode.playlistId, mediaKey, "episode", episode.title, episode.image)
            }
            // If the selected episode is not in the list, indexOfFirst returns -1 and playback
            // starts at the first item.
            startIndex = episodeList.indexOfFirst { it.id == selected.id }.coerceAtLeast(0)
        } else {
            val movie = repo.movieDao.getMovieById(id)
            if (movie == null) {
                errorMessage.value = "This title is no longer available."
                return
            }
            playlistId = movie.playlistId
            val mediaKey = "movie:$playlistId:${movie.streamKey}"
            items = listOf(
                toMediaItem(mediaKey, movie.streamUrl, movie.name, null) to
                        PlaybackProgress(movie.playlistId, mediaKey, "movie", movie.name, movie.poster)
            )
            startIndex = 0
        }

        val playlist = repo.playlistDao.get(playlistId)
        // The playlist's own user agent is used when it has one; otherwise this default is sent.
        val userAgent = playlist?.userAgent ?: "BralaVo/1.1.0 (Linux; Android) ExoPlayer"
        // Every stream request goes through the shared OkHttp client with that user agent.
        val dataSourceFactory = OkHttpDataSource.Factory(NetworkModule.httpClient).setUserAgent(userAgent)
        val sourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        // Registered before playback starts, so listener callbacks for these items find their
        // progress.
        items.forEach { (_, progress) -> progressById[progress.mediaKey] = progress }

        val targetMediaId = items.getOrNull(startIndex)?.first?.mediaId
        // Resumes only when not asked to start over and a stored position lies past one minute and
        // below 95% of the duration. For example, 30 of 40 minutes (75%) resumes, but 39 of 40
        // minutes (97.5%) starts at 0.
        val resumePositionMs: Long? = if (startOver || targetMediaId == null) {
            null
        } else {
            repo.historyDao.getProgress(targetMediaId)?.takeIf {
                it.positionMs > ONE_MINUTE_MS && it.positionMs < (it.durationMs * 0.95)
            }?.positionMs
        }

        val mediaSources = items.map { (mediaItem, _) -> sourceFactory.createMediaSource(mediaItem) }
        // With no resume position the start item plays from 0. lastKnownPositionMs gets the same
        // value so the screen can show where playback resumed.
        player.setMediaSources(mediaSources, startIndex, resumePositionMs ?: 0L)
        lastKnownPositionMs.value = resumePositionMs
        player.prepare()
        player.play()
    }

    private fun toMediaItem(
        mediaId: String,
        streamUrl: String,
        itemTitle: String?,
        itemSubtitle: String?,
    ): MediaItem {
        val builder = MediaItem.Builder().setMediaId(mediaId)
        builder.setUri(streamUrl)
        // Only URLs ending in .m3u8, in any letter case, are marked as HLS; for the rest the type
        // is left for the media source factory to work out.
        if (streamUrl.endsWith(".m3u8", ignoreCase = true)) {
            builder.setMimeType(MimeTypes.APPLICATION_M3U8)
        }
        builder.setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(itemTitle)
                .setSubtitle(itemSubtitle)
                .build()
        )
        return builder.build()
    }

    /**
     * Saves the progress of the current item on the app-wide scope and
     * releases the player.
     */
    override fun onCleared() {
        // Position and duration are read before release. The save runs on appScope because
        // viewModelScope is cancelled once the view model is cleared.
        val instance = player
        if (instance != null) {
            val currentId = instance.currentMediaItem?.mediaId
            val progress = currentId?.let { progressById[it] }
            val duration = instance.duration
            // A duration greater than 0 also rules out C.TIME_UNSET, which is negative.
            if (progress != null && duration > 0) {
                val position = instance.currentPosition
                dependencies.appScope.launch {
                    saveProgressToDb(progress, position, duration)
                }
            }
            instance.release()
        }
        player = null
    }

    /** Persists progress on demand (e.g. from a player listener on pause/stop). */
    fun saveProgress(positionMs: Long, durationMs: Long, mediaKey: String) {
        val progress = progressById[mediaKey] ?: return
        // An unbounded duration is stored as 1, and an unbounded position as the duration, so the
        // stored position never exceeds the stored duration.
        val safeDuration = if (durationMs == Long.MAX_VALUE) 1L else durationMs
        val safePosition = if (positionMs == Long.MAX_VALUE) safeDuration else positionMs
        viewModelScope.launch { saveProgressToDb(progress, safePosition, safeDuration, mediaKey) }
    }

    /**
     * mediaKey defaults to the key held in progress; saveProgress passes the key it looked up,
     * which is the same one because progressById is keyed by mediaKey.
     */
    private suspend fun saveProgressToDb(
        progress: PlaybackProgress,
        positionMs: Long,
        durationMs: Long,
        mediaKey: String = progress.mediaKey,
    ) {
        val history = dependencies.contentRepository.historyDao
        // The position is clamped to the duration, and the last-watched time is the wall clock at
        // the moment of saving.
        history.upsert(
            WatchProgressEntity(
                mediaKey,
                progress.playlistId,
                progress.mediaKind,
                min(positionMs, durationMs),
                durationMs,
                System.currentTimeMillis(),
                progress.title,
                progress.posterUrl,
            )
        )
    }

    fun saveCurrentProgress() {
        val instance = player ?: return
        val currentId = instance.currentMediaItem?.mediaId ?: return
        val duration = instance.duration
        // Skips the save until the player knows the current item's duration.
        if (duration == C.TIME_UNSET || duration <= 0) return
        saveProgress(instance.currentPosition, duration, currentId)
    }

    /**
     * The view that shows [player], built with the player on the first call; a view built again
     * (the activity recreated) shows the same player without loading the queue again.
     */
    fun createPlayerView(context: Context, theme: AccentColors): PlayerView {
        // The first call builds the player, attaches the listener, then starts loading the queue
        // and the ticker on viewModelScope; later calls reuse this player.
        val instance = player ?: ExoPlayer.Builder(context.applicationContext).build().also { created ->
            player = created
            created.addListener(listener)
            viewModelScope.launch { loadAndPlay(created) }
            viewModelScope.launch { PlaybackTicker(this@PlaybackViewModel).run() }
        }
        // A new view is made on each call, always bound to the same player instance.
        return PlayerView(context).apply {
            this.player = instance
            setShutterBackgroundColor(android.graphics.Color.BLACK)
            // The time bar is looked up by the media3 default id; a layout without one simply
            // keeps its default colors.
            findViewById<DefaultTimeBar>(androidx.media3.ui.R.id.exo_progress)?.apply {
                setPlayedColor(theme.primary.toArgb())
                setScrubberColor(theme.primary.toArgb())
            }
        }
    }

    /** Saves the position when the screen pauses, and pauses playback when it is no longer seen. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            // ON_PAUSE saves the position. ON_STOP pauses the player, which calls
            // onIsPlayingChanged(false) and saves again if the player was playing.
            Lifecycle.Event.ON_PAUSE -> saveCurrentProgress()
            Lifecycle.Event.ON_STOP -> player?.pause()
            else -> {}
        }
    }

    /** Hides the "Resumed at" note once it has been shown for a while. */
    suspend fun onPositionShown(positionMs: Long?) {
        if (positionMs == null) return
        delay(RESUME_NOTE_MS)
        // compareAndSet clears the note only if it still shows this position; a value changed
        // during the delay stays.
        lastKnownPositionMs.compareAndSet(positionMs, null)
    }

    /** Plays the current item from its beginning. */
    fun startOver() {
        // Clearing lastKnownPositionMs hides the resume note at once.
        player?.seekTo(0L)
        lastKnownPositionMs.value = null
    }

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Reads back the title and label that toMediaItem put into the metadata; the title
            // falls back to an empty string.
            title.value = mediaItem?.mediaMetadata?.title?.toString() ?: ""
            subtitle.value = mediaItem?.mediaMetadata?.subtitle?.toString()
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // An episode that played to its end is saved as finished before the next one starts.
            if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION) return
            val mediaId = oldPosition.mediaItem?.mediaId ?: return
            val timeline = player?.currentTimeline ?: return
            // The old index is checked against the current timeline before getWindow, which needs
            // an index inside it.
            if (oldPosition.mediaItemIndex >= timeline.windowCount) return
            val durationMs = timeline.getWindow(oldPosition.mediaItemIndex, Timeline.Window()).durationMs
            // Saving a position equal to the duration stores the item as fully watched, so the 95%
            // rule in loadAndPlay starts it from zero next time.
            if (durationMs != C.TIME_UNSET && durationMs > 0) saveProgress(durationMs, durationMs, mediaId)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Runs whenever playback stops for any reason, including a user pause, buffering or
            // reaching the end.
            if (!isPlaying) saveCurrentProgress()
        }

        override fun onPlayerError(error: PlaybackException) {
            // Shows the exception message, or the error code name when there is no message.
            errorMessage.value = error.message ?: error.errorCodeName
        }
    }

    private companion object {
        // Saved positions up to this are not resumed; playback starts from zero.
        const val ONE_MINUTE_MS = 60_000L
        // How long the "Resumed at" note stays on screen.
        const val RESUME_NOTE_MS = 8_000L
    }
}
