/*
 * Keeps the given k7.u as database, plus an insert adapter fixed to variant 4, the favorites
 * table.
 */
package app.playlist;

public final class FavoriteDao {
    public final k7.u database;
    public final EntityInsertAdapter insertAdapter;

    public FavoriteDao(final k7.u database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(4);
    }
}
