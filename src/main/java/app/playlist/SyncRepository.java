/*
 * Owns a database handle and a SyncMutex, and builds a PlaylistDao and a SyncDao around itself. It
 * passes ChannelDao or FtsDao work, together with the database and two flags, to a2.d_2.k0.
 */
package app.playlist;

import aa.Unit;
import app.dispatch2.SyncMutex;
import app.coroutines.CoroutineSingletons;

public final class SyncRepository {
    public final k7.u database;
    public final PlaylistDao playlistDao;
    public final SyncMutex syncMutex = new SyncMutex();
    public final SyncDao epgDao;

    public SyncRepository(k7.u database) {
        this.database = database;
        this.playlistDao = new PlaylistDao(this);
        this.epgDao = new SyncDao(this);
    }

    public final Object refreshChannels(long id, ga.c_2 continuation) {
        return a2.d_2.k0(continuation, this.database, new ChannelDao(id, this), true, false);
    }

    public final Object savePlaylist(PlaylistEntity playlistEntity, ga.c_2 continuation) {
        Object result = a2.d_2.k0(continuation, this.database, new FtsDao(this, playlistEntity, 1), false, true);
        // A suspended call passes COROUTINE_SUSPENDED straight back, and any other result is
        // replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
