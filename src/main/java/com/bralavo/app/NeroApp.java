/*
 * Application entry point that builds the dependency container once in onCreate. It also supplies
 * the Coil image loader, which reuses the network module's HTTP client and gets a memory cache and
 * a disk cache.
 */
package com.bralavo.app;

import android.app.Application;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

import di.AppContainer;
import di.CacheInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkModule;

public final class NeroApp extends Application implements ImageLoaderFactory {
    public static final int $stable;
    public AppContainer container;

    static {
        $stable = 0;
    }

    /**
     * Fails with an uninitialized-property exception if called before onCreate has set the
     * container.
     */
    public final AppContainer getContainer() {
        AppContainer appContainer = this.container;
        if (appContainer != null) {
            return appContainer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    @Override
    public final ImageLoader newImageLoader() {
        ImageLoader.Builder builder = new ImageLoader.Builder(this);
        // The client already exists, so it is handed over as it is rather than built later.
        builder.okHttpClient(NetworkModule.httpClient);
        // The caches are passed as factories, so they are built only when the loader first needs
        // them.
        builder.memoryCache((Function0) new CacheInitializer(this, 0));
        builder.diskCache((Function0) new CacheInitializer(this, 1));
        // Same defaults, with a 100 ms crossfade transition
        builder.crossfade(100);
        // Cache headers from the server are ignored, so cached images are reused whatever their
        // HTTP caching directives say.
        builder.respectCacheHeaders(false);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.container = new AppContainer(this);
    }
}
