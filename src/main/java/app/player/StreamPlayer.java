package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import com.bralavo.app.NeroApp;

import app.flow.f1_2;
import app.flow.o0_2;
import app.flow.t0_2;

import g5.u;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import o4.a0_2;
import o4.b0_2;
import o4.c0_2;
import o4.d0_2;
import o4.e0_2;
import o4.i0_2;
import o4.l0_2;
import o4.w_2;
import o4.y_2;
import o4.z_2;

import o5.n_2;

import playlist.ChannelEntity;

import v8.a1_2;

import w4.g0_2;
import w4.o_2;

import z6.s0;

/**
 * Owns one player and publishes its PlaybackState through stateFlow. loadStream restarts the
 * current channel using the current retry count and HLS choice.
 */
public final class StreamPlayer {
    public final Handler handler;
    public final g0_2 player;
    public final n_2 loadErrorPolicy;
    public final f1_2 state;
    public final o0_2 stateFlow;
    public boolean useHls;
    public ChannelEntity channel;
    public int retryAttempt;

    public StreamPlayer(NeroApp neroApp) {
        Context applicationContext = neroApp.getApplicationContext();
        // Retries posted here run on the main looper.
        this.handler = new Handler(Looper.getMainLooper());
        f1_2 mutableState = t0_2.c(new PlaybackState(0, 63));
        this.state = mutableState;
        this.stateFlow = new o0_2(mutableState);
        n_2 loadErrorPolicy = new n_2();
        synchronized (loadErrorPolicy) {
            loadErrorPolicy.j = 9;
        }
        synchronized (loadErrorPolicy) {
            loadErrorPolicy.i = true;
        }
        this.loadErrorPolicy = loadErrorPolicy;
        o_2 exoPlayerBuilder = new o_2(applicationContext);
        w4.l_2 defaultTrackSelector = new w4.l_2(applicationContext);
        defaultTrackSelector.c = true;
        r4.d_2.g(!exoPlayerBuilder.y);
        exoPlayerBuilder.c = new g5.r_2(3, defaultTrackSelector);
        // Each call checks one buffer value against another by name. Keep these numbers in step
        // with the values passed to the constructor below.
        w4.k_2.a(1500, 0, "bufferForPlaybackMs", "0");
        w4.k_2.a(3000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        w4.k_2.a(15000, 1500, "minBufferMs", "bufferForPlaybackMs");
        w4.k_2.a(15000, 3000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        w4.k_2.a(50000, 15000, "maxBufferMs", "minBufferMs");
        k5.f_2 defaultAllocator = new k5.f_2();
        w4.k_2 bufferingLoadControl = new w4.k_2(defaultAllocator, 15000, 1500, 3000, true);
        r4.d_2.g(!exoPlayerBuilder.y);
        exoPlayerBuilder.f = new g5.r_2(2, bufferingLoadControl);
        o4.c_2 audioAttributesConfig = new o4.c_2(3, 0, 1, 1, 0, false);
        r4.d_2.g(!exoPlayerBuilder.y);
        exoPlayerBuilder.j = audioAttributesConfig;
        exoPlayerBuilder.k = true;
        r4.d_2.g(!exoPlayerBuilder.y);
        exoPlayerBuilder.m = true;
        r4.d_2.g(!exoPlayerBuilder.y);
        exoPlayerBuilder.l = 2;
        g0_2 exoPlayer = exoPlayerBuilder.a();
        exoPlayer.a1(true);
        exoPlayer.m.a(new ErrorListener(this));
        this.player = exoPlayer;
    }

    public final void loadStream() {
        ChannelEntity channel = this.channel;
        // Without a channel there is nothing to load, and the state is left as it is.
        if (channel == null) {
            return;
        }
        f1_2 mutableState = this.state;
        // Mask 54 leaves bits 1 and 8 clear, so the new state shows buffering and the current
        // attempt. Playing, error and video size go back to their defaults.
        mutableState.l(null, new PlaybackState(this.retryAttempt, 54));
        g0_2 exoPlayer = this.player;
        boolean z = this.useHls;
        ca.g_2 headerBuilder = new ca.g_2();
        String str = channel.referrer;
        // A Referer header is sent only when the channel defines a referrer.
        if (str != null) {
            headerBuilder.put("Referer", str);
        }
        ca.g_2 headers = headerBuilder.b();
        a3.a_2 httpDataSourceFactory = new a3.a_2(g9.b_2.b);
        String str2 = channel.userAgent;
        // A channel without its own user agent gets this fixed default string.
        httpDataSourceFactory.l = str2 == null ? "Vireo/1.1.0 (Linux; Android) ExoPlayer" : str2;
        s0 requestProperties = (s0) httpDataSourceFactory.j;
        // The old request properties are cleared and replaced under their lock, so no request sees
        // a mix of old and new headers.
        synchronized (requestProperties) {
            requestProperties.j = null;
            ((HashMap) requestProperties.i).clear();
            ((HashMap) requestProperties.i).putAll(headers);
        }
        w_2 mediaItemBuilder = new w_2();
        z_2 drmBuilder = new z_2();
        List list = Collections.EMPTY_LIST;
        a1_2 immutableList = a1_2.m;
        e0_2 mediaItemBuilderExtra = e0_2.d;
        String str3 = channel.streamUrl;
        // A channel without a stream URL gets an item with no playback properties.
        Uri parse = str3 == null ? null : Uri.parse(str3);
        String valueOf = String.valueOf(channel.channelId);
        // In HLS mode the MIME type is forced. Otherwise it is left unset.
        String str4 = z ? "application/x-mpegURL" : null;
        b0_2 mediaItemBuilderExtra2 = new b0_2();
        mediaItemBuilderExtra2.e = 1.02f;
        b0_2 mediaItemProperties = new c0_2(mediaItemBuilderExtra2).a();
        l0_2 mediaItemProperties2 = l0_2.K;
        r4.d_2.g(drmBuilder.e == null || drmBuilder.d != null);
        i0_2 mediaItem = new i0_2(valueOf, new y_2(mediaItemBuilder), parse != null ? new d0_2(parse, str4, drmBuilder.d != null ? new a0_2(drmBuilder) : null, null, list, null, immutableList, -9223372036854775807L) : null, new c0_2(mediaItemProperties), mediaItemProperties2, mediaItemBuilderExtra);
        g5.a_2 mediaSource;
        // HLS mode uses the HLS factory. The other path uses the generic factory with the custom
        // load error policy.
        if (z) {
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(httpDataSourceFactory);
            hlsFactory.j = true;
            mediaSource = hlsFactory.d(mediaItem);
        } else {
            mediaSource = new u(httpDataSourceFactory, this.loadErrorPolicy).d(mediaItem);
            pa.j_2.c(mediaSource);
        }
        exoPlayer.h1();
        List singletonList = Collections.singletonList(mediaSource);
        exoPlayer.h1();
        exoPlayer.h1();
        exoPlayer.Y0(singletonList, -1, -9223372036854775807L, true);
        exoPlayer.d();
        exoPlayer.y();
    }
}
