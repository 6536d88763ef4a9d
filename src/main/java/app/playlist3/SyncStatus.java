/*
 * Holds one playlist's sync state as an immutable value: the playlist id, a required message, a
 * running flag and an optional error. Equality and hashing cover all four fields, so two statuses
 * with the same values are equal.
 */
package app.playlist3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sync state of one playlist.
 */
public final class SyncStatus {
    /**
     * May be null, unlike message; equals and hashCode both handle the null case.
     */
    public final String error;
    public final long playlistId;
    public final boolean running;

    public final String message;

    public SyncStatus(long playlistId, String message, boolean running, String error) {
        // Only message is checked, so a null error is accepted.
        Intrinsics.checkNotNullParameter(message, "message");
        this.playlistId = playlistId;
        this.message = message;
        this.running = running;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // All four fields must match; areEqual treats two null errors as equal.
            return (obj instanceof SyncStatus) && this.playlistId == ((SyncStatus) obj).playlistId && Intrinsics.areEqual(this.message, ((SyncStatus) obj).message) && this.running == ((SyncStatus) obj).running && Intrinsics.areEqual(this.error, ((SyncStatus) obj).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order of the constructor, and the
        // trailing *31 leaves room for error.
        int hash = (((Long.hashCode(this.playlistId) * 31 + this.message.hashCode()) * 31) + Boolean.hashCode(this.running)) * 31;
        String error = this.error;
        // A null error adds 0, so a status with error null hashes to the partial value computed
        // above.
        return hash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "SyncStatus(playlistId=" + this.playlistId + ", message=" + this.message + ", running=" + this.running + ", error=" + this.error + ")";
    }

}
