/*
 * Describes one stored playback position: how far into an item the viewer got and its length, both
 * in milliseconds, when it was saved, and a title and optional image for display. Equality,
 * hashing and the text dump cover all eight fields; only image may be null.
 */
package app.playlist;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * The index on playlistId and updatedAt supports reading one playlist's entries ordered by save
 * time.
 */
@Entity(tableName = "watch_progress", indices = {@Index(value = {"playlistId", "updatedAt"})})
public final class WatchProgressEntity {
    public final long durationMs;
    // The key alone is the primary key, so two entries sharing a key cannot coexist even if their
    // playlistId differs.
    @PrimaryKey @NonNull public final String key;
    @NonNull public final String kind;
    @NonNull public final String title;
    public final String image;
    public final long playlistId;
    public final long positionMs;
    public final long updatedAt;

    public WatchProgressEntity(String key, long playlistId, String kind, long positionMs, long durationMs, long updatedAt, String title, String image) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(title, "title");
        this.key = key;
        this.playlistId = playlistId;
        this.kind = kind;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAt = updatedAt;
        this.title = title;
        this.image = image;
    }

    // Two entries are equal only when every field, positions and timestamps included, matches.
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchProgressEntity)) {
            return false;
        }
        WatchProgressEntity watchProgressEntity = (WatchProgressEntity) obj;
        return Intrinsics.areEqual(this.key, watchProgressEntity.key) && this.playlistId == watchProgressEntity.playlistId && Intrinsics.areEqual(this.kind, watchProgressEntity.kind) && this.positionMs == watchProgressEntity.positionMs && this.durationMs == watchProgressEntity.durationMs && this.updatedAt == watchProgressEntity.updatedAt && Intrinsics.areEqual(this.title, watchProgressEntity.title) && Intrinsics.areEqual(this.image, watchProgressEntity.image);
    }

    // Folds the same eight fields as equals with a factor of 31, so equal entries give equal
    // hashes.
    public final int hashCode() {
        int result = this.key.hashCode();
        result = result * 31 + Long.hashCode(this.playlistId);
        result = result * 31 + this.kind.hashCode();
        result = result * 31 + Long.hashCode(this.positionMs);
        result = result * 31 + Long.hashCode(this.durationMs);
        result = result * 31 + Long.hashCode(this.updatedAt);
        // The extra multiply by 31 prepares for the image term, which adds 0 when image is null.
        result = (result * 31 + this.title.hashCode()) * 31;
        String img = this.image;
        return result + (img == null ? 0 : img.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WatchProgressEntity(key=");
        sb.append(this.key);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", positionMs=");
        sb.append(this.positionMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(")");
        return sb.toString();
    }
}
