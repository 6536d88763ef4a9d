/*
 * Runs one read against the connection given to invoke. It returns, as EpgProgram objects sorted
 * by start, every program of a playlist that overlaps a time window and belongs by tvg id to a
 * live, non-hidden channel of that playlist. An optional category and a favourites-only switch
 * narrow the channel set. The bounds and filters are captured at construction, so each instance
 * answers exactly one query.
 */
package app.playlist;

import java.util.ArrayList;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class VisibleEpgQuery implements Function1 {
    public final String $categoryId;
    public final boolean $favoritesOnly;
    public final long $playlistId;
    public final long $windowEnd;
    public final long $windowStart;

    public VisibleEpgQuery(long playlistId, long windowStart, long windowEnd, String categoryId, boolean favoritesOnly) {
        this.$playlistId = playlistId;
        this.$windowStart = windowStart;
        this.$windowEnd = windowEnd;
        this.$categoryId = categoryId;
        this.$favoritesOnly = favoritesOnly;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        final long playlistId = this.$playlistId;
        final long windowStart = this.$windowStart;
        final long windowEnd = this.$windowEnd;
        final String categoryId = this.$categoryId;
        // The SQL tests the flag with ? = 0, so false becomes 0 and true becomes 1.
        final int favoritesOnly = this.$favoritesOnly ? 1 : 0;
        // A null category and a zero favourites flag disable the respective filter.
        SQLiteStatement statement = _connection.e0("\n        SELECT p.* FROM epg_programs p\n        WHERE p.playlistId = ? AND p.stop > ? AND p.start < ?\n          AND p.channelTvgId IN (\n              SELECT c.tvgId FROM channels c\n              WHERE c.playlistId = ? AND c.kind = 'live' AND c.hidden = 0 AND c.tvgId IS NOT NULL\n                AND (? IS NULL OR c.categoryId = ?)\n                AND (? = 0 OR c.isFavorite = 1)\n          )\n        ORDER BY p.start\n        ");
        try {
            statement.f(1, playlistId);
            statement.f(2, windowStart);
            statement.f(3, windowEnd);
            // playlistId is given twice because both the outer query and the channel subquery
            // filter on it, at positions 1 and 4.
            statement.f(4, playlistId);
            // Positions 5 and 6 are the two category slots in the SQL, so both follow the same
            // null branch. Filling one and not the other would break the category test.
            if (categoryId == null) {
                statement.c(5);
            } else {
                statement.n(categoryId, 5);
            }
            if (categoryId == null) {
                statement.c(6);
            } else {
                statement.n(categoryId, 6);
            }
            // Position 7 is the favourites slot, compared against 0 in the SQL.
            statement.f(7, favoritesOnly);
            int idIndex = android.support.v4.media.session.b_2.C(statement, "id");
            int playlistIdIndex = android.support.v4.media.session.b_2.C(statement, "playlistId");
            int channelTvgIdIndex = android.support.v4.media.session.b_2.C(statement, "channelTvgId");
            int startIndex = android.support.v4.media.session.b_2.C(statement, "start");
            int stopIndex = android.support.v4.media.session.b_2.C(statement, "stop");
            int titleIndex = android.support.v4.media.session.b_2.C(statement, "title");
            int descriptionIndex = android.support.v4.media.session.b_2.C(statement, "description");
            ArrayList programs = new ArrayList();
            // Only description goes through an isNull check, so it alone may be null. No matching
            // rows gives an empty list.
            while (statement.X()) {
                long programId = statement.getLong(idIndex);
                long programPlaylistId = statement.getLong(playlistIdIndex);
                String channelTvgId = statement.o(channelTvgIdIndex);
                long start = statement.getLong(startIndex);
                long stop = statement.getLong(stopIndex);
                String title = statement.o(titleIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.o(descriptionIndex);
                programs.add(new EpgProgram(programId, programPlaylistId, channelTvgId, start, stop, title, description));
            }
            return programs;
        } finally {
            // Closing in finally releases the statement on both return and exception.
            statement.close();
        }
    }
}
