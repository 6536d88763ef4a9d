/*
 * Updates the plot, actors, backdrop and genre of the series row with a given id. Because every
 * parameter sits inside COALESCE, a NULL value leaves that column as stored. The statement closes
 * in finally.
 */
package app.playlist;

import aa.b0_2;
import pa.j_2;
import u7.a_2;
import u7.c_2;

public final class SeriesDetailsUpdate implements oa.c_2 {
    public final String $plot;
    public final String $actors;
    public final String $backdrop;
    public final String $genre;
    public final long $id;

    public SeriesDetailsUpdate(long id, String plot, String actors, String backdrop, String genre) {
        this.$plot = plot;
        this.$actors = actors;
        this.$backdrop = backdrop;
        this.$genre = genre;
        this.$id = id;
    }

    @Override // oa.c_2
    public final Object c(Object _connection) {
        a_2 connection = (a_2) _connection;
        j_2.f(connection, "_connection");
        // Example: plot "New" with the other three null changes only plot; an id matching no row
        // changes nothing, yet b0_2.a is still returned.
        c_2 stmt = connection.e0("UPDATE series SET plot = COALESCE(?, plot), actors = COALESCE(?, actors), backdrop = COALESCE(?, backdrop), genre = COALESCE(?, genre) WHERE id = ?");
        try {
            String plot = this.$plot;
            // Null fields go to stmt.c with only the index and non-null ones to stmt.n with the
            // value; the same pattern repeats for positions 2 to 4.
            if (plot == null) {
                stmt.c(1);
            } else {
                stmt.n(plot, 1);
            }
            String actors = this.$actors;
            if (actors == null) {
                stmt.c(2);
            } else {
                stmt.n(actors, 2);
            }
            String backdrop = this.$backdrop;
            if (backdrop == null) {
                stmt.c(3);
            } else {
                stmt.n(backdrop, 3);
            }
            String genre = this.$genre;
            if (genre == null) {
                stmt.c(4);
            } else {
                stmt.n(genre, 4);
            }
            stmt.f(5, this.$id);
            stmt.X();
            return b0_2.a;
        } finally {
            stmt.close();
        }
    }
}
