/*
 * Builds the cache pair from device memory: the constructor fixes the share of app memory to use,
 * and build picks a SizedMemoryCache strategy, then wraps it in a k_2 made with a byte size or,
 * when that size is not positive, in an m2.c_2. Both objects are returned together in a
 * CacheComponents.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import c1.m_2;

import g5.o_2;

import kotlin.jvm.internal.Intrinsics;

import o0.k_2;

public final class MemoryCacheFactory {
    public final Context context;

    public MemoryCacheFactory(Context context) {
        this.context = context;
        Bitmap.Config[] bitmapConfigs = s8.e_2.a;
        // The default share is 0.2 of the memory class; low-RAM devices get 0.15, and a failed
        // lookup keeps 0.2.
        double fraction = 0.2;
        try {
            Object obj = context.getSystemService(ActivityManager.class);
            Intrinsics.checkNotNull(obj);
            if (((ActivityManager) obj).isLowRamDevice()) {
                fraction = 0.15;
            }
        } catch (Exception unused) {
        }
        this.cacheSizeFraction = fraction;
    }

    public final boolean lruStrategy = true;

    public final boolean cacheEnabled = true;

    public double cacheSizeFraction;

    public CacheComponents build() {
        SizedMemoryCache strategy;
        if (this.lruStrategy) {
            strategy = new m_2(5, '\0');
        } else {
            strategy = new o_2(27);
        }
        MemoryCache cache;
        if (this.cacheEnabled) {
            int rawSize = 0;
            if (this.cacheSizeFraction > 0.0) {
                Context ctx = this.context;
                Bitmap.Config[] bitmapConfigs = s8.e_2.a;
                try {
                    Object obj = ctx.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(obj);
                    ActivityManager activityManager = (ActivityManager) obj;
                    // 1048576 is ApplicationInfo.FLAG_LARGE_HEAP, so apps that request a large
                    // heap are sized from getLargeMemoryClass instead of getMemoryClass.
                    if ((ctx.getApplicationInfo().flags & 1048576) != 0) {
                        rawSize = activityManager.getLargeMemoryClass();
                    } else {
                        rawSize = activityManager.getMemoryClass();
                    }
                } catch (Exception unused) {
                    // If the service lookup throws, 256 megabytes is assumed.
                    rawSize = 256;
                }
                // memory class is in megabytes
                rawSize = (int) (this.cacheSizeFraction * rawSize * 1024 * 1024);
            }
            // The product is computed in double and the cast clamps at Integer.MAX_VALUE; for
            // example 0.2 × 256 × 1048576 = 53687091.2 becomes 53687091 bytes. A zero memory class
            // or a non-positive fraction leaves rawSize at 0 and selects m2.c_2.
            if (rawSize > 0) {
                k_2 lru = new k_2(rawSize, strategy);
                cache = lru;
            } else {
                m2.c_2 noOp = new m2.c_2(2, strategy);
                cache = noOp;
            }
        } else {
            m2.c_2 disabled = new m2.c_2(2, strategy);
            cache = disabled;
        }
        return new CacheComponents(cache, strategy);
    }
}
