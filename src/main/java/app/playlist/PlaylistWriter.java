/*
 * Writes one PlaylistEntity through the connection passed to c. Variant 0 inserts it and returns a
 * Long. Any other variant hands the entity and the connection to the dao's playlistUpdateAdapter
 * and returns Unit.INSTANCE. In the insert path, the insert statement is fully handled before a
 * second statement reads last_insert_rowid() on the same connection, which is where SQLite keeps
 * the id of the latest successful insert.
 */
package app.playlist;

import aa.Unit;
import ac.l_2;
import oa.Function1;
import p4.d_2;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class PlaylistWriter implements Function1 {
    // 0 inserts the playlist and returns its row id; any other value updates it.
    public final int variant;
    public final SyncRepository $dao;
    public final PlaylistEntity $playlist;

    public PlaylistWriter(SyncRepository syncRepository, PlaylistEntity playlistEntity, int variant) {
        this.variant = variant;
        this.$dao = syncRepository;
        this.$playlist = playlistEntity;
    }

    @Override // oa.Function1
    public final Object c(Object obj) {
        switch (this.variant) {
            case 0:
                PlaylistEntity entity = this.$playlist;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.f(_connection, "_connection");
                PlaylistInsertAdapter _insertAdapter = this.$dao.playlistInsertAdapter;
                SQLiteStatement _stmt = _connection.e0(
                        "INSERT OR ABORT INTO `playlists` (`id`,`name`,`type`,`url`,`username`,`password`,`epgUrl`,`userAgent`,`outputFormat`,`source`,`remoteId`,`lastSync`,`lastEpgSync`,`accountStatus`,`expiresAt`,`maxConnections`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    _insertAdapter.j(_stmt, entity);
                    _stmt.X();
                } catch (Throwable th) {
                    d_2.g(_stmt, th);
                    // On failure, the statement is passed along with the throwable and the
                    // throwable is thrown again, so a failed insert ends in an exception rather
                    // than a result of -1.
                    throw th;
                }
                d_2.g(_stmt, null);
                long result;
                // Nothing was inserted: report -1 instead of a row id.
                if (l_2.z(_connection) == 0) {
                    result = -1L;
                } else {
                    SQLiteStatement _stmt2 = _connection.e0("SELECT last_insert_rowid()");
                    try {
                        _stmt2.X();
                        result = _stmt2.getLong(0);
                    } catch (Throwable th) {
                        d_2.g(_stmt2, th);
                        throw th;
                    }
                    d_2.g(_stmt2, null);
                }
                return Long.valueOf(result);
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.f(_connection2, "_connection");
                this.$dao.playlistUpdateAdapter.G(_connection2, this.$playlist);
                return Unit.INSTANCE;
        }
    }
}
