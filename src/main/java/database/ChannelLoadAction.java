/*
 * Packages a single long value together with an integer kind selector, so one Function1 object can
 * carry out one of many small jobs when invoked. Most kinds treat the invoke argument as an SQLite
 * connection and run one parameterized statement with the long bound as its only argument.
 * Depending on the kind, that statement deletes rows, returns a count or maximum, maps one row to
 * an entity, or collects rows into a list. Kind 21 instead draws a cursor handle on a
 * CachedDrawScope. Any other kind sets selection-handle semantics on a SemanticsPropertyReceiver.
 * Nothing is shared between calls, so the same instance can be invoked repeatedly and gives the
 * same statement each time.
 */
package database;

import android.support.v4.media.session.StatementUtils;
import draw.CachedDrawScope;
import functions.Function1;
import graphics.BlendModeColorFilter;
import handle.HandleImages;
import internal.Intrinsics;
import java.util.ArrayList;
import kotlin.Unit;
import selection.SelectionHandleAnchor;
import selection.SelectionHandleInfo;
import selection.SelectionHandles;
import semantics.SemanticsPropertyReceiver;
import sqlite.SQLiteConnection;
import sqlite.SQLiteStatement;
import text.CursorHandleDrawer;
import text.Handle;

/**
 * Holds no connection or statement between calls; each invoke prepares its own statement and
 * closes it before returning, so the caller owns the connection and its transaction.
 */
public final class ChannelLoadAction implements Function1 {
    /**
     * Selects the switch branch in invoke and also fixes what type the invoke argument must have:
     * kinds 0 to 20 need a SQLiteConnection, 21 needs a CachedDrawScope, and every other value
     * needs a SemanticsPropertyReceiver, otherwise the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Single long bound as parameter 1 in every SQL branch; it is a row id or playlist id in most
     * kinds, a stop-time cutoff in kind 8, and is passed on as a plain value in kind 21 and the
     * default branch.
     */
    public final long targetId;

