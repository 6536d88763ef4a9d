/*
 * Cache operations: look up, store a bitmap with extras, and trim by level.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;

public interface MemoryCache {
    CacheValue get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map extras);

    void trimMemory(int level);
}
