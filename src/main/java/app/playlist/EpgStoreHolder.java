/*
 * Holds the given database beside a PlaylistDao created with 2, stored as cache.
 */
package app.playlist;

import app.tracking.u;

public final class EpgStoreHolder {
    public final u database;
    public final PlaylistDao cache;

    public EpgStoreHolder(u database) {
        this.database = database;
        this.cache = new PlaylistDao(2);
    }
}
