/*
 * Lists the channels of one playlist and kind, each paired with the EPG program airing at time
 * now, as ChannelWithNow objects. The constructor only stores the filters; c prepares the SQL on
 * the connection it is given, fills the eleven placeholders in order, maps every row, and closes
 * the statement. A null categoryId or nameFilter turns that filter off, and favoritesOnly both
 * keeps only favorites and switches the ordering to favoriteOrder.
 */
package app.playlist;

import java.util.ArrayList;
import pa.j_2;
import u7.a_2;
import u7.c_2;

public final class ChannelListQuery implements oa.c_2 {
    public final String nameFilter;
    public final long now;
    public final long playlistId;
    public final String kind;
    public final boolean showHidden;
    public final String categoryId;
    public final boolean favoritesOnly;

    public ChannelListQuery(long now, long playlistId, String kind, boolean showHidden, String categoryId, boolean favoritesOnly, String nameFilter) {
        this.now = now;
        this.playlistId = playlistId;
        this.kind = kind;
        this.showHidden = showHidden;
        this.categoryId = categoryId;
        this.favoritesOnly = favoritesOnly;
        this.nameFilter = nameFilter;
    }

    @Override
    public final Object c(Object obj) {
        boolean includeHidden = this.showHidden;
        boolean favorites = this.favoritesOnly;
        a_2 _connection = (a_2) obj;
        j_2.f(_connection, "_connection");
        // A program matches when start <= now < stop, so one ending exactly at now is left out;
        // the LEFT JOIN keeps channels with no match, whose now-columns come back null, and GROUP
        // BY c.id keeps one row per channel even when programs overlap.
        c_2 cursor = _connection.e0("\n        SELECT c.id, c.playlistId, c.name, c.logo, c.categoryId, c.tvgId, c.number, c.sortOrder,\n               c.isFavorite, c.favoriteOrder, c.hidden,\n               p.title AS nowTitle, p.start AS nowStart, p.stop AS nowStop\n        FROM channels c\n        LEFT JOIN epg_programs p ON p.playlistId = c.playlistId AND p.channelTvgId = c.tvgId\n             AND p.start <= ? AND p.stop > ?\n        WHERE c.playlistId = ? AND c.kind = ?\n          AND (? OR c.hidden = 0)\n          AND (? IS NULL OR c.categoryId = ?)\n          AND (? = 0 OR c.isFavorite = 1)\n          AND (? IS NULL OR c.name LIKE '%' || ? || '%')\n        GROUP BY c.id\n        ORDER BY CASE WHEN ? THEN c.favoriteOrder ELSE c.sortOrder END\n        ");
        try {
            cursor.f(1, this.now);
            cursor.f(2, this.now);
            cursor.f(3, this.playlistId);
            cursor.n(this.kind, 4);
            cursor.f(5, includeHidden ? 1L : 0L);
            String category = this.categoryId;
            // Placeholders 6 and 7 get the same value: null at 6 makes '? IS NULL' true and lets
            // every category through, while '5' keeps only channels whose categoryId is '5'.
            if (category == null) {
                cursor.c(6);
            } else {
                cursor.n(category, 6);
            }
            if (category == null) {
                cursor.c(7);
            } else {
                cursor.n(category, 7);
            }
            cursor.f(8, favorites ? 1L : 0L);
            String filter = this.nameFilter;
            // The name filter uses the same pairing: 'news' at 10 becomes the pattern '%news%' and
            // matches any name containing it.
            if (filter == null) {
                cursor.c(9);
            } else {
                cursor.n(filter, 9);
            }
            if (filter == null) {
                cursor.c(10);
            } else {
                cursor.n(filter, 10);
            }
            // Placeholder 11 reuses the favorites flag, so favorite lists follow favoriteOrder and
            // all others follow sortOrder.
            cursor.f(11, favorites ? 1L : 0L);
            ArrayList arrayList = new ArrayList();
            while (cursor.X()) {
                // Indexes follow the SELECT list from 0 to 13; nullable columns are tested with
                // isNull first, and isFavorite and hidden become booleans by comparing with 0.
                arrayList.add(new ChannelWithNow(cursor.getLong(0), cursor.getLong(1), cursor.o(2), cursor.isNull(3) ? null : cursor.o(3), cursor.o(4), cursor.isNull(5) ? null : cursor.o(5), (int) cursor.getLong(6), (int) cursor.getLong(7), ((int) cursor.getLong(8)) != 0, (int) cursor.getLong(9), ((int) cursor.getLong(10)) != 0, cursor.isNull(11) ? null : cursor.o(11), cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12)), cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13))));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
