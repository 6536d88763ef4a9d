/*
 * Immutable row of the `favorites` table, keyed jointly by playlist, kind and item key, with
 * addedAt the only non-key field. A null kind or itemKey throws in the constructor. Because
 * equality and hashing include addedAt, the same favorite saved at two times gives unequal
 * objects.
 */
package app.playlist;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "favorites", primaryKeys = {"playlistId", "kind", "itemKey"})
public final class FavoriteEntity {
    public final long addedAt;
    public final long playlistId;
    @NonNull public final String kind;
    @NonNull public final String itemKey;

    // Parameter order differs from column order: addedAt is second here but fourth in the insert.
    public FavoriteEntity(final long playlistId, final long addedAt, final String kind, final String itemKey) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(itemKey, "itemKey");
        this.playlistId = playlistId;
        this.kind = kind;
        this.itemKey = itemKey;
        this.addedAt = addedAt;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteEntity favorite)) {
            return false;
        }
        if (this.playlistId != favorite.playlistId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, favorite.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemKey, favorite.itemKey)) {
            return false;
        }
        return this.addedAt == favorite.addedAt;
    }

    public int hashCode() {
        // Fields are hashed in equals order, each running total times 31; Long.hashCode folds
        // addedAt's high and low 32 bits together.
        int result = ((Long.hashCode(this.playlistId) * 31 + this.kind.hashCode()) * 31 + this.itemKey.hashCode()) * 31;
        return Long.hashCode(this.addedAt) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FavoriteEntity(playlistId=").append(this.playlistId).append(", kind=").append(this.kind).append(", itemKey=").append(this.itemKey).append(", addedAt=");
        return sb.append(this.addedAt).append(")").toString();
    }
}
