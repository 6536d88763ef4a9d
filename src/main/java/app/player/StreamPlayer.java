/*
 * Plays one channel's live stream with a single ExoPlayer and publishes its status as a StateFlow
 * of PlaybackState. The constructor configures the player's buffering, audio focus, wake mode and
 * extractor flags, and registers an ErrorListener. That listener reads and writes this object's
 * state, useHls and retryAttempt, and calls loadStream to retry. loadStream does nothing while
 * channel is null. Otherwise each call rebuilds the headers, data source and media source from the
 * channel and replaces whatever the player had loaded.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

import app.playlist.ChannelEntity;

import com.bralavo.app.NeroApp;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import network.NetworkModule;

public final class StreamPlayer {
    /**
     * Bound to the main looper. ErrorListener posts its delayed loadStream retries here.
     */
    public final Handler handler;
    public final ExoPlayer player;
    public final DefaultExtractorsFactory extractorsFactory;
    /**
     * state is the writable holder; stateFlow is the read-only view of it handed to observers.
     */
    public final MutableStateFlow<PlaybackState> state;
    public final StateFlow<PlaybackState> stateFlow;
    /**
     * Selects the HLS path in loadStream. ErrorListener turns it on after an unsupported or
     * malformed container error.
     */
    public boolean useHls;
    public ChannelEntity channel;
    /**
     * Retry count that ErrorListener raises up to 5 and resets to 0 once playback reaches the
     * ready state. loadStream copies it into the published state.
     */
    public int retryAttempt;

    public StreamPlayer(NeroApp neroApp) {
        Context applicationContext = neroApp.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        // Mask 63 gives the all-default state: not buffering, not playing, no error, attempt 0,
        // size 0x0.
        MutableStateFlow<PlaybackState> mutableState = StateFlowKt.MutableStateFlow(new PlaybackState(0, 63));
        this.state = mutableState;
        this.stateFlow = FlowKt.asStateFlow(mutableState);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Lets the TS extractor accept keyframes that aren't IDR frames and find access units
        // itself. These settings reach only the progressive path in loadStream, because the HLS
        // factory is not given this extractor factory.
        extractorsFactory.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES | DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS);
        extractorsFactory.setConstantBitrateSeekingEnabled(true);
        this.extractorsFactory = extractorsFactory;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(applicationContext);
        // If the preferred decoder fails to initialise, the renderer may fall back to another
        // decoder.
        renderersFactory.setEnableDecoderFallback(true);
        ExoPlayer.Builder exoPlayerBuilder = new ExoPlayer.Builder(applicationContext, renderersFactory);
        // The builder checks each buffer value against the others, so keep these four in step.
        DefaultLoadControl bufferingLoadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 50000, 1500, 3000)
                .build();
        // The values are at least 15 s and at most 50 s buffered, 1.5 s needed to start playback
        // and 3 s to resume after a rebuffer.
        exoPlayerBuilder.setLoadControl(bufferingLoadControl);
        AudioAttributes audioAttributesConfig = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // Passing true makes the player manage audio focus itself, so it pauses or ducks when
        // another app takes focus.
        exoPlayerBuilder.setAudioAttributes(audioAttributesConfig, true);
        // Pauses when audio output becomes noisy, such as when headphones are unplugged. Network
        // wake mode keeps both a wake lock and a Wi-Fi lock during playback.
        exoPlayerBuilder.setHandleAudioBecomingNoisy(true);
        exoPlayerBuilder.setWakeMode(C.WAKE_MODE_NETWORK);
        ExoPlayer exoPlayer = exoPlayerBuilder.build();
        // Each prepared source starts playing as soon as it is ready, without a separate play
        // call.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new ErrorListener(this));
        this.player = exoPlayer;
    }

    public final void loadStream() {
        ChannelEntity channel = this.channel;
        if (channel == null) {
            return;
        }
        // Mask 54 resets the state to buffering, not playing, no error and size 0x0, while keeping
        // the current retryAttempt. For example, on the third retry the state shows buffering with
        // attempt 3.
        this.state.setValue(new PlaybackState(this.retryAttempt, 54));
        ExoPlayer exoPlayer = this.player;
        boolean hls = this.useHls;
        ImmutableMap.Builder<String, String> headerBuilder = ImmutableMap.builder();
        String referrer = channel.getReferrer();
        // Referer is sent only when the channel provides one. Otherwise the header map is empty.
        if (referrer != null) {
            headerBuilder.put("Referer", referrer);
        }
        ImmutableMap<String, String> headers = headerBuilder.buildOrThrow();
        OkHttpDataSource.Factory httpDataSourceFactory = new OkHttpDataSource.Factory(NetworkModule.httpClient);
        String userAgent = channel.getUserAgent();
        // A channel without its own user agent uses the fixed default string.
        httpDataSourceFactory.setUserAgent(userAgent == null ? "Vireo/1.1.0 (Linux; Android) ExoPlayer" : userAgent);
        httpDataSourceFactory.setDefaultRequestProperties(headers);
        String streamUrl = channel.getStreamUrl();
        // A channel without a stream URL gets an empty URI, so its load fails through the error listener.
        Uri uri = streamUrl == null ? Uri.EMPTY : Uri.parse(streamUrl);
        // The channel id, converted to a string, becomes the media id.
        String mediaId = String.valueOf(channel.getId());
        // A null MIME type leaves format detection to the extractors, while the M3U8 type marks
        // the item as HLS.
        String mimeType = hls ? MimeTypes.APPLICATION_M3U8 : null;
        // Allows live speed adjustment up to 2% faster than normal to stay close to the live
        // target.
        MediaItem.LiveConfiguration liveConfiguration = new MediaItem.LiveConfiguration.Builder()
                .setMaxPlaybackSpeed(1.02f)
                .build();
        MediaItem mediaItem = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(uri)
                .setMimeType(mimeType)
                .setLiveConfiguration(liveConfiguration)
                .build();
        MediaSource mediaSource;
        // HLS mode uses the HLS factory. The other path uses the progressive factory with the
        // extractor settings above.
        if (hls) {
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(httpDataSourceFactory);
            // Prepares from the playlist alone, without first downloading media chunks, when the
            // playlist gives enough format information.
            hlsFactory.setAllowChunklessPreparation(true);
            mediaSource = hlsFactory.createMediaSource(mediaItem);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory, this.extractorsFactory).createMediaSource(mediaItem);
        }
        // true resets the position, so every load starts from the default position instead of
        // wherever the previous source was.
        exoPlayer.setMediaSources(Collections.singletonList(mediaSource), true);
        exoPlayer.prepare();
        exoPlayer.play();
    }
}
