/*
 * Runs one of eight SQL operations picked by kind$0, each scoped to a playlistId and one string
 * key whose column varies by kind: 0 deletes a channel's epg_programs, 1 loads one episode, 2 and
 * 4 list a series' episodes, 3 deletes them, 5 loads one movie, 6 lists recent watch_progress of
 * one kind, and any other value loads one series. Each branch hands the id and key to its
 * statement and maps rows into Episode, MovieEntity, WatchProgress or Series. It closes the
 * statement in finally, so a failing read still releases it.
 */
package app.playlist;

import aa.b0_2;
import android.support.v4.media.session.b_2;
import pa.j_2;
import u7.a_2;
import u7.c_2;

import java.util.ArrayList;

public final class EpisodeQuery implements oa.c_2 {
    /**
     * Picks the branch in c; 0 to 6 have their own cases, and every other value, negative ones
     * included, runs the series lookup.
     */
    public final int kind$0;
    public final long $playlistId;
    /**
     * Matched against channelTvgId in kind 0, episodeKey in 1, seriesKey in 2, 3, 4 and the
     * default, streamKey in 5, and the kind column in 6.
     */
    public final String $episodeKey;

    /**
     * Arguments arrive as kind, playlistId, key; what the key means follows from kind.
     */
    public EpisodeQuery(int kind, long playlistId, String episodeKey) {
        this.kind$0 = kind;
        this.$playlistId = playlistId;
        this.$episodeKey = episodeKey;
    }

