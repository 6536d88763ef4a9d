/*
 * Immutable row of the `categories` table, keyed jointly by playlist, kind and category id, so one
 * category id can occur once per kind in a playlist. The constructor throws on a null categoryId,
 * name or kind before any field is set. Equality, hashing and the text form all cover all six
 * fields, value-style.
 */
package app.playlist;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "categories", primaryKeys = {"playlistId", "kind", "categoryId"})
public final class CategoryEntity {
    public final long playlistId;
    @NonNull public final String categoryId;
    @NonNull public final String name;
    public final int sortOrder;
    // These defaults apply at the database level when a row is written without the column: kind
    // becomes "live" and isAdult becomes 0.
    @NonNull @ColumnInfo(defaultValue = "live") public final String kind;
    @ColumnInfo(defaultValue = "0") public final boolean isAdult;

    public CategoryEntity(final long playlistId, final String categoryId, final String name, final int sortOrder, final String kind, final boolean isAdult) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.playlistId = playlistId;
        this.categoryId = categoryId;
        this.name = name;
        this.sortOrder = sortOrder;
        this.kind = kind;
        this.isAdult = isAdult;
    }

    // Non-key fields count too, so two rows with the same primary key but a different name or
    // sortOrder are unequal.
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryEntity category)) {
            return false;
        }
        if (this.playlistId != category.playlistId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, category.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        if (this.sortOrder != category.sortOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, category.kind)) {
            return false;
        }
        return this.isAdult == category.isAdult;
    }

    public int hashCode() {
        // Fields are folded in the same order as equals, each running total times 31 before the
        // next hash; int overflow wraps silently.
        int result = ((Long.hashCode(this.playlistId) * 31 + this.categoryId.hashCode()) * 31 + this.name.hashCode()) * 31;
        result = ((result + this.sortOrder) * 31 + this.kind.hashCode()) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, added last with no further
        // multiply.
        return Boolean.hashCode(this.isAdult) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CategoryEntity(playlistId=").append(this.playlistId).append(", categoryId=").append(this.categoryId).append(", name=").append(this.name).append(", sortOrder=").append(this.sortOrder).append(", kind=").append(this.kind).append(", isAdult=").append(this.isAdult);
        sb.append(")");
        return sb.toString();
    }
}
