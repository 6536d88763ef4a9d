/*
 * Same operations as MemoryCache, except put also takes the entry's size.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedMemoryCache {
    CacheValue get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map extras, int size);

    void trimMemory(int level);
}