    @Override // oa.c_2
    public final Object c(Object _connection) {
        // Every branch casts the argument to a_2 first, so c must receive that type whatever the
        // kind.
        switch (this.kind$0) {
            case 0:
                a_2 connection = (a_2) _connection;
                j_2.f(connection, "_connection");
                // Removes every EPG program of that channel in that playlist; the result is
                // b0_2.a, not a count of deleted rows.
                c_2 stmt = connection.e0("DELETE FROM epg_programs WHERE playlistId = ? AND channelTvgId = ?");
                try {
                    stmt.f(1, this.$playlistId);
                    stmt.n(this.$episodeKey, 2);
                    stmt.X();
                    return b0_2.a;
                } finally {
                    stmt.close();
                }
            case 1:
                a_2 connection2 = (a_2) _connection;
                j_2.f(connection2, "_connection");
                c_2 stmt2 = connection2.e0("SELECT * FROM episodes WHERE playlistId = ? AND episodeKey = ?");
                try {
                    stmt2.f(1, this.$playlistId);
                    stmt2.n(this.$episodeKey, 2);
                    // Each column name goes through b_2.C once, before any row is read, and the
                    // resulting ints are reused by every getLong, o and isNull call below.
                    int idIndex = b_2.C(stmt2, "id");
                    int playlistIdIndex = b_2.C(stmt2, "playlistId");
                    int seriesKeyIndex = b_2.C(stmt2, "seriesKey");
                    int episodeKeyIndex = b_2.C(stmt2, "episodeKey");
                    int seasonIndex = b_2.C(stmt2, "season");
                    int episodeNumIndex = b_2.C(stmt2, "episodeNum");
                    int titleIndex = b_2.C(stmt2, "title");
                    int streamUrlIndex = b_2.C(stmt2, "streamUrl");
                    int containerExtIndex = b_2.C(stmt2, "containerExt");
                    int imageIndex = b_2.C(stmt2, "image");
                    int plotIndex = b_2.C(stmt2, "plot");
                    int durationSecsIndex = b_2.C(stmt2, "durationSecs");
                    // The mapping sits under a single if rather than a loop, so at most one
                    // Episode is built; when the condition fails the method returns null.
                    if (stmt2.X()) {
                        long id = stmt2.getLong(idIndex);
                        long playlistId = stmt2.getLong(playlistIdIndex);
                        String seriesKey = stmt2.o(seriesKeyIndex);
                        String episodeKey = stmt2.o(episodeKeyIndex);
                        // season and episodeNum come back as long and are narrowed to int for
                        // Episode.
                        int season = (int) stmt2.getLong(seasonIndex);
                        int episodeNum = (int) stmt2.getLong(episodeNumIndex);
                        String title = stmt2.o(titleIndex);
                        String streamUrl = stmt2.o(streamUrlIndex);
                        // Only containerExt, image, plot and durationSecs are checked with isNull
                        // first, which turns a NULL column into Java null; id, the keys, season,
                        // episode number, title and streamUrl are read unconditionally.
                        String containerExt = stmt2.isNull(containerExtIndex) ? null : stmt2.o(containerExtIndex);
                        String image = stmt2.isNull(imageIndex) ? null : stmt2.o(imageIndex);
                        String plot = stmt2.isNull(plotIndex) ? null : stmt2.o(plotIndex);
                        // durationSecs becomes a boxed Integer, so a stored 2700 gives Integer
                        // 2700 and NULL gives null.
                        Integer durationSecs = stmt2.isNull(durationSecsIndex) ? null : (int) stmt2.getLong(durationSecsIndex);
                        // Fields are passed to Episode in column order, id first and durationSecs
                        // last.
                        return new Episode(id, playlistId, seriesKey, episodeKey, season, episodeNum, title, streamUrl, containerExt, image, plot, durationSecs);
                    }
                    return null;
                } finally {
                    // The statement closes on every exit, including the null return and any
                    // exception from the reads.
                    stmt2.close();
                }
            case 2:
                a_2 connection3 = (a_2) _connection;
                j_2.f(connection3, "_connection");
                // Rows sort by season, then episodeNum, with id breaking ties: S1E2 id 9, S1E1 id
                // 12 and S1E2 id 4 come out as S1E1 (12), S1E2 (4), S1E2 (9).
                c_2 stmt3 = connection3.e0("SELECT * FROM episodes WHERE playlistId = ? AND seriesKey = ? ORDER BY season, episodeNum, id");
                try {
                    stmt3.f(1, this.$playlistId);
                    stmt3.n(this.$episodeKey, 2);
                    int idIndex2 = b_2.C(stmt3, "id");
                    int playlistIdIndex2 = b_2.C(stmt3, "playlistId");
                    int seriesKeyIndex2 = b_2.C(stmt3, "seriesKey");
                    int episodeKeyIndex2 = b_2.C(stmt3, "episodeKey");
                    int seasonIndex2 = b_2.C(stmt3, "season");
                    int episodeNumIndex2 = b_2.C(stmt3, "episodeNum");
                    int titleIndex2 = b_2.C(stmt3, "title");
                    int streamUrlIndex2 = b_2.C(stmt3, "streamUrl");
                    int containerExtIndex2 = b_2.C(stmt3, "containerExt");
                    int imageIndex2 = b_2.C(stmt3, "image");
                    int plotIndex2 = b_2.C(stmt3, "plot");
                    int durationSecsIndex2 = b_2.C(stmt3, "durationSecs");
                    // The list is created before the loop, so a series with no episodes yields an
                    // empty list rather than null.
                    ArrayList arrayList = new ArrayList();
                    // Each pass of the loop maps one row into an Episode and appends it, keeping
                    // the SQL order.
                    while (stmt3.X()) {
                        long id2 = stmt3.getLong(idIndex2);
                        long playlistId2 = stmt3.getLong(playlistIdIndex2);
                        String seriesKey2 = stmt3.o(seriesKeyIndex2);
                        String episodeKey2 = stmt3.o(episodeKeyIndex2);
                        int season2 = (int) stmt3.getLong(seasonIndex2);
                        int episodeNum2 = (int) stmt3.getLong(episodeNumIndex2);
                        String title2 = stmt3.o(titleIndex2);
                        String streamUrl2 = stmt3.o(streamUrlIndex2);
                        String containerExt2 = stmt3.isNull(containerExtIndex2) ? null : stmt3.o(containerExtIndex2);
                        String image2 = stmt3.isNull(imageIndex2) ? null : stmt3.o(imageIndex2);
                        String plot2 = stmt3.isNull(plotIndex2) ? null : stmt3.o(plotIndex2);
                        Integer durationSecs2 = stmt3.isNull(durationSecsIndex2) ? null : (int) stmt3.getLong(durationSecsIndex2);
                        arrayList.add(new Episode(id2, playlistId2, seriesKey2, episodeKey2, season2, episodeNum2, title2, streamUrl2, containerExt2, image2, plot2, durationSecs2));
                    }
                    return arrayList;
                } finally {
                    stmt3.close();
                }
            case 3:
                a_2 connection4 = (a_2) _connection;
                j_2.f(connection4, "_connection");
                // Removes every episode of the series in this playlist and returns b0_2.a whether
                // or not any row matched.
                c_2 stmt4 = connection4.e0("DELETE FROM episodes WHERE playlistId = ? AND seriesKey = ?");
                try {
                    stmt4.f(1, this.$playlistId);
                    stmt4.n(this.$episodeKey, 2);
                    stmt4.X();
                    return b0_2.a;
                } finally {
                    stmt4.close();
                }
            case 4:
                a_2 connection5 = (a_2) _connection;
                j_2.f(connection5, "_connection");
                // Same SQL, parameters and column mapping as case 2, so kinds 2 and 4 give equal
                // lists for the same inputs.
                c_2 stmt5 = connection5.e0("SELECT * FROM episodes WHERE playlistId = ? AND seriesKey = ? ORDER BY season, episodeNum, id");
                try {
                    stmt5.f(1, this.$playlistId);
                    stmt5.n(this.$episodeKey, 2);
                    int idIndex3 = b_2.C(stmt5, "id");
                    int playlistIdIndex3 = b_2.C(stmt5, "playlistId");
                    int seriesKeyIndex3 = b_2.C(stmt5, "seriesKey");
                    int episodeKeyIndex3 = b_2.C(stmt5, "episodeKey");
                    int seasonIndex3 = b_2.C(stmt5, "season");
                    int episodeNumIndex3 = b_2.C(stmt5, "episodeNum");
                    int titleIndex3 = b_2.C(stmt5, "title");
                    int streamUrlIndex3 = b_2.C(stmt5, "streamUrl");
                    int containerExtIndex3 = b_2.C(stmt5, "containerExt");
                    int imageIndex3 = b_2.C(stmt5, "image");
                    int plotIndex3 = b_2.C(stmt5, "plot");
                    int durationSecsIndex3 = b_2.C(stmt5, "durationSecs");
                    ArrayList arrayList2 = new ArrayList();
                    // Mirrors the case 2 loop: one Episode per row, and an empty list when nothing
                    // matches.
                    while (stmt5.X()) {
                        long id3 = stmt5.getLong(idIndex3);
                        long playlistId3 = stmt5.getLong(playlistIdIndex3);
                        String seriesKey3 = stmt5.o(seriesKeyIndex3);
                        String episodeKey3 = stmt5.o(episodeKeyIndex3);
                        int season3 = (int) stmt5.getLong(seasonIndex3);
                        int episodeNum3 = (int) stmt5.getLong(episodeNumIndex3);
                        String title3 = stmt5.o(titleIndex3);
                        String streamUrl3 = stmt5.o(streamUrlIndex3);
                        String containerExt3 = stmt5.isNull(containerExtIndex3) ? null : stmt5.o(containerExtIndex3);
                        String image3 = stmt5.isNull(imageIndex3) ? null : stmt5.o(imageIndex3);
                        String plot3 = stmt5.isNull(plotIndex3) ? null : stmt5.o(plotIndex3);
                        Integer durationSecs3 = stmt5.isNull(durationSecsIndex3) ? null : (int) stmt5.getLong(durationSecsIndex3);
                        arrayList2.add(new Episode(id3, playlistId3, seriesKey3, episodeKey3, season3, episodeNum3, title3, streamUrl3, containerExt3, image3, plot3, durationSecs3));
                    }
                    return arrayList2;
                } finally {
                    stmt5.close();
                }
            case 5:
                a_2 connection6 = (a_2) _connection;
                j_2.f(connection6, "_connection");
                // Looks up a movie by streamKey within the playlist; as in case 1, at most one row
                // is mapped and null is returned otherwise.
                c_2 stmt6 = connection6.e0("SELECT * FROM movies WHERE playlistId = ? AND streamKey = ?");
                try {
                    stmt6.f(1, this.$playlistId);
                    stmt6.n(this.$episodeKey, 2);
                    int idIndex4 = b_2.C(stmt6, "id");
                    int playlistIdIndex4 = b_2.C(stmt6, "playlistId");
                    int streamKeyIndex = b_2.C(stmt6, "streamKey");
                    int nameIndex = b_2.C(stmt6, "name");
                    int posterIndex = b_2.C(stmt6, "poster");
                    int categoryIdIndex = b_2.C(stmt6, "categoryId");
                    int ratingIndex = b_2.C(stmt6, "rating");
                    int yearIndex = b_2.C(stmt6, "year");
                    int addedIndex = b_2.C(stmt6, "added");
                    int streamUrlIndex4 = b_2.C(stmt6, "streamUrl");
                    int containerExtIndex4 = b_2.C(stmt6, "containerExt");
                    int xtreamIdIndex = b_2.C(stmt6, "xtreamId");
                    int isAdultIndex = b_2.C(stmt6, "isAdult");
                    int syncGenIndex = b_2.C(stmt6, "syncGen");
                    if (stmt6.X()) {
                        long id4 = stmt6.getLong(idIndex4);
                        long playlistId4 = stmt6.getLong(playlistIdIndex4);
                        String streamKey = stmt6.o(streamKeyIndex);
                        String name = stmt6.o(nameIndex);
                        // poster, rating, year, containerExt and xtreamId are the nullable columns
                        // here; streamKey, name, categoryId, added, streamUrl, isAdult and syncGen
                        // are read without an isNull check.
                        String poster = stmt6.isNull(posterIndex) ? null : stmt6.o(posterIndex);
                        String categoryId = stmt6.o(categoryIdIndex);
                        // rating goes through getDouble and is boxed, so 7.5 stays 7.5 while NULL
                        // becomes null.
                        Double rating = stmt6.isNull(ratingIndex) ? null : Double.valueOf(stmt6.getDouble(ratingIndex));
                        Integer year = stmt6.isNull(yearIndex) ? null : (int) stmt6.getLong(yearIndex);
                        long added = stmt6.getLong(addedIndex);
                        String streamUrl4 = stmt6.o(streamUrlIndex4);
                        String containerExt4 = stmt6.isNull(containerExtIndex4) ? null : stmt6.o(containerExtIndex4);
                        // xtreamId is boxed as Long, which lets a NULL column map to null.
                        Long xtreamId = stmt6.isNull(xtreamIdIndex) ? null : Long.valueOf(stmt6.getLong(xtreamIdIndex));
                        // isAdult is stored as an integer, and any non-zero value means true: 1
                        // and 2 give true, 0 gives false.
                        boolean isAdult = ((int) stmt6.getLong(isAdultIndex)) != 0;
                        // syncGen is read as a plain long with no null handling.
                        long syncGen = stmt6.getLong(syncGenIndex);
                        return new MovieEntity(id4, playlistId4, streamKey, name, poster, categoryId, rating, year, added, streamUrl4, containerExt4, xtreamId, isAdult, syncGen);
                    }
                    return null;
                } finally {
                    stmt6.close();
                }
            case 6:
                a_2 connection7 = (a_2) _connection;
                j_2.f(connection7, "_connection");
                // Keeps only entries past the first minute and before 95% of the duration. With
                // durationMs 3,600,000 the upper bound is 3,420,000, so 120,000 qualifies while
                // 30,000 and 3,500,000 do not; a durationMs of 0 makes the bound 0 and excludes
                // every row.
                c_2 stmt7 = connection7.e0("\n        SELECT * FROM watch_progress\n        WHERE playlistId = ? AND kind = ? AND positionMs > 60000 AND positionMs < durationMs * 0.95\n        ORDER BY updatedAt DESC LIMIT ?\n        ");
                try {
                    stmt7.f(1, this.$playlistId);
                    // In this case the key is compared with the kind column rather than with any
                    // episode field.
                    stmt7.n(this.$episodeKey, 2);
                    // The third parameter, the LIMIT, is fixed at 20, so at most 20 entries
                    // return, most recently updated first.
                    stmt7.f(3, 20);
                    int keyIndex = b_2.C(stmt7, "key");
                    int playlistIdIndex5 = b_2.C(stmt7, "playlistId");
                    int kindIndex = b_2.C(stmt7, "kind");
                    int positionMsIndex = b_2.C(stmt7, "positionMs");
                    int durationMsIndex = b_2.C(stmt7, "durationMs");
                    int updatedAtIndex = b_2.C(stmt7, "updatedAt");
                    int titleIndex4 = b_2.C(stmt7, "title");
                    int imageIndex4 = b_2.C(stmt7, "image");
                    ArrayList arrayList3 = new ArrayList();
                    // Each row becomes one WatchProgress, added in updatedAt order.
                    while (stmt7.X()) {
                        String key2 = stmt7.o(keyIndex);
                        long playlistId5 = stmt7.getLong(playlistIdIndex5);
                        String kind2 = stmt7.o(kindIndex);
                        long positionMs2 = stmt7.getLong(positionMsIndex);
                        long durationMs2 = stmt7.getLong(durationMsIndex);
                        long updatedAt2 = stmt7.getLong(updatedAtIndex);
                        String title4 = stmt7.o(titleIndex4);
                        // image is the only nullable column of watch_progress read here; title and
                        // kind are read directly.
                        String image4 = stmt7.isNull(imageIndex4) ? null : stmt7.o(imageIndex4);
                        arrayList3.add(new WatchProgress(key2, playlistId5, kind2, positionMs2, durationMs2, updatedAt2, title4, image4));
                    }
                    // An empty list, not null, comes back when nothing qualifies.
                    return arrayList3;
                } finally {
                    stmt7.close();
                }
            // Any kind outside 0 to 6 reaches this series lookup by seriesKey; it maps at most one
            // row and returns null otherwise.
            default:
                a_2 connection8 = (a_2) _connection;
                j_2.f(connection8, "_connection");
                c_2 stmt8 = connection8.e0("SELECT * FROM series WHERE playlistId = ? AND seriesKey = ?");
                try {
                    stmt8.f(1, this.$playlistId);
                    stmt8.n(this.$episodeKey, 2);
                    int idIndex5 = b_2.C(stmt8, "id");
                    int playlistIdIndex6 = b_2.C(stmt8, "playlistId");
                    int seriesKeyIndex4 = b_2.C(stmt8, "seriesKey");
                    int nameIndex2 = b_2.C(stmt8, "name");
                    int coverIndex = b_2.C(stmt8, "cover");
                    int backdropIndex = b_2.C(stmt8, "backdrop");
                    int categoryIdIndex2 = b_2.C(stmt8, "categoryId");
                    int ratingIndex2 = b_2.C(stmt8, "rating");
                    int yearIndex2 = b_2.C(stmt8, "year");
                    int genreIndex = b_2.C(stmt8, "genre");
                    int plotIndex4 = b_2.C(stmt8, "plot");
                    int actorsIndex = b_2.C(stmt8, "actors");
                    int lastModifiedIndex = b_2.C(stmt8, "lastModified");
                    int xtreamIdIndex2 = b_2.C(stmt8, "xtreamId");
                    int isAdultIndex2 = b_2.C(stmt8, "isAdult");
                    int syncGenIndex2 = b_2.C(stmt8, "syncGen");
                    if (stmt8.X()) {
                        long id5 = stmt8.getLong(idIndex5);
                        long playlistId6 = stmt8.getLong(playlistIdIndex6);
                        String seriesKey4 = stmt8.o(seriesKeyIndex4);
                        String name2 = stmt8.o(nameIndex2);
                        // cover, backdrop, rating, year, genre, plot, actors and xtreamId are
                        // nullable; name, categoryId and lastModified are read without an isNull
                        // check.
                        String cover = stmt8.isNull(coverIndex) ? null : stmt8.o(coverIndex);
                        String backdrop = stmt8.isNull(backdropIndex) ? null : stmt8.o(backdropIndex);
                        String categoryId2 = stmt8.o(categoryIdIndex2);
                        // rating and year follow the same boxing as the movie case, a Double and
                        // an Integer that are null when the column is NULL.
                        Double rating2 = stmt8.isNull(ratingIndex2) ? null : Double.valueOf(stmt8.getDouble(ratingIndex2));
                        Integer year2 = stmt8.isNull(yearIndex2) ? null : (int) stmt8.getLong(yearIndex2);
                        String genre = stmt8.isNull(genreIndex) ? null : stmt8.o(genreIndex);
                        String plot4 = stmt8.isNull(plotIndex4) ? null : stmt8.o(plotIndex4);
                        String actors = stmt8.isNull(actorsIndex) ? null : stmt8.o(actorsIndex);
                        // lastModified is a required long, read without an isNull check.
                        long lastModified = stmt8.getLong(lastModifiedIndex);
                        Long xtreamId2 = stmt8.isNull(xtreamIdIndex2) ? null : Long.valueOf(stmt8.getLong(xtreamIdIndex2));
                        // isAdult uses the same non-zero rule as movies, so 0 is false and any
                        // other integer is true.
                        boolean isAdult2 = ((int) stmt8.getLong(isAdultIndex2)) != 0;
                        long syncGen2 = stmt8.getLong(syncGenIndex2);
                        return new Series(id5, playlistId6, seriesKey4, name2, cover, backdrop, categoryId2, rating2, year2, genre, plot4, actors, lastModified, xtreamId2, isAdult2, syncGen2);
                    }
                    return null;
                } finally {
                    stmt8.close();
                }
        }
    }
}
