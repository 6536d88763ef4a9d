/*
 * Identifies a cached image by a key string plus an extras map, compared by value on both fields
 * and written to a Parcel as the key, the entry count, then each entry's key and value strings.
 */
package app.imagecache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<CacheKey> CREATOR = new android.support.v4.media.a_2(12);
    public final Map extras;
    public final String key;

    public CacheKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CacheKey) {
            CacheKey that = (CacheKey) other;
            return Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.extras, that.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Empty extras hash to 0, so a key string with hash 10 gives 310; a null key or null
        // extras makes this throw.
        return this.extras.hashCode() + this.key.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        Map extras = this.extras;
        dest.writeInt(extras.size());
        // Entries are written in the map's iteration order; a key or value that is not a String
        // fails the cast.
        for (Object object : extras.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            dest.writeString((String) entry.getKey());
            dest.writeString((String) entry.getValue());
        }
    }
}
