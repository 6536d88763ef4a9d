/*
 * Pairs the given database with a k_2 built from 14, a PlaylistDao and an EpgDao.
 */
package app.playlist;

import app.tracking.u;
import o0.k_2;

public final class ChannelStoreHolder {
    public final u database;
    public final k_2 cache;

    public ChannelStoreHolder(u database) {
        this.database = database;
        this.cache = new k_2(14, new PlaylistDao(7), new EpgDao());
    }
}
