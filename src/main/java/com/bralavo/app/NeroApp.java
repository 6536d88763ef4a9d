package com.bralavo.app;

import android.app.Application;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.decode.ExifOrientationPolicy;
import coil.request.DefaultRequestOptions;
import coil.transition.CrossfadeTransition;
import coil.util.ImageLoaderOptions;

import di.AppContainer;
import di.CacheInitializer;

import imaging.ImageLoaderBuilder;

import kotlin.InitializedLazyImpl;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkModule;

import okhttp3.OkHttpClient;

/**
 * Application object. It owns the app container and supplies the image loader for the whole app.
 */
public final class NeroApp extends Application implements ImageLoaderFactory {
    public static final int $stable;
    public AppContainer container;

    static {
        $stable = 0;
    }

    /**
     * container is set in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final AppContainer getContainer() {
        AppContainer appContainer = this.container;
        if (appContainer != null) {
            return appContainer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    /**
     * Builds the image loader on the shared NetworkModule client, with memory and disk caches that
     * are built only on first use.
     */
    @Override
    public final ImageLoader newImageLoader() {
        ImageLoaderBuilder builder = new ImageLoaderBuilder(this);
        OkHttpClient httpClient = NetworkModule.httpClient;
        // The client already exists, so it is wrapped in an already-initialized lazy rather than
        // built later.
        builder.callFactory = new InitializedLazyImpl(httpClient);
        builder.memoryCache = LazyKt.lazy(new CacheInitializer(this, 0));
        builder.diskCache = LazyKt.lazy(new CacheInitializer(this, 1));
        DefaultRequestOptions defaults = (DefaultRequestOptions) builder.defaults;
        // Same defaults, with a 100 ms crossfade transition
        builder.defaults = new DefaultRequestOptions(defaults.interceptorDispatcher, defaults.fetcherDispatcher, defaults.decoderDispatcher, defaults.transformationDispatcher, new CrossfadeTransition.Factory(100), defaults.precision, defaults.bitmapConfig, defaults.allowHardware, defaults.allowRgb565, defaults.placeholder, defaults.error, defaults.fallback, defaults.memoryCachePolicy, defaults.diskCachePolicy, defaults.networkCachePolicy);
        // Only respectCacheHeaders changes. Every other option keeps the builder's current value.
        ImageLoaderOptions options = (ImageLoaderOptions) builder.options;
        boolean addLastModifiedToFileCacheKey = options.addLastModifiedToFileCacheKey;
        boolean networkObserverEnabled = options.networkObserverEnabled;
        ExifOrientationPolicy exifOrientationPolicy = options.bitmapFactoryExifOrientationPolicy;
        // Cache headers on image responses are ignored.
        boolean respectCacheHeaders = false;
        builder.options = new ImageLoaderOptions(addLastModifiedToFileCacheKey, networkObserverEnabled, respectCacheHeaders, options.bitmapFactoryMaxParallelism, exifOrientationPolicy);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The container is created after super.onCreate, so it sees a fully created Application.
        this.container = new AppContainer(this);
    }
}
