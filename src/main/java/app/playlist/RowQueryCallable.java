/*
 * Runs a prepared query and turns its rows into movie entries, series entries or a single number,
 * depending on the variant chosen at construction. For the row variants, c receives a connection,
 * prepares the SQL text held in query.a, hands the statement to query.b.c before any row is read,
 * looks up every column index by name once, and then builds one object per row. The statement is
 * closed on both the normal and the failing path. The last variant receives a statement instead of
 * a connection.
 */
package app.playlist;

import android.support.v4.media.session.b_2;
import java.util.ArrayList;
import app.tracking.a0_2;
import pa.j_2;
import u7.a_2;
import u7.c_2;

public final class RowQueryCallable implements oa.c_2 {
    public final int variant;
    public final a0_2 source;

    public RowQueryCallable(a0_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Variants 0 and 1 map movie rows, 2 and 3 map series rows, any other reads a single integer.
    @Override
    public final Object c(Object obj) {
        // The query is captured once; every branch reads its SQL text from a and passes the
        // statement to b.
        int i = this.variant;
        final a0_2 query = this.source;
        switch (i) {
            case 0:
                a_2 _connection = (a_2) obj;
                j_2.f(_connection, "_connection");
                c_2 cursor = _connection.e0(query.a);
                // query.b.c runs before the try block, so it sees the statement before the first
                // step.
                query.b.c(cursor);
                try {
                    c_2 cursor2 = cursor;
                    // Indexes are found by column name rather than position, so the mapping does
                    // not depend on the SELECT order, and each lookup runs once, not per row.
                    int idIndex = b_2.C(cursor2, "id");
                    int playlistIdIndex = b_2.C(cursor2, "playlistId");
                    int streamKeyIndex = b_2.C(cursor2, "streamKey");
                    int nameIndex = b_2.C(cursor2, "name");
                    int posterIndex = b_2.C(cursor2, "poster");
                    int categoryIdIndex = b_2.C(cursor2, "categoryId");
                    int ratingIndex = b_2.C(cursor2, "rating");
                    int yearIndex = b_2.C(cursor2, "year");
                    int addedIndex = b_2.C(cursor2, "added");
                    int streamUrlIndex = b_2.C(cursor2, "streamUrl");
                    int containerExtIndex = b_2.C(cursor2, "containerExt");
                    int xtreamIdIndex = b_2.C(cursor2, "xtreamId");
                    int isAdultIndex = b_2.C(cursor2, "isAdult");
                    int syncGenIndex = b_2.C(cursor2, "syncGen");
                    // An empty result yields an empty list, not null.
                    ArrayList arrayList = new ArrayList();
                    while (cursor2.X()) {
                        // Optional columns are tested with isNull so SQL NULL becomes Java null;
                        // year is read as a long and cast to int, so values beyond int range wrap,
                        // and isAdult is true for any nonzero value, e.g. 1 gives true and 0
                        // false.
                        arrayList.add(new MovieEntity(cursor2.getLong(idIndex), cursor2.getLong(playlistIdIndex), cursor2.o(streamKeyIndex), cursor2.o(nameIndex), cursor2.isNull(posterIndex) ? null : cursor2.o(posterIndex), cursor2.o(categoryIdIndex), cursor2.isNull(ratingIndex) ? null : Double.valueOf(cursor2.getDouble(ratingIndex)), cursor2.isNull(yearIndex) ? null : Integer.valueOf((int) cursor2.getLong(yearIndex)), cursor2.getLong(addedIndex), cursor2.o(streamUrlIndex), cursor2.isNull(containerExtIndex) ? null : cursor2.o(containerExtIndex), cursor2.isNull(xtreamIdIndex) ? null : Long.valueOf(cursor2.getLong(xtreamIdIndex)), ((int) cursor2.getLong(isAdultIndex)) != 0, cursor2.getLong(syncGenIndex)));
                    }
                    // Closing here on success and in the catch below on failure releases the
                    // statement on every path out of the loop.
                    cursor.close();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            // Same mapping as variant 0; ContentRowsFetcher picks between the two by its own
            // variant.
            case 1:
                a_2 _connection2 = (a_2) obj;
                j_2.f(_connection2, "_connection");
                c_2 cursor3 = _connection2.e0(query.a);
                query.b.c(cursor3);
                try {
                    c_2 cursor4 = cursor3;
                    int idIndex = b_2.C(cursor4, "id");
                    int playlistIdIndex = b_2.C(cursor4, "playlistId");
                    int streamKeyIndex = b_2.C(cursor4, "streamKey");
                    int nameIndex = b_2.C(cursor4, "name");
                    int posterIndex = b_2.C(cursor4, "poster");
                    int categoryIdIndex = b_2.C(cursor4, "categoryId");
                    int ratingIndex = b_2.C(cursor4, "rating");
                    int yearIndex = b_2.C(cursor4, "year");
                    int addedIndex = b_2.C(cursor4, "added");
                    int streamUrlIndex = b_2.C(cursor4, "streamUrl");
                    int containerExtIndex = b_2.C(cursor4, "containerExt");
                    int xtreamIdIndex = b_2.C(cursor4, "xtreamId");
                    int isAdultIndex = b_2.C(cursor4, "isAdult");
                    int syncGenIndex = b_2.C(cursor4, "syncGen");
                    ArrayList arrayList2 = new ArrayList();
                    while (cursor4.X()) {
                        arrayList2.add(new MovieEntity(cursor4.getLong(idIndex), cursor4.getLong(playlistIdIndex), cursor4.o(streamKeyIndex), cursor4.o(nameIndex), cursor4.isNull(posterIndex) ? null : cursor4.o(posterIndex), cursor4.o(categoryIdIndex), cursor4.isNull(ratingIndex) ? null : Double.valueOf(cursor4.getDouble(ratingIndex)), cursor4.isNull(yearIndex) ? null : Integer.valueOf((int) cursor4.getLong(yearIndex)), cursor4.getLong(addedIndex), cursor4.o(streamUrlIndex), cursor4.isNull(containerExtIndex) ? null : cursor4.o(containerExtIndex), cursor4.isNull(xtreamIdIndex) ? null : Long.valueOf(cursor4.getLong(xtreamIdIndex)), ((int) cursor4.getLong(isAdultIndex)) != 0, cursor4.getLong(syncGenIndex)));
                    }
                    cursor3.close();
                    return arrayList2;
                } catch (Throwable th2) {
                    cursor3.close();
                    throw th2;
                }
            // Series rows carry cover, backdrop, genre, plot, actors and lastModified instead of
            // the movie stream fields and are built into EpisodeDetails with the same null
            // handling.
            case 2:
                a_2 _connection3 = (a_2) obj;
                j_2.f(_connection3, "_connection");
                c_2 cursor5 = _connection3.e0(query.a);
                query.b.c(cursor5);
                try {
                    c_2 cursor6 = cursor5;
                    int idIndex = b_2.C(cursor6, "id");
                    int playlistIdIndex = b_2.C(cursor6, "playlistId");
                    int seriesKeyIndex = b_2.C(cursor6, "seriesKey");
                    int nameIndex = b_2.C(cursor6, "name");
                    int coverIndex = b_2.C(cursor6, "cover");
                    int backdropIndex = b_2.C(cursor6, "backdrop");
                    int categoryIdIndex = b_2.C(cursor6, "categoryId");
                    int ratingIndex = b_2.C(cursor6, "rating");
                    int yearIndex = b_2.C(cursor6, "year");
                    int genreIndex = b_2.C(cursor6, "genre");
                    int plotIndex = b_2.C(cursor6, "plot");
                    int actorsIndex = b_2.C(cursor6, "actors");
                    int lastModifiedIndex = b_2.C(cursor6, "lastModified");
                    int xtreamIdIndex = b_2.C(cursor6, "xtreamId");
                    int isAdultIndex = b_2.C(cursor6, "isAdult");
                    int syncGenIndex = b_2.C(cursor6, "syncGen");
                    ArrayList arrayList3 = new ArrayList();
                    while (cursor6.X()) {
                        // Among the strings only seriesKey, name and categoryId are read without
                        // an isNull check; lastModified and syncGen are read as plain longs.
                        arrayList3.add(new EpisodeDetails(cursor6.getLong(idIndex), cursor6.getLong(playlistIdIndex), cursor6.o(seriesKeyIndex), cursor6.o(nameIndex), cursor6.isNull(coverIndex) ? null : cursor6.o(coverIndex), cursor6.isNull(backdropIndex) ? null : cursor6.o(backdropIndex), cursor6.o(categoryIdIndex), cursor6.isNull(ratingIndex) ? null : Double.valueOf(cursor6.getDouble(ratingIndex)), cursor6.isNull(yearIndex) ? null : Integer.valueOf((int) cursor6.getLong(yearIndex)), cursor6.isNull(genreIndex) ? null : cursor6.o(genreIndex), cursor6.isNull(plotIndex) ? null : cursor6.o(plotIndex), cursor6.isNull(actorsIndex) ? null : cursor6.o(actorsIndex), cursor6.getLong(lastModifiedIndex), cursor6.isNull(xtreamIdIndex) ? null : Long.valueOf(cursor6.getLong(xtreamIdIndex)), ((int) cursor6.getLong(isAdultIndex)) != 0, cursor6.getLong(syncGenIndex)));
                    }
                    cursor5.close();
                    return arrayList3;
                } catch (Throwable th3) {
                    cursor5.close();
                    throw th3;
                }
            // Same mapping as variant 2.
            case 3:
                a_2 _connection4 = (a_2) obj;
                j_2.f(_connection4, "_connection");
                c_2 cursor7 = _connection4.e0(query.a);
                query.b.c(cursor7);
                try {
                    c_2 cursor8 = cursor7;
                    int idIndex = b_2.C(cursor8, "id");
                    int playlistIdIndex = b_2.C(cursor8, "playlistId");
                    int seriesKeyIndex = b_2.C(cursor8, "seriesKey");
                    int nameIndex = b_2.C(cursor8, "name");
                    int coverIndex = b_2.C(cursor8, "cover");
                    int backdropIndex = b_2.C(cursor8, "backdrop");
                    int categoryIdIndex = b_2.C(cursor8, "categoryId");
                    int ratingIndex = b_2.C(cursor8, "rating");
                    int yearIndex = b_2.C(cursor8, "year");
                    int genreIndex = b_2.C(cursor8, "genre");
                    int plotIndex = b_2.C(cursor8, "plot");
                    int actorsIndex = b_2.C(cursor8, "actors");
                    int lastModifiedIndex = b_2.C(cursor8, "lastModified");
                    int xtreamIdIndex = b_2.C(cursor8, "xtreamId");
                    int isAdultIndex = b_2.C(cursor8, "isAdult");
                    int syncGenIndex = b_2.C(cursor8, "syncGen");
                    ArrayList arrayList4 = new ArrayList();
                    while (cursor8.X()) {
                        arrayList4.add(new EpisodeDetails(cursor8.getLong(idIndex), cursor8.getLong(playlistIdIndex), cursor8.o(seriesKeyIndex), cursor8.o(nameIndex), cursor8.isNull(coverIndex) ? null : cursor8.o(coverIndex), cursor8.isNull(backdropIndex) ? null : cursor8.o(backdropIndex), cursor8.o(categoryIdIndex), cursor8.isNull(ratingIndex) ? null : Double.valueOf(cursor8.getDouble(ratingIndex)), cursor8.isNull(yearIndex) ? null : Integer.valueOf((int) cursor8.getLong(yearIndex)), cursor8.isNull(genreIndex) ? null : cursor8.o(genreIndex), cursor8.isNull(plotIndex) ? null : cursor8.o(plotIndex), cursor8.isNull(actorsIndex) ? null : cursor8.o(actorsIndex), cursor8.getLong(lastModifiedIndex), cursor8.isNull(xtreamIdIndex) ? null : Long.valueOf(cursor8.getLong(xtreamIdIndex)), ((int) cursor8.getLong(isAdultIndex)) != 0, cursor8.getLong(syncGenIndex)));
                    }
                    cursor7.close();
                    return arrayList4;
                } catch (Throwable th4) {
                    cursor7.close();
                    throw th4;
                }
            default:
                // Here obj is already a statement, not a connection, so this branch neither
                // prepares nor closes one.
                c_2 it = (c_2) obj;
                query.b.c(it);
                // The value comes from it.K() on the first row; an empty result gives 0 instead of
                // failing.
                return it.X() ? Integer.valueOf(it.K()) : 0;
        }
    }
}
