/*
 * Supplies, through invoke, a row source for one playlist's movies or series, chosen by kind and
 * by the CategorySelection. The favorites selection, ChannelLoadAction.INSTANCE, joins the
 * favorites table and sorts by when the favorite was added, newest first; any other selection
 * reads one table and can narrow it to a category. Every query is bound to playlistId and hides
 * adult rows unless includeAdult is true. The repository's cacheDao serves movies and its
 * playbackDao serves series, and each query is handed to its DAO along with its database.
 */
package app.playlist3;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import app.playlist.ChannelOrderRepository;
import app.playlist.ChannelVisibilityUpdate;
import app.playlist.ContentQuery;
import app.playlist.ContentRowsFetcher;
import app.playlist.FlowQuery;
import app.playlist.SeriesRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the paged movies or series query for a category selection.
 */
public final class QueryFactory implements Function0 {
    /** 0 builds the movies query, any other value the series query. */
    public final int kind;

    /**
     * Values are only stored here; no query is built until invoke runs, so each call to invoke
     * builds a fresh row source.
     */
    public QueryFactory(CategorySelection cs, ContentRepository cr, long pid, boolean adult, int kind) {
        this.kind = kind;
        this.category = cs;
        this.repository = cr;
        this.playlistId = pid;
        this.includeAdult = adult;
    }

    /**
     * Compared by equals against ChannelLoadAction.INSTANCE to pick the favorites query; for a
     * Category its id becomes the category filter.
     */
    public final CategorySelection category;
    public final ContentRepository repository;
    public final long playlistId;
    /**
     * Bound into the "(? OR isAdult = 0)" clause: true makes the clause always hold, and false
     * keeps only rows whose isAdult is 0.
     */
    public final boolean includeAdult;

    @Override
    public final Object invoke() {
        // Only 0 selects movies; any other value, 1 or -5 alike, falls through to the series
        // branch.
        switch (this.kind) {
            case 0: {
                ContentRowsFetcher movieRows;
                // The favorites test comes first because the favorites selection is not a Category
                // and would otherwise fall into the category branch with no filter.
                if (Intrinsics.areEqual(this.category, ChannelLoadAction.INSTANCE)) {
                    ChannelOrderRepository movieDao = this.repository.cacheDao;
                    // The join matches favorites on playlist, kind 'movie' and itemKey equal to
                    // the movie's streamKey, so only favorited movies of this playlist are
                    // returned.
                    RoomRawQuery query = new RoomRawQuery("\n        SELECT m.* FROM movies m JOIN favorites f\n          ON f.playlistId = m.playlistId AND f.kind = 'movie' AND f.itemKey = m.streamKey\n        WHERE m.playlistId = ? AND (? OR m.isAdult = 0)\n        ORDER BY f.addedAt DESC\n        ",
                            new ChannelVisibilityUpdate(1, this.playlistId, this.includeAdult));
                    RoomDatabase database = movieDao.database;
                    // Both joined tables are listed, since the query reads from movies and from
                    // favorites.
                    String[] tables = {"movies", "favorites"};
                    movieRows = new ContentRowsFetcher(query, movieDao, database, tables, 0);
                }
                else {
                    ChannelOrderRepository movieDao = this.repository.cacheDao;
                    // Any selection other than Category, such as the all selection, yields null
                    // here, which makes "? IS NULL OR categoryId = ?" true for every row, so the
                    // whole playlist is returned.
                    String categoryId = this.category instanceof Category ? ((Category) this.category)
                            .id : null;
                    // The id column after added DESC gives a fixed order between movies added at
                    // the same time, so pages do not shift between loads.
                    RoomRawQuery query = new RoomRawQuery("\n        SELECT * FROM movies\n        WHERE playlistId = ? AND (? IS NULL OR categoryId = ?) AND (? OR isAdult = 0)\n        ORDER BY added DESC, id\n        ",
                            new ContentQuery(this.playlistId, categoryId, this.includeAdult, 4));
                    RoomDatabase database = movieDao.database;
                    String[] tables = {"movies"};
                    movieRows = new ContentRowsFetcher(query, movieDao, database, tables, 1);
                }
                return movieRows;
            }
            default: {
                FlowQuery seriesRows;
                // Same favorites check as for movies, here against the series table.
                if (Intrinsics.areEqual(this.category, ChannelLoadAction.INSTANCE)) {
                    SeriesRepository seriesDao = this.repository.playbackDao;
                    // Favorites here are matched on kind 'series' and itemKey equal to the series'
                    // seriesKey.
                    RoomRawQuery query = new RoomRawQuery("\n        SELECT s.* FROM series s JOIN favorites f\n          ON f.playlistId = s.playlistId AND f.kind = 'series' AND f.itemKey = s.seriesKey\n        WHERE s.playlistId = ? AND (? OR s.isAdult = 0)\n        ORDER BY f.addedAt DESC\n        ",
                            new ChannelVisibilityUpdate(2, this.playlistId, this.includeAdult));
                    RoomDatabase database = seriesDao.database;
                    String[] tables = { "series", "favorites" };
                    seriesRows = new FlowQuery(query, seriesDao, database, tables, 0);
                }
                else {
                    SeriesRepository seriesDao = this.repository.playbackDao;
                    // A null category id again removes the category filter, e.g. the all selection
                    // returns every series of the playlist.
                    String categoryId = this.category instanceof Category ? ((Category) this.category).id : null;
                    // Series are sorted by lastModified, newest first, with id breaking ties.
                    RoomRawQuery query = new RoomRawQuery("\n        SELECT * FROM series\n        WHERE playlistId = ? AND (? IS NULL OR categoryId = ?) AND (? OR isAdult = 0)\n        ORDER BY lastModified DESC, id\n        ",
                            new ContentQuery(this.playlistId, categoryId, this.includeAdult, 6));
                    RoomDatabase database = seriesDao.database;
                    String[] tables = { "series" };
                    seriesRows = new FlowQuery(query, seriesDao, database, tables, 1);
                }
                return seriesRows;
            }
        }
    }

}
