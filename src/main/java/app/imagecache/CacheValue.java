/*
 * Pairs a cached Bitmap with its extras map, with value equality and a hash over both fields.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CacheValue {
    public final Bitmap bitmap;
    public final Map extras;

    public CacheValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CacheValue) {
            CacheValue that = (CacheValue) other;
            // Intrinsics.areEqual uses equals and treats two nulls as equal, so a mismatch in
            // either field makes the values differ.
            if (!Intrinsics.areEqual(this.bitmap, that.bitmap) || !Intrinsics.areEqual(this.extras, that.extras)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this reads both fields directly, so a null bitmap or extras throws.
        return this.extras.hashCode() + this.bitmap.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
