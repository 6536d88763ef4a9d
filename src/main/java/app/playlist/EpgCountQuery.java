/*
 * Counts epg_programs rows for one playlist and channelTvgId whose stop is strictly later than a
 * given value. It returns the count as an Integer, or 0 when no row is read, and the statement
 * closes in finally.
 */
package app.playlist;

import pa.j_2;
import u7.a_2;
import u7.c_2;

public final class EpgCountQuery implements oa.c_2 {
    public final long $playlistId;
    public final String $channelTvgId;
    public final long $stop;

    /**
     * Constructor order is playlistId, stop, channelTvgId, unlike the field order.
     */
    public EpgCountQuery(long playlistId, long stop, String channelTvgId) {
        this.$playlistId = playlistId;
        this.$channelTvgId = channelTvgId;
        this.$stop = stop;
    }

    @Override // oa.c_2
    public final Object c(Object _connection) {
        a_2 connection = (a_2) _connection;
        j_2.f(connection, "_connection");
        c_2 stmt = connection.e0("\n        SELECT COUNT(*) FROM epg_programs\n        WHERE playlistId = ? AND channelTvgId = ? AND stop > ?\n        ");
        try {
            stmt.f(1, this.$playlistId);
            stmt.n(this.$channelTvgId, 2);
            stmt.f(3, this.$stop);
            if (stmt.X()) {
                return Integer.valueOf((int) stmt.getLong(0));
            }
            return 0;
        } finally {
            stmt.close();
        }
    }
}
