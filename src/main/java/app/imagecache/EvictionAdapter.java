/*
 * Subclasses b1_2 for CacheKey to ValueEntry pairs: n weighs each entry by its stored size, and c
 * forwards the old value's bitmap, extras and size to put on the SizedMemoryCache held in
 * delegate.j.
 */
package app.imagecache;

import j7.b1_2;

import o0.k_2;

public final class EvictionAdapter extends b1_2 {
    public final k_2 delegate;

    public EvictionAdapter(int i, k_2 delegate) {
        super(i);
        this.delegate = delegate;
    }

    @Override
    public final int n(Object obj, Object obj2) {
        CacheKey cacheKey = (CacheKey) obj;
        // The weight comes only from ValueEntry.size, not from the key.
        return ((ValueEntry) obj2).size;
    }

    @Override
    public final void c(Object obj, Object obj2, Object obj3) {
        CacheKey cacheKey = (CacheKey) obj;
        ValueEntry oldValue = (ValueEntry) obj2;
        ValueEntry valueEntry = (ValueEntry) obj3;
        // evicted entries move on to the secondary cache
        ((SizedMemoryCache) this.delegate.j).put(cacheKey, oldValue.bitmap, oldValue.extras, oldValue.size);
    }
}