    /**
     * Argument order is id first, kind second, the reverse of the field declaration order, so
     * callers must not swap them; no range check is made on kind.
     */
    public ChannelLoadAction(long targetId, int kind) {
        this.kind = kind;
        this.targetId = targetId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes every category row of the playlist; stepping once is enough because
                    // a DELETE produces no result rows, and Unit is returned only to satisfy the
                    // Function1 return type.
                    SQLiteStatement statement = connection.prepare("DELETE FROM categories WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Bulk delete of all channels whose playlistId matches; zero matching rows is
                    // not an error and still returns Unit.
                    SQLiteStatement statement = connection.prepare("DELETE FROM channels WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // COALESCE turns the NULL that MAX gives on an empty set into 0, so a playlist
                    // with no favorites yields 0 rather than null; for example favorite orders 1,
                    // 2 and 5 yield 5.
                    SQLiteStatement statement = connection.prepare("SELECT COALESCE(MAX(favoriteOrder), 0) FROM channels WHERE playlistId = ? AND isFavorite = 1");
                    try {
                        statement.bindLong(1, id);
                        // The aggregate query always produces one row, so the false branch is a
                        // guard only; the long is narrowed to int, and the int alternative is
                        // boxed back, so the result is an Integer either way.
                        return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears all guide programs of one playlist, independent of the age-based
                    // delete in kind 8.
                    SQLiteStatement statement = connection.prepare("DELETE FROM epg_programs WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Here targetId is not an id but a cutoff compared against stop, so a value of
                    // 1000 deletes every program whose stop is 999 or lower regardless of
                    // playlist; the units must match whatever the stop column stores.
                    SQLiteStatement statement = connection.prepare("DELETE FROM epg_programs WHERE stop < ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes episodes by playlist only; series rows are removed separately by
                    // kind 20, so both are needed to clear a playlist fully.
                    SQLiteStatement statement = connection.prepare("DELETE FROM episodes WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 11: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes the favorites rows for the playlist; channel rows carry their own
                    // isFavorite flag, which this statement does not touch.
                    SQLiteStatement statement = connection.prepare("DELETE FROM favorites WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 12: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes movies of the playlist; kind 13 can be used afterwards to confirm
                    // the count has dropped to 0.
                    SQLiteStatement statement = connection.prepare("DELETE FROM movies WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 13: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // COUNT always returns exactly one row, so a playlist with no movies yields 0;
                    // the count is narrowed from long to int.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM movies WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Deletes the playlist row itself by primary key; it matches on id rather than
                    // playlistId, unlike the other deletes.
                    SQLiteStatement statement = connection.prepare("DELETE FROM playlists WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears saved watch progress for every item in the playlist.
                    SQLiteStatement statement = connection.prepare("DELETE FROM watch_progress WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Same counting pattern as kind 13, applied to the series table; an unknown
                    // playlist id simply yields 0.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM series WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes series rows of the playlist; their episodes are handled by kind 9.
                    SQLiteStatement statement = connection.prepare("DELETE FROM series WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Loads one series by primary key and maps it to a Series object, or returns
                    // null when no row matches.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM series WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        // Column positions are resolved by name before stepping, so the mapping
                        // below does not depend on the order of columns produced by SELECT *.
                        int idColumn = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int playlistIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "playlistId");
                        int seriesKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "seriesKey");
                        int nameColumn = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int coverColumn = StatementUtils.getColumnIndexOrThrow(statement, "cover");
                        int backdropColumn = StatementUtils.getColumnIndexOrThrow(statement, "backdrop");
                        int categoryIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "categoryId");
                        int ratingColumn = StatementUtils.getColumnIndexOrThrow(statement, "rating");
                        int yearColumn = StatementUtils.getColumnIndexOrThrow(statement, "year");
                        int genreColumn = StatementUtils.getColumnIndexOrThrow(statement, "genre");
                        int plotColumn = StatementUtils.getColumnIndexOrThrow(statement, "plot");
                        int actorsColumn = StatementUtils.getColumnIndexOrThrow(statement, "actors");
                        int lastModifiedColumn = StatementUtils.getColumnIndexOrThrow(statement, "lastModified");
                        int xtreamIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "xtreamId");
                        int isAdultColumn = StatementUtils.getColumnIndexOrThrow(statement, "isAdult");
                        int syncGenColumn = StatementUtils.getColumnIndexOrThrow(statement, "syncGen");
                        // Only the first row is read; because the filter is on id, at most one row
                        // is expected.
                        if (statement.step()) {
                            // Nullable columns are checked with isNull before reading so SQL NULL
                            // becomes a Java null instead of 0 or an empty string; integer flags
                            // become booleans by comparing with 0, so isAdult 1 gives true and 0
                            // gives false; year is narrowed to int.
                            return new Series(statement.getLong(idColumn), statement.getLong(playlistIdColumn), statement.getText(seriesKeyColumn), statement.getText(nameColumn), statement.isNull(coverColumn) ? null : statement.getText(coverColumn), statement.isNull(backdropColumn) ? null : statement.getText(backdropColumn), statement.getText(categoryIdColumn), statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn)), statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn)), statement.isNull(genreColumn) ? null : statement.getText(genreColumn), statement.isNull(plotColumn) ? null : statement.getText(plotColumn), statement.isNull(actorsColumn) ? null : statement.getText(actorsColumn), statement.getLong(lastModifiedColumn), statement.isNull(xtreamIdColumn) ? null : Long.valueOf(statement.getLong(xtreamIdColumn)), ((int) statement.getLong(isAdultColumn)) != 0, statement.getLong(syncGenColumn));
                        }
                        // No matching id returns null rather than throwing, so callers must handle
                        // a missing series.
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                // Kinds 1 and 6 fall through to the same lookup and therefore return identical
                // results for the same id.
                case 1:
                case 6: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Single-channel lookup by primary key, mapped to ChannelEntity or null when
                    // absent.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM channels WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        int idColumn = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int playlistIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "playlistId");
                        int streamKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "streamKey");
                        int nameColumn = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int logoColumn = StatementUtils.getColumnIndexOrThrow(statement, "logo");
                        int categoryIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "categoryId");
                        int tvgIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "tvgId");
                        int streamUrlColumn = StatementUtils.getColumnIndexOrThrow(statement, "streamUrl");
                        int userAgentColumn = StatementUtils.getColumnIndexOrThrow(statement, "userAgent");
                        int referrerColumn = StatementUtils.getColumnIndexOrThrow(statement, "referrer");
                        int xtreamStreamIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "xtreamStreamId");
                        int numberColumn = StatementUtils.getColumnIndexOrThrow(statement, "number");
                        int sortOrderColumn = StatementUtils.getColumnIndexOrThrow(statement, "sortOrder");
                        int isFavoriteColumn = StatementUtils.getColumnIndexOrThrow(statement, "isFavorite");
                        int favoriteOrderColumn = StatementUtils.getColumnIndexOrThrow(statement, "favoriteOrder");
                        int hiddenColumn = StatementUtils.getColumnIndexOrThrow(statement, "hidden");
                        int kindColumn = StatementUtils.getColumnIndexOrThrow(statement, "kind");
                        // At most the first row is mapped; no further step is taken once the
                        // entity is built.
                        if (statement.step()) {
                            // Nullable text and id columns go through isNull, while number,
                            // sortOrder and favoriteOrder are read as longs and narrowed to int;
                            // isFavorite and hidden become booleans via != 0, and kind stays as
                            // the stored text.
                            return new ChannelEntity(statement.getLong(idColumn), statement.getLong(playlistIdColumn), statement.getText(streamKeyColumn), statement.getText(nameColumn), statement.isNull(logoColumn) ? null : statement.getText(logoColumn), statement.getText(categoryIdColumn), statement.isNull(tvgIdColumn) ? null : statement.getText(tvgIdColumn), statement.getText(streamUrlColumn), statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn), statement.isNull(referrerColumn) ? null : statement.getText(referrerColumn), statement.isNull(xtreamStreamIdColumn) ? null : Long.valueOf(statement.getLong(xtreamStreamIdColumn)), (int) statement.getLong(numberColumn), (int) statement.getLong(sortOrderColumn), ((int) statement.getLong(isFavoriteColumn)) != 0, (int) statement.getLong(favoriteOrderColumn), ((int) statement.getLong(hiddenColumn)) != 0, statement.getText(kindColumn));
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Only live channels contribute, and both NULL and empty tvgId values are
                    // filtered in SQL; DISTINCT collapses duplicates, so two channels sharing a
                    // tvgId add one entry.
                    SQLiteStatement statement = connection.prepare("SELECT DISTINCT tvgId FROM channels WHERE playlistId = ? AND kind = 'live' AND tvgId IS NOT NULL AND tvgId != ''");
                    try {
                        statement.bindLong(1, id);
                        ArrayList tvgIds = new ArrayList();
                        // Steps until the result set is exhausted; no matching rows leaves the
                        // list empty rather than returning null.
                        while (statement.step()) {
                            tvgIds.add(statement.getText(0));
                        }
                        // Returns the raw ArrayList of strings in whatever order SQLite produced,
                        // since the query has no ORDER BY.
                        return tvgIds;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Fetches only the six ordering and visibility columns instead of the full
                    // channel row, keeping the per-row object small.
                    SQLiteStatement statement = connection.prepare("SELECT id, streamKey, sortOrder, isFavorite, favoriteOrder, hidden FROM channels WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, id);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            // Columns are read by position, so the order here must match the
                            // SELECT list exactly: 0 id, 1 streamKey, 2 sortOrder, 3 isFavorite, 4
                            // favoriteOrder, 5 hidden; reordering either side silently shifts
                            // values between fields.
                            rows.add(new ChannelOrderRow(statement.getLong(0), statement.getText(1), (int) statement.getLong(2), ((int) statement.getLong(3)) != 0, (int) statement.getLong(4), ((int) statement.getLong(5)) != 0));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 10: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Loads one episode by primary key, returning an Episode or null.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM episodes WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        int idColumn = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int playlistIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "playlistId");
                        int seriesKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "seriesKey");
                        int episodeKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "episodeKey");
                        int seasonColumn = StatementUtils.getColumnIndexOrThrow(statement, "season");
                        int episodeNumColumn = StatementUtils.getColumnIndexOrThrow(statement, "episodeNum");
                        int titleColumn = StatementUtils.getColumnIndexOrThrow(statement, "title");
                        int streamUrlColumn = StatementUtils.getColumnIndexOrThrow(statement, "streamUrl");
                        int containerExtColumn = StatementUtils.getColumnIndexOrThrow(statement, "containerExt");
                        int imageColumn = StatementUtils.getColumnIndexOrThrow(statement, "image");
                        int plotColumn = StatementUtils.getColumnIndexOrThrow(statement, "plot");
                        int durationSecsColumn = StatementUtils.getColumnIndexOrThrow(statement, "durationSecs");
                        // Reads a single row; a missing id falls through to the null return below.
                        if (statement.step()) {
                            // Season and episodeNum are required and narrowed to int, while
                            // containerExt, image, plot and durationSecs may be NULL and become
                            // Java null; durationSecs is boxed only when present.
                            return new Episode(statement.getLong(idColumn), statement.getLong(playlistIdColumn), statement.getText(seriesKeyColumn), statement.getText(episodeKeyColumn), (int) statement.getLong(seasonColumn), (int) statement.getLong(episodeNumColumn), statement.getText(titleColumn), statement.getText(streamUrlColumn), statement.isNull(containerExtColumn) ? null : statement.getText(containerExtColumn), statement.isNull(imageColumn) ? null : statement.getText(imageColumn), statement.isNull(plotColumn) ? null : statement.getText(plotColumn), statement.isNull(durationSecsColumn) ? null : Integer.valueOf((int) statement.getLong(durationSecsColumn)));
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Loads one movie by primary key, returning a Movie or null.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM movies WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        int idColumn = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int playlistIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "playlistId");
                        int streamKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "streamKey");
                        int nameColumn = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int posterColumn = StatementUtils.getColumnIndexOrThrow(statement, "poster");
                        int categoryIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "categoryId");
                        int ratingColumn = StatementUtils.getColumnIndexOrThrow(statement, "rating");
                        int yearColumn = StatementUtils.getColumnIndexOrThrow(statement, "year");
                        int addedColumn = StatementUtils.getColumnIndexOrThrow(statement, "added");
                        int streamUrlColumn = StatementUtils.getColumnIndexOrThrow(statement, "streamUrl");
                        int containerExtColumn = StatementUtils.getColumnIndexOrThrow(statement, "containerExt");
                        int xtreamIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "xtreamId");
                        int isAdultColumn = StatementUtils.getColumnIndexOrThrow(statement, "isAdult");
                        int syncGenColumn = StatementUtils.getColumnIndexOrThrow(statement, "syncGen");
                        // As in the other lookups, only the first row is used.
                        if (statement.step()) {
                            // Rating is read as a double and year as a narrowed int only when
                            // non-NULL; added and syncGen stay longs, and isAdult maps 0 to false
                            // and any other value to true.
                            return new Movie(statement.getLong(idColumn), statement.getLong(playlistIdColumn), statement.getText(streamKeyColumn), statement.getText(nameColumn), statement.isNull(posterColumn) ? null : statement.getText(posterColumn), statement.getText(categoryIdColumn), statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn)), statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn)), statement.getLong(addedColumn), statement.getText(streamUrlColumn), statement.isNull(containerExtColumn) ? null : statement.getText(containerExtColumn), statement.isNull(xtreamIdColumn) ? null : Long.valueOf(statement.getLong(xtreamIdColumn)), ((int) statement.getLong(isAdultColumn)) != 0, statement.getLong(syncGenColumn));
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    long id = this.targetId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Loads one playlist by id; this is the kind the second constructor selects.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM playlists WHERE id = ?");
                    try {
                        statement.bindLong(1, id);
                        int idColumn = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = StatementUtils.getColumnIndexOrThrow(statement, "name");
                        int typeColumn = StatementUtils.getColumnIndexOrThrow(statement, "type");
                        int urlColumn = StatementUtils.getColumnIndexOrThrow(statement, "url");
                        int usernameColumn = StatementUtils.getColumnIndexOrThrow(statement, "username");
                        int passwordColumn = StatementUtils.getColumnIndexOrThrow(statement, "password");
                        int epgUrlColumn = StatementUtils.getColumnIndexOrThrow(statement, "epgUrl");
                        int userAgentColumn = StatementUtils.getColumnIndexOrThrow(statement, "userAgent");
                        int outputFormatColumn = StatementUtils.getColumnIndexOrThrow(statement, "outputFormat");
                        int sourceColumn = StatementUtils.getColumnIndexOrThrow(statement, "source");
                        int remoteIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "remoteId");
                        int lastSyncColumn = StatementUtils.getColumnIndexOrThrow(statement, "lastSync");
                        int lastEpgSyncColumn = StatementUtils.getColumnIndexOrThrow(statement, "lastEpgSync");
                        int accountStatusColumn = StatementUtils.getColumnIndexOrThrow(statement, "accountStatus");
                        int expiresAtColumn = StatementUtils.getColumnIndexOrThrow(statement, "expiresAt");
                        int maxConnectionsColumn = StatementUtils.getColumnIndexOrThrow(statement, "maxConnections");
                        // Returns at most one PlaylistEntity built from the first row.
                        if (statement.step()) {
                            // Type and source text are turned into enum constants with valueOf,
                            // which throws IllegalArgumentException if the stored text does not
                            // match a constant name exactly; username, password, epgUrl,
                            // userAgent, remoteId, accountStatus, expiresAt and maxConnections may
                            // be NULL and map to null.
                            return new PlaylistEntity(statement.getLong(idColumn), statement.getText(nameColumn), PlaylistType.valueOf(statement.getText(typeColumn)), statement.getText(urlColumn), statement.isNull(usernameColumn) ? null : statement.getText(usernameColumn), statement.isNull(passwordColumn) ? null : statement.getText(passwordColumn), statement.isNull(epgUrlColumn) ? null : statement.getText(epgUrlColumn), statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn), statement.getText(outputFormatColumn), SourceType.valueOf(statement.getText(sourceColumn)), statement.isNull(remoteIdColumn) ? null : statement.getText(remoteIdColumn), statement.getLong(lastSyncColumn), statement.getLong(lastEpgSyncColumn), statement.isNull(accountStatusColumn) ? null : statement.getText(accountStatusColumn), statement.isNull(expiresAtColumn) ? null : Long.valueOf(statement.getLong(expiresAtColumn)), statement.isNull(maxConnectionsColumn) ? null : Integer.valueOf((int) statement.getLong(maxConnectionsColumn)));
                        }
                        return null;
                    } finally {
                        statement.close();
                    }
                }
                // Non-database branch: draws the cursor handle through the cached draw scope and
                // returns the draw result from onDraw.
                case 21: {
                    CachedDrawScope drawScope = (CachedDrawScope) obj;
                    // Width is packed into the upper 32 bits of the size value
                    float radius = Float.intBitsToFloat((int) (drawScope.params.getSize() >> 32)) / 2.0f;
                    // The same radius is used for the drawer and for the handle image, so the two
                    // stay the same size; targetId is passed as the first argument of the color
                    // filter, together with the constant 5.
                    return drawScope.onDraw(new CursorHandleDrawer(radius, HandleImages.createHandleImage(drawScope, radius), new BlendModeColorFilter(this.targetId, 5)));
                }
                // Reached for any kind not listed above, including negative values and values
                // above 21.
                default: {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    // Records a Cursor handle with Middle anchor on the semantics receiver,
                    // passing targetId as the position value and true as the final flag.
                    receiver.set(SelectionHandles.SelectionHandleInfoKey, new SelectionHandleInfo(Handle.Cursor, this.targetId, SelectionHandleAnchor.Middle, true));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Convenience constructor: the dao argument is not read or stored, and only targetId is kept.
     */
    public ChannelLoadAction(long targetId, PlaylistDao playlistDao) {
        // Fixed to 15, so invoking this instance runs the playlist lookup by id and returns a
        // PlaylistEntity or null.
        this.kind = 15;
        this.targetId = targetId;
    }
}
