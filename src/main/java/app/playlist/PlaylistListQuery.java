/*
 * Reads rows from the playlists table into PlaylistEntity objects. Variant 0 reads every playlist
 * in id order; any other variant reads only rows whose source column holds the text PORTAL. Both
 * branches follow the same path: take the connection passed to c, run one SELECT, compute the
 * column values once, then build one entity per row into a list that is returned and may be empty.
 * The type and source text columns are turned back into enums, so this read depends on the names
 * that EntityUpdateAdapter writes. The statement is closed in finally, and any failure is thrown
 * again unchanged.
 */
package app.playlist;

import android.support.v4.media.session.b_2;
import java.util.ArrayList;
import app.dispatch2.SyncMutex;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class PlaylistListQuery implements Function1 {
    // 0 loads all playlists; any other value loads only portal playlists.
    public final int variant;
    public final SyncRepository $dao;

    public PlaylistListQuery(SyncRepository syncRepository, int variant) {
        this.variant = variant;
        this.$dao = syncRepository;
    }

    @Override // oa.Function1
    public final Object c(Object obj) {
        try {
            // These locals are declared outside the switch and shared by both branches. Each row
            // assigns them on both sides of every if, so no value from an earlier row carries
            // over.
            Integer _tmpMaxConnections;
            Long _tmpExpiresAt;
            String _tmpAccountStatus;
            Integer _tmpMaxConnections2;
            switch (this.variant) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    Intrinsics.f(_connection, "_connection");
                    // ORDER BY id gives a fixed order here; without it, the rows could arrive in
                    // any order SQLite chooses.
                    SQLiteStatement _stmt = _connection.e0("SELECT * FROM playlists ORDER BY id");
                    try {
                        // Sixteen values, one for each field of the entity, are computed once
                        // before the loop and reused for every row.
                        int _columnIndexOfId = b_2.C(_stmt, "id");
                        int _columnIndexOfName = b_2.C(_stmt, "name");
                        int _columnIndexOfType = b_2.C(_stmt, "type");
                        int _columnIndexOfUrl = b_2.C(_stmt, "url");
                        int _columnIndexOfUsername = b_2.C(_stmt, "username");
                        int _columnIndexOfPassword = b_2.C(_stmt, "password");
                        int _columnIndexOfEpgUrl = b_2.C(_stmt, "epgUrl");
                        int _columnIndexOfUserAgent = b_2.C(_stmt, "userAgent");
                        int _columnIndexOfOutputFormat = b_2.C(_stmt, "outputFormat");
                        int _columnIndexOfSource = b_2.C(_stmt, "source");
                        int _columnIndexOfRemoteId = b_2.C(_stmt, "remoteId");
                        int _columnIndexOfLastSync = b_2.C(_stmt, "lastSync");
                        int _columnIndexOfLastEpgSync = b_2.C(_stmt, "lastEpgSync");
                        int _columnIndexOfAccountStatus = b_2.C(_stmt, "accountStatus");
                        int _columnIndexOfExpiresAt = b_2.C(_stmt, "expiresAt");
                        int _columnIndexOfMaxConnections = b_2.C(_stmt, "maxConnections");
                        ArrayList arrayList = new ArrayList();
                        while (_stmt.X()) {
                            long _tmpId = _stmt.getLong(_columnIndexOfId);
                            String _tmpName = _stmt.o(_columnIndexOfName);
                            String _tmp = _stmt.o(_columnIndexOfType);
                            SyncMutex syncMutex = this.$dao.syncMutex;
                            Intrinsics.f(_tmp, "v");
                            // valueOf throws IllegalArgumentException when the text matches no
                            // PlaylistType constant, for example a lowercase name, and
                            // NullPointerException on null. Either one ends the whole read after
                            // finally closes the statement; the row is not skipped.
                            PlaylistType _tmpType = PlaylistType.valueOf(_tmp);
                            String _tmpUrl = _stmt.o(_columnIndexOfUrl);
                            // username, password, epgUrl, userAgent, remoteId, accountStatus,
                            // expiresAt and maxConnections are tested with isNull and can come
                            // back null. The other columns are read without that test.
                            String _tmpUsername = _stmt.isNull(_columnIndexOfUsername) ? null : _stmt.o(_columnIndexOfUsername);
                            String _tmpPassword = _stmt.isNull(_columnIndexOfPassword) ? null : _stmt.o(_columnIndexOfPassword);
                            String _tmpEpgUrl = _stmt.isNull(_columnIndexOfEpgUrl) ? null : _stmt.o(_columnIndexOfEpgUrl);
                            String _tmpUserAgent = _stmt.isNull(_columnIndexOfUserAgent) ? null : _stmt.o(_columnIndexOfUserAgent);
                            String _tmpOutputFormat = _stmt.o(_columnIndexOfOutputFormat);
                            String _tmp2 = _stmt.o(_columnIndexOfSource);
                            Intrinsics.f(_tmp2, "v");
                            SourceType _tmpSource = SourceType.valueOf(_tmp2);
                            String _tmpRemoteId = _stmt.isNull(_columnIndexOfRemoteId) ? null : _stmt.o(_columnIndexOfRemoteId);
                            // Both sync times are read with no isNull test and go into primitive
                            // longs, so a NULL here never reaches the entity as null.
                            long _tmpLastSync = _stmt.getLong(_columnIndexOfLastSync);
                            long _tmpLastEpgSync = _stmt.getLong(_columnIndexOfLastEpgSync);
                            if (_stmt.isNull(_columnIndexOfAccountStatus)) {
                                _tmpAccountStatus = null;
                            } else {
                                _tmpAccountStatus = _stmt.o(_columnIndexOfAccountStatus);
                            }
                            if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                                _tmpExpiresAt = null;
                            } else {
                                _tmpExpiresAt = Long.valueOf(_stmt.getLong(_columnIndexOfExpiresAt));
                            }
                            if (_stmt.isNull(_columnIndexOfMaxConnections)) {
                                _tmpMaxConnections2 = null;
                            } else {
                                // maxConnections is narrowed to int before boxing, so a stored
                                // 4294967298 becomes 2.
                                _tmpMaxConnections2 = Integer.valueOf((int) _stmt.getLong(_columnIndexOfMaxConnections));
                            }
                            // The constructor takes the sixteen values in the same order as the
                            // columns above. Several of them are Strings, so swapping two of them
                            // still compiles but mixes up fields.
                            arrayList.add(new PlaylistEntity(_tmpId, _tmpName, _tmpType, _tmpUrl, _tmpUsername, _tmpPassword, _tmpEpgUrl, _tmpUserAgent, _tmpOutputFormat, _tmpSource, _tmpRemoteId, _tmpLastSync, _tmpLastEpgSync, _tmpAccountStatus, _tmpExpiresAt, _tmpMaxConnections2));
                        }
                        // Returns an empty list when the table has no rows.
                        return arrayList;
                    } finally {
                        _stmt.close();
                    }
                default:
                    SQLiteConnection _connection2 = (SQLiteConnection) obj;
                    Intrinsics.f(_connection2, "_connection");
                    // This query has no ORDER BY, so callers get rows in whatever order SQLite
                    // returns them.
                    SQLiteStatement _stmt2 = _connection2.e0("SELECT * FROM playlists WHERE source = ?");
                    try {
                        SyncMutex syncMutex2 = this.$dao.syncMutex;
                        // PORTAL is the only value for the ? mark, and it must equal the stored
                        // source text exactly, because SQLite compares text with =
                        // case-sensitively by default. EntityUpdateAdapter writes that column with
                        // SourceType.name().
                        _stmt2.n("PORTAL", 1);
                        int _columnIndexOfId2 = b_2.C(_stmt2, "id");
                        int _columnIndexOfName2 = b_2.C(_stmt2, "name");
                        int _columnIndexOfType2 = b_2.C(_stmt2, "type");
                        int _columnIndexOfUrl2 = b_2.C(_stmt2, "url");
                        int _columnIndexOfUsername2 = b_2.C(_stmt2, "username");
                        int _columnIndexOfPassword2 = b_2.C(_stmt2, "password");
                        int _columnIndexOfEpgUrl2 = b_2.C(_stmt2, "epgUrl");
                        int _columnIndexOfUserAgent2 = b_2.C(_stmt2, "userAgent");
                        int _columnIndexOfOutputFormat2 = b_2.C(_stmt2, "outputFormat");
                        int _columnIndexOfSource2 = b_2.C(_stmt2, "source");
                        int _columnIndexOfRemoteId2 = b_2.C(_stmt2, "remoteId");
                        int _columnIndexOfLastSync2 = b_2.C(_stmt2, "lastSync");
                        int _columnIndexOfLastEpgSync2 = b_2.C(_stmt2, "lastEpgSync");
                        int _columnIndexOfAccountStatus2 = b_2.C(_stmt2, "accountStatus");
                        int _columnIndexOfExpiresAt2 = b_2.C(_stmt2, "expiresAt");
                        int _columnIndexOfMaxConnections2 = b_2.C(_stmt2, "maxConnections");
                        ArrayList arrayList2 = new ArrayList();
                        while (_stmt2.X()) {
                            long _tmpId2 = _stmt2.getLong(_columnIndexOfId2);
                            String _tmpName2 = _stmt2.o(_columnIndexOfName2);
                            String _tmp3 = _stmt2.o(_columnIndexOfType2);
                            Intrinsics.f(_tmp3, "v");
                            // type and source are converted by the same rules as in the first
                            // branch: an unknown name throws and ends the read.
                            PlaylistType _tmpType2 = PlaylistType.valueOf(_tmp3);
                            String _tmpUrl2 = _stmt2.o(_columnIndexOfUrl2);
                            String _tmpUsername2 = _stmt2.isNull(_columnIndexOfUsername2) ? null : _stmt2.o(_columnIndexOfUsername2);
                            String _tmpPassword2 = _stmt2.isNull(_columnIndexOfPassword2) ? null : _stmt2.o(_columnIndexOfPassword2);
                            String _tmpEpgUrl2 = _stmt2.isNull(_columnIndexOfEpgUrl2) ? null : _stmt2.o(_columnIndexOfEpgUrl2);
                            String _tmpUserAgent2 = _stmt2.isNull(_columnIndexOfUserAgent2) ? null : _stmt2.o(_columnIndexOfUserAgent2);
                            String _tmpOutputFormat2 = _stmt2.o(_columnIndexOfOutputFormat2);
                            String _tmp4 = _stmt2.o(_columnIndexOfSource2);
                            Intrinsics.f(_tmp4, "v");
                            SourceType _tmpSource2 = SourceType.valueOf(_tmp4);
                            String _tmpRemoteId2 = _stmt2.isNull(_columnIndexOfRemoteId2) ? null : _stmt2.o(_columnIndexOfRemoteId2);
                            long _tmpLastSync2 = _stmt2.getLong(_columnIndexOfLastSync2);
                            long _tmpLastEpgSync2 = _stmt2.getLong(_columnIndexOfLastEpgSync2);
                            if (_stmt2.isNull(_columnIndexOfAccountStatus2)) {
                                _tmpAccountStatus = null;
                            } else {
                                _tmpAccountStatus = _stmt2.o(_columnIndexOfAccountStatus2);
                            }
                            if (_stmt2.isNull(_columnIndexOfExpiresAt2)) {
                                _tmpExpiresAt = null;
                            } else {
                                _tmpExpiresAt = Long.valueOf(_stmt2.getLong(_columnIndexOfExpiresAt2));
                            }
                            if (_stmt2.isNull(_columnIndexOfMaxConnections2)) {
                                _tmpMaxConnections = null;
                            } else {
                                _tmpMaxConnections = Integer.valueOf((int) _stmt2.getLong(_columnIndexOfMaxConnections2));
                            }
                            // The entity is built in the same argument order as in the first
                            // branch. The two mappings are written out separately, so a change to
                            // one must be copied to the other.
                            arrayList2.add(new PlaylistEntity(_tmpId2, _tmpName2, _tmpType2, _tmpUrl2, _tmpUsername2, _tmpPassword2, _tmpEpgUrl2, _tmpUserAgent2, _tmpOutputFormat2, _tmpSource2, _tmpRemoteId2, _tmpLastSync2, _tmpLastEpgSync2, _tmpAccountStatus, _tmpExpiresAt, _tmpMaxConnections));
                        }
                        // Empty when no playlist has source PORTAL.
                        return arrayList2;
                    } finally {
                        _stmt2.close();
                    }
            }
        } catch (Throwable th) {
            // Exceptions from reading, such as a failed valueOf, arrive here after the statement
            // is closed, and they are thrown again unchanged.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable, checked or not, leaves the
        // method as is. The RuntimeException return type only lets callers write throw; the method
        // never returns.
        throw (T) thrown;
    }
}
