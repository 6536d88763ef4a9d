/*
 * Turns a Uri into a cache key, adding the night mode bits for android.resource URIs.
 */
package cachekey;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import fetch.FetchContext;

import graphics.BitmapConfigs;

import pa.j_2;

public final class UriCacheKeyGenerator implements CacheKeyGenerator {
    @Override
    public final String generateKey(Object data, FetchContext fetchContext) {
        // The input must be a Uri, or the cast throws ClassCastException.
        Uri uri = (Uri) data;
        if (!j_2.b(uri.getScheme(), "android.resource")) {
            return uri.toString();
        }
        // With night mode on (uiMode bits 0x20) the key ends in "-32", with it off (0x10) in
        // "-16".
        Configuration configuration = fetchContext.appContext.getResources().getConfiguration();
        Bitmap.Config[] configs = BitmapConfigs.configs;
        // The night mode bits of uiMode become part of the key.
        return uri.toString() + '-' + (configuration.uiMode & 0x30);
    }
}
