package di

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache

/** Builds the image loader's caches on first use: kind 0 the memory cache, kind 1 the disk cache. */
class CacheInitializer(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> MemoryCache.Builder(context).build()
        else -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
    }
}
