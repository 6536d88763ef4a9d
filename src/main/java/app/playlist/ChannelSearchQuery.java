/*
 * Searches one playlist's visible channels of one kind for names that contain the query text, and
 * turns each result row into a ChannelEntity. Results come back as a list in sortOrder order, with
 * at most limit entries. The four constructor values are fixed for each instance and fill the four
 * ? marks. c takes the connection, runs the query once, and closes the statement both on return
 * and on exception.
 */
package app.playlist;

import android.support.v4.media.session.b_2;
import java.util.ArrayList;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class ChannelSearchQuery implements Function1 {
    public final long $playlistId;
    public final String $kind;
    public final String $query;
    public final int $limit;

    public ChannelSearchQuery(long playlistId, String kind, String query, int limit) {
        this.$playlistId = playlistId;
        this.$kind = kind;
        this.$query = query;
        this.$limit = limit;
    }

    @Override // oa.Function1
    public final Object c(Object obj) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) obj;
            Intrinsics.f(_connection, "_connection");
            SQLiteStatement _stmt = _connection.e0(
                    "\n        SELECT * FROM channels WHERE playlistId = ? AND kind = ? AND hidden = 0\n          AND name LIKE '%' || ? || '%'\n        ORDER BY sortOrder LIMIT ?\n        ");
            try {
                _stmt.f(1, this.$playlistId);
                _stmt.n(this.$kind, 2);
                _stmt.n(this.$query, 3);
                _stmt.f(4, this.$limit);
                // These seventeen values are computed once, before any row is read, and reused for
                // every row.
                int _columnIndexOfId = b_2.C(_stmt, "id");
                int _columnIndexOfPlaylistId = b_2.C(_stmt, "playlistId");
                int _columnIndexOfStreamKey = b_2.C(_stmt, "streamKey");
                int _columnIndexOfName = b_2.C(_stmt, "name");
                int _columnIndexOfLogo = b_2.C(_stmt, "logo");
                int _columnIndexOfCategoryId = b_2.C(_stmt, "categoryId");
                int _columnIndexOfTvgId = b_2.C(_stmt, "tvgId");
                int _columnIndexOfStreamUrl = b_2.C(_stmt, "streamUrl");
                int _columnIndexOfUserAgent = b_2.C(_stmt, "userAgent");
                int _columnIndexOfReferrer = b_2.C(_stmt, "referrer");
                int _columnIndexOfXtreamStreamId = b_2.C(_stmt, "xtreamStreamId");
                int _columnIndexOfNumber = b_2.C(_stmt, "number");
                int _columnIndexOfSortOrder = b_2.C(_stmt, "sortOrder");
                int _columnIndexOfIsFavorite = b_2.C(_stmt, "isFavorite");
                int _columnIndexOfFavoriteOrder = b_2.C(_stmt, "favoriteOrder");
                int _columnIndexOfHidden = b_2.C(_stmt, "hidden");
                int _columnIndexOfKind = b_2.C(_stmt, "kind");
                ArrayList arrayList = new ArrayList();
                while (_stmt.X()) {
                    long _tmpId = _stmt.getLong(_columnIndexOfId);
                    long _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId);
                    String _tmpStreamKey = _stmt.o(_columnIndexOfStreamKey);
                    String _tmpName = _stmt.o(_columnIndexOfName);
                    // Only logo, tvgId, userAgent, referrer and xtreamStreamId are tested with
                    // isNull, so only these can be null in the entity.
                    String _tmpLogo = _stmt.isNull(_columnIndexOfLogo) ? null : _stmt.o(_columnIndexOfLogo);
                    String _tmpCategoryId = _stmt.o(_columnIndexOfCategoryId);
                    String _tmpTvgId = _stmt.isNull(_columnIndexOfTvgId) ? null : _stmt.o(_columnIndexOfTvgId);
                    String _tmpStreamUrl = _stmt.o(_columnIndexOfStreamUrl);
                    String _tmpUserAgent = _stmt.isNull(_columnIndexOfUserAgent) ? null : _stmt.o(_columnIndexOfUserAgent);
                    String _tmpReferrer = _stmt.isNull(_columnIndexOfReferrer) ? null : _stmt.o(_columnIndexOfReferrer);
                    Long _tmpXtreamStreamId = _stmt.isNull(_columnIndexOfXtreamStreamId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfXtreamStreamId));
                    // Integer columns are read as long and narrowed with (int), which keeps the
                    // low 32 bits, so 4294967297 becomes 1.
                    int _tmpNumber = (int) _stmt.getLong(_columnIndexOfNumber);
                    int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                    // A flag is true for any non-zero value after narrowing. So 2 gives true, but
                    // 4294967296 narrows to 0 and gives false.
                    boolean _tmpIsFavorite = ((int) _stmt.getLong(_columnIndexOfIsFavorite)) != 0;
                    int _tmpFavoriteOrder = (int) _stmt.getLong(_columnIndexOfFavoriteOrder);
                    boolean _tmpHidden = ((int) _stmt.getLong(_columnIndexOfHidden)) != 0;
                    String _tmpKind = _stmt.o(_columnIndexOfKind);
                    arrayList.add(new ChannelEntity(_tmpId, _tmpPlaylistId, _tmpStreamKey, _tmpName, _tmpLogo, _tmpCategoryId, _tmpTvgId, _tmpStreamUrl, _tmpUserAgent, _tmpReferrer, _tmpXtreamStreamId, _tmpNumber, _tmpSortOrder, _tmpIsFavorite, _tmpFavoriteOrder, _tmpHidden, _tmpKind));
                }
                // The list is empty, not null, when no row matches.
                return arrayList;
            } finally {
                _stmt.close();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
