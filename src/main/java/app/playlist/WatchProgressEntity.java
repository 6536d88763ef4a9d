package app.playlist;

import a2.ModelHashHelper;
import pa.Intrinsics;

/**
 * Progress of one item in a playlist, in milliseconds. Equality includes positionMs, durationMs
 * and updatedAt. So two snapshots with the same key and playlist compare unequal once the position
 * moves.
 */
public final class WatchProgressEntity {
    public final long durationMs;
    public final String key;
    public final String kind;
    public final String title;
    public final String image;
    public final long playlistId;
    public final long positionMs;
    public final long updatedAt;

    /**
     * image is the only field that may be null, and equals and hashCode allow for that.
     */
    public WatchProgressEntity(String key, long playlistId, String kind, long positionMs, long durationMs, long updatedAt, String title, String image) {
        Intrinsics.f(key, "key");
        Intrinsics.f(kind, "kind");
        Intrinsics.f(title, "title");
        this.key = key;
        this.playlistId = playlistId;
        this.kind = kind;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAt = updatedAt;
        this.title = title;
        this.image = image;
    }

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

    /**
     * Uses the same field order as equals with multiplier 31, and a null image adds 0.
     */
    public final int hashCode() {
        int d = ModelHashHelper.hashString(ModelHashHelper.hashLong(ModelHashHelper.hashLong(ModelHashHelper.hashLong(ModelHashHelper.hashString(ModelHashHelper.hashLong(this.key.hashCode() * 31, 31, this.playlistId), 31, this.kind), 31, this.positionMs), 31, this.durationMs), 31, this.updatedAt), 31, this.title);
        String img = this.image;
        return d + (img == null ? 0 : img.hashCode());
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
