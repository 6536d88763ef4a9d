/*
 * Runs as one call: c builds a statement from one of two DELETE texts and passes the captured
 * playlist id and generation for positions 1 and 2. It closes the statement in a finally block and
 * returns aa.b0_2.a.
 */
package app.playlist;

// Deletes a playlist's movie (mode 0) or series rows whose syncGen differs from the given one.
public final class StaleRowsDeleter implements oa.c_2 {
    /**
     * 0 selects movies; every other value selects series.
     */
    public final int mode;
    public final long playlistId;
    /**
     * Only rows whose syncGen equals this survive; with 5, rows at 3 or 4 go and rows at 5 stay.
     */
    public final long syncGen;

    public StaleRowsDeleter(int mode, long playlistId, long syncGen) {
        this.mode = mode;
        this.playlistId = playlistId;
        this.syncGen = syncGen;
    }

    @Override
    public final Object c(final Object _connection) {
        try {
            int mode = this.mode;
            long playlistId = this.playlistId;
            long syncGen = this.syncGen;
            switch (mode) {
                case 0: {
                    u7.a_2 connection = (u7.a_2) _connection;
                    pa.j_2.f(connection, "_connection");
                    String sql = "DELETE FROM movies WHERE playlistId = ? AND syncGen != ?";
                    u7.c_2 _stmt = connection.e0(sql);
                    try {
                        _stmt.f(1, playlistId);
                        _stmt.f(2, syncGen);
                        _stmt.X();
                        break;
                    } finally {
                        // Runs after both the normal break and any exception, so the statement is
                        // never left open.
                        _stmt.close();
                    }
                }
                default: {
                    u7.a_2 connection = (u7.a_2) _connection;
                    pa.j_2.f(connection, "_connection");
                    String sql = "DELETE FROM series WHERE playlistId = ? AND syncGen != ?";
                    u7.c_2 _stmt = connection.e0(sql);
                    try {
                        _stmt.f(1, playlistId);
                        _stmt.f(2, syncGen);
                        _stmt.X();
                        break;
                    } finally {
                        _stmt.close();
                    }
                }
            }
            return aa.b0_2.a;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged and unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Never returns normally; the unchecked generic cast lets checked throwables pass without a
     * throws clause, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
