/*
 * Turns a File into a cache key made of its path, optionally followed by a colon and its
 * last-modified value.
 */
package cachekey;

import java.io.File;

import fetch.FetchContext;

public final class FileCacheKeyGenerator implements CacheKeyGenerator {
    public final boolean includeLastModified;

    public FileCacheKeyGenerator(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public final String generateKey(Object data, FetchContext fetchContext) {
        // The input must be a File, or the cast throws ClassCastException.
        File file = (File) data;
        if (this.includeLastModified) {
            // File.lastModified returns 0 for a missing file, so "/x.png" gives "/x.png:0".
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
