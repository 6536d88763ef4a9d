/*
 * Runs one of several playlist database reads, statement bindings or a draw step, chosen by the
 * variant number fixed at construction. The four fields are set once in either constructor and
 * read by invoke, which treats arg and flag differently in each branch. The query branches prepare
 * their own statement from the connection passed in, bind the playlist id and filters, step
 * through every row into a new list, and close the statement whatever happens. The binding
 * branches only fill positions on a statement the caller already prepared, and the default branch
 * builds a drawing block instead of touching the database.
 */
package app.playlist;

import aa.Unit;
import ac.d_2;
import android.support.v4.media.session.b_2;
import app.dispatch.DrawBlock;
import java.util.ArrayList;
import n1.c_2;
import oa.Function1;
import oa.a_2;
import pa.Intrinsics;
import q1.f_2;
import q1.k_2;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class ContentQuery implements Function1 {
    // Selects which query, statement binding or draw callback this instance runs.
    public final int variant;
    /**
     * Every query branch binds this at position 1 as the playlist filter; the default branch
     * passes it to k_2 together with the constant 5.
     */
    public final long $playlistId;
    /**
     * Holds the category kind (variant 0), a nullable category id (1, 2), a search text (3, 5), a
     * nullable value bound twice (4, 6), or an a_2 callback (default), so every branch casts it to
     * the type it expects.
     */
    public final Object arg;
    /**
     * Means include adult rows in variants 0, 3 and 5, favorites only in variants 1 and 2, and the
     * value at position 4 in variants 4 and 6.
     */
    public final boolean flag;

    /**
     * Takes the object arg before the flag; the second constructor further down takes them the
     * other way round with a String arg, and both store the same four fields.
     */
    public ContentQuery(long playlistId, Object arg, boolean flag, int variant) {
        this.variant = variant;
        this.$playlistId = playlistId;
        this.arg = arg;
        this.flag = flag;
    }

    @Override // oa.Function1
    public final Object invoke(Object obj) {
        // obj is a connection for the query branches, a prepared statement for variants 4 and 6,
        // and a drawing scope for the default branch; a wrong type fails at the cast.
        switch (this.variant) {
            case 0: {
                long playlistId = this.$playlistId;
                String kind = (String) this.arg;
                // With flag true the SQL test (? OR isAdult = 0) becomes (1 OR ...) and keeps
                // every row; with flag false it becomes (0 OR isAdult = 0) and keeps only rows
                // whose isAdult is 0.
                int includeAdult = this.flag ? 1 : 0;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // Categories of one kind for one playlist, ordered by sortOrder; the three
                // placeholders are filled in order just below.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM categories WHERE playlistId = ? AND kind = ? AND (? OR isAdult = 0)\n        ORDER BY sortOrder\n        ");
                ArrayList list;
                // The finally block closes the statement even when binding or stepping throws, so
                // the prepared statement never outlives this call.
                try {
                    statement.bindLong(1, playlistId);
                    statement.n(kind, 2);
                    statement.bindLong(3, includeAdult);
                    // Column positions are resolved by name once, before stepping, and reused for
                    // every row, so the loop does not depend on the column order of SELECT *.
                    int playlistIdIndex = b_2.C(statement, "playlistId");
                    int categoryIdIndex = b_2.C(statement, "categoryId");
                    int nameIndex = b_2.C(statement, "name");
                    int sortOrderIndex = b_2.C(statement, "sortOrder");
                    int kindIndex = b_2.C(statement, "kind");
                    int isAdultIndex = b_2.C(statement, "isAdult");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        String categoryId = statement.getText(categoryIdIndex);
                        String name = statement.getText(nameIndex);
                        // The stored integer is cut to an int, so a value beyond the int range
                        // would wrap.
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        String rowKind = statement.getText(kindIndex);
                        // The column is read as a number and any non-zero value counts as true,
                        // for example 1 or 2 gives true and 0 gives false.
                        boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                        list.add(new CategoryEntity(rowPlaylistId, categoryId, name, sortOrder, rowKind, isAdult));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 1: {
                long playlistId = this.$playlistId;
                String categoryId = (String) this.arg;
                // Stored as 0 or 1 and later bound at positions 5 and 6.
                int favoritesOnly = this.flag ? 1 : 0;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // Selects only channel ids, skipping hidden rows, filtering by an optional
                // category and an optional favorites-only switch, and ordering by favoriteOrder
                // when that switch is on, otherwise by sortOrder.
                SQLiteStatement statement = connection.prepare("\n        SELECT id FROM channels\n        WHERE playlistId = ? AND hidden = 0 AND kind = ?\n          AND (? IS NULL OR categoryId = ?)\n          AND (? = 0 OR isFavorite = 1)\n        ORDER BY CASE WHEN ? THEN favoriteOrder ELSE sortOrder END\n        ");
                ArrayList list;
                try {
                    statement.bindLong(1, playlistId);
                    // The kind filter is fixed to the literal "live" here, so the kind is not
                    // taken from arg in this branch.
                    statement.n("live", 2);
                    // The category id fills both positions 3 and 4; for a null category, position
                    // 3 is null, so (? IS NULL OR ...) is true and every category passes, while
                    // for "12" only rows with categoryId 12 pass.
                    if (categoryId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.n(categoryId, 3);
                    }
                    if (categoryId == null) {
                        statement.bindNull(4);
                    } else {
                        statement.n(categoryId, 4);
                    }
                    // The same 0 or 1 fills position 5 (favorites filter) and 6 (sort choice);
                    // with flag true only isFavorite = 1 rows remain and they sort by
                    // favoriteOrder, with flag false all rows remain and sort by sortOrder.
                    long favoritesFlag = favoritesOnly;
                    statement.bindLong(5, favoritesFlag);
                    statement.bindLong(6, favoritesFlag);
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // The query selects only the id, so column 0 is read directly and boxed
                        // into the returned list of Long values.
                        list.add(Long.valueOf(statement.getLong(0)));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 2: {
                long playlistId = this.$playlistId;
                String categoryId = (String) this.arg;
                int favoritesOnly = this.flag ? 1 : 0;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // Same filters, binding order and sorting as variant 1, but it returns whole
                // channel rows and the kind is fixed to "radio".
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM channels\n        WHERE playlistId = ? AND kind = ? AND hidden = 0\n          AND (? IS NULL OR categoryId = ?)\n          AND (? = 0 OR isFavorite = 1)\n        ORDER BY CASE WHEN ? THEN favoriteOrder ELSE sortOrder END\n        ");
                ArrayList list;
                try {
                    statement.bindLong(1, playlistId);
                    statement.n("radio", 2);
                    if (categoryId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.n(categoryId, 3);
                    }
                    if (categoryId == null) {
                        statement.bindNull(4);
                    } else {
                        statement.n(categoryId, 4);
                    }
                    long favoritesFlag = favoritesOnly;
                    statement.bindLong(5, favoritesFlag);
                    statement.bindLong(6, favoritesFlag);
                    // All seventeen column positions are looked up by name before the loop so each
                    // row is read by name rather than by position in SELECT *.
                    int idIndex = b_2.C(statement, "id");
                    int playlistIdIndex = b_2.C(statement, "playlistId");
                    int streamKeyIndex = b_2.C(statement, "streamKey");
                    int nameIndex = b_2.C(statement, "name");
                    int logoIndex = b_2.C(statement, "logo");
                    int categoryIdIndex = b_2.C(statement, "categoryId");
                    int tvgIdIndex = b_2.C(statement, "tvgId");
                    int streamUrlIndex = b_2.C(statement, "streamUrl");
                    int userAgentIndex = b_2.C(statement, "userAgent");
                    int referrerIndex = b_2.C(statement, "referrer");
                    int xtreamStreamIdIndex = b_2.C(statement, "xtreamStreamId");
                    int numberIndex = b_2.C(statement, "number");
                    int sortOrderIndex = b_2.C(statement, "sortOrder");
                    int isFavoriteIndex = b_2.C(statement, "isFavorite");
                    int favoriteOrderIndex = b_2.C(statement, "favoriteOrder");
                    int hiddenIndex = b_2.C(statement, "hidden");
                    int kindIndex = b_2.C(statement, "kind");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        String streamKey = statement.getText(streamKeyIndex);
                        String name = statement.getText(nameIndex);
                        boolean logoIsNull = statement.isNull(logoIndex);
                        // Stays null unless the xtreamStreamId column holds a value for this row,
                        // which keeps a missing id distinct from 0.
                        Long xtreamStreamId = null;
                        // Columns that may be null (logo, tvgId, userAgent, referrer) are tested
                        // first and mapped to Java null; the others are read directly.
                        String logo = logoIsNull ? null : statement.getText(logoIndex);
                        String rowCategoryId = statement.getText(categoryIdIndex);
                        String tvgId = statement.isNull(tvgIdIndex) ? null : statement.getText(tvgIdIndex);
                        String streamUrl = statement.getText(streamUrlIndex);
                        String userAgent = statement.isNull(userAgentIndex) ? null : statement.getText(userAgentIndex);
                        String referrer = statement.isNull(referrerIndex) ? null : statement.getText(referrerIndex);
                        if (!statement.isNull(xtreamStreamIdIndex)) {
                            xtreamStreamId = statement.getLong(xtreamStreamIdIndex);
                        }
                        int number = (int) statement.getLong(numberIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        boolean isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                        int favoriteOrder = (int) statement.getLong(favoriteOrderIndex);
                        boolean hidden = (int) statement.getLong(hiddenIndex) != 0;
                        String kind = statement.getText(kindIndex);
                        // Arguments follow the ChannelEntity constructor order; swapping two
                        // String columns here would compile but store them in the wrong fields.
                        list.add(new ChannelEntity(id, rowPlaylistId, streamKey, name, logo, rowCategoryId, tvgId, streamUrl, userAgent, referrer, xtreamStreamId, number, sortOrder, isFavorite, favoriteOrder, hidden, kind));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 3: {
                long playlistId = this.$playlistId;
                int includeAdult = this.flag ? 1 : 0;
                String query = (String) this.arg;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // Searches movies of one playlist whose name contains the search text anywhere,
                // newest added first, applying the same adult filter as variant 0 and capping the
                // result size.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM movies WHERE playlistId = ? AND (? OR isAdult = 0)\n          AND name LIKE '%' || ? || '%'\n        ORDER BY added DESC LIMIT ?\n        ");
                ArrayList list;
                try {
                    statement.bindLong(1, playlistId);
                    statement.bindLong(2, includeAdult);
                    // The text is placed between the two % wildcards by the SQL concatenation, so
                    // a search for "war" matches "Star Wars" under SQLite's default
                    // case-insensitive LIKE for ASCII letters.
                    statement.n(query, 3);
                    // At most 40 movies are returned per search.
                    statement.bindLong(4, 40);
                    int idIndex = b_2.C(statement, "id");
                    int playlistIdIndex = b_2.C(statement, "playlistId");
                    int streamKeyIndex = b_2.C(statement, "streamKey");
                    int nameIndex = b_2.C(statement, "name");
                    int posterIndex = b_2.C(statement, "poster");
                    int categoryIdIndex = b_2.C(statement, "categoryId");
                    int ratingIndex = b_2.C(statement, "rating");
                    int yearIndex = b_2.C(statement, "year");
                    int addedIndex = b_2.C(statement, "added");
                    int streamUrlIndex = b_2.C(statement, "streamUrl");
                    int containerExtIndex = b_2.C(statement, "containerExt");
                    int xtreamIdIndex = b_2.C(statement, "xtreamId");
                    int isAdultIndex = b_2.C(statement, "isAdult");
                    int syncGenIndex = b_2.C(statement, "syncGen");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        String streamKey = statement.getText(streamKeyIndex);
                        String name = statement.getText(nameIndex);
                        boolean posterIsNull = statement.isNull(posterIndex);
                        Long xtreamId = null;
                        String poster = posterIsNull ? null : statement.getText(posterIndex);
                        String categoryId = statement.getText(categoryIdIndex);
                        // A null rating or year becomes a Java null, not 0.0 or 0, so callers can
                        // tell an unknown rating from a zero.
                        Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                        Integer year;
                        if (statement.isNull(yearIndex)) {
                            year = null;
                        } else {
                            year = (int) statement.getLong(yearIndex);
                        }
                        long added = statement.getLong(addedIndex);
                        String streamUrl = statement.getText(streamUrlIndex);
                        String containerExt = statement.isNull(containerExtIndex) ? null : statement.getText(containerExtIndex);
                        if (!statement.isNull(xtreamIdIndex)) {
                            xtreamId = statement.getLong(xtreamIdIndex);
                        }
                        boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                        long syncGen = statement.getLong(syncGenIndex);
                        // The added value read above is kept here as it is; the SQL already sorted
                        // on it.
                        list.add(new MovieEntity(id, rowPlaylistId, streamKey, name, poster, categoryId, rating, year, added, streamUrl, containerExt, xtreamId, isAdult, syncGen));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 4: {
                // Only fills positions on a statement prepared by the caller and does not step or
                // close it, so running and closing stay with the caller.
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.f(statement, "_stmt");
                statement.bindLong(1, this.$playlistId);
                String value = (String) this.arg;
                // The value goes to both positions 2 and 3, and a null value binds SQL NULL at
                // both.
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.n(value, 2);
                }
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.n(value, 3);
                }
                // The flag becomes 1 or 0 at position 4.
                statement.bindLong(4, this.flag ? 1L : 0L);
                // Returns Unit because the caller only needs the side effect of binding.
                return Unit.INSTANCE;
            }
            case 5: {
                long playlistId = this.$playlistId;
                int includeAdult = this.flag ? 1 : 0;
                String query = (String) this.arg;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // Same search as the movie variant but over series, newest lastModified first,
                // also capped at 40 rows.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM series WHERE playlistId = ? AND (? OR isAdult = 0)\n          AND name LIKE '%' || ? || '%'\n        ORDER BY lastModified DESC LIMIT ?\n        ");
                ArrayList list;
                try {
                    statement.bindLong(1, playlistId);
                    statement.bindLong(2, includeAdult);
                    statement.n(query, 3);
                    statement.bindLong(4, 40);
                    int idIndex = b_2.C(statement, "id");
                    int playlistIdIndex = b_2.C(statement, "playlistId");
                    int seriesKeyIndex = b_2.C(statement, "seriesKey");
                    int nameIndex = b_2.C(statement, "name");
                    int coverIndex = b_2.C(statement, "cover");
                    int backdropIndex = b_2.C(statement, "backdrop");
                    int categoryIdIndex = b_2.C(statement, "categoryId");
                    int ratingIndex = b_2.C(statement, "rating");
                    int yearIndex = b_2.C(statement, "year");
                    int genreIndex = b_2.C(statement, "genre");
                    int plotIndex = b_2.C(statement, "plot");
                    int actorsIndex = b_2.C(statement, "actors");
                    int lastModifiedIndex = b_2.C(statement, "lastModified");
                    int xtreamIdIndex = b_2.C(statement, "xtreamId");
                    int isAdultIndex = b_2.C(statement, "isAdult");
                    int syncGenIndex = b_2.C(statement, "syncGen");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        String seriesKey = statement.getText(seriesKeyIndex);
                        String name = statement.getText(nameIndex);
                        boolean coverIsNull = statement.isNull(coverIndex);
                        Long xtreamId = null;
                        String cover = coverIsNull ? null : statement.getText(coverIndex);
                        String backdrop = statement.isNull(backdropIndex) ? null : statement.getText(backdropIndex);
                        String categoryId = statement.getText(categoryIdIndex);
                        Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                        Integer year;
                        if (statement.isNull(yearIndex)) {
                            year = null;
                        } else {
                            year = (int) statement.getLong(yearIndex);
                        }
                        String genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                        String actors = statement.isNull(actorsIndex) ? null : statement.getText(actorsIndex);
                        long lastModified = statement.getLong(lastModifiedIndex);
                        if (!statement.isNull(xtreamIdIndex)) {
                            xtreamId = statement.getLong(xtreamIdIndex);
                        }
                        boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                        long syncGen = statement.getLong(syncGenIndex);
                        // Nullable text columns (cover, backdrop, genre, plot, actors) and the
                        // nullable rating, year and xtreamId arrive here as null when the column
                        // was null.
                        list.add(new SeriesEntity(id, rowPlaylistId, seriesKey, name, cover, backdrop, categoryId, rating, year, genre, plot, actors, lastModified, xtreamId, isAdult, syncGen));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 6: {
                // Binds exactly as variant 4 does: playlist id, the value twice, then the flag as
                // 0 or 1.
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.f(statement, "_stmt");
                statement.bindLong(1, this.$playlistId);
                String value = (String) this.arg;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.n(value, 2);
                }
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.n(value, 3);
                }
                statement.bindLong(4, this.flag ? 1L : 0L);
                return Unit.INSTANCE;
            }
            default: {
                // Here arg is the a_2 callback and obj the c_2 scope; the database is not used in
                // this branch.
                a_2 callback = (a_2) this.arg;
                c_2 scope = (c_2) obj;
                // Half of the width, which is packed into the high 32 bits of the size.
                f_2 shape = d_2.m(scope, Float.intBitsToFloat((int) (scope.i.c() >> 32)) / 2.0F);
                // The playlist id field is reused here as the first k_2 argument, not as a
                // playlist filter.
                k_2 filter = new k_2(this.$playlistId, 5);
                // The block combines the callback, the flag, the shape and the filter, and the
                // value of scope.a on it is returned as this call's result.
                return scope.a(new DrawBlock(callback, this.flag, shape, filter));
            }
        }
    }

    /**
     * Same fields as the first constructor; it only differs in argument order and in taking arg as
     * a String.
     */
    public ContentQuery(long playlistId, boolean flag, String arg, int variant) {
        this.variant = variant;
        this.$playlistId = playlistId;
        this.flag = flag;
        this.arg = arg;
    }
}
