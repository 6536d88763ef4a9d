/*
 * Sets one channel's favorite flag and favorite order with a single UPDATE on the connection
 * passed to c, then returns Unit.INSTANCE. The statement is closed whether the update succeeds or
 * fails, and any exception is thrown again as is.
 */
package app.playlist;

import aa.Unit;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class ChannelFavoriteUpdate implements Function1 {
    public final boolean $isFavorite;
    public final int $order;
    public final long $channelId;

    public ChannelFavoriteUpdate(int order, long channelId, boolean isFavorite) {
        this.$isFavorite = isFavorite;
        this.$order = order;
        this.$channelId = channelId;
    }

    @Override // oa.Function1
    public final Object c(Object obj) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) obj;
            Intrinsics.f(_connection, "_connection");
            SQLiteStatement _stmt = _connection.e0(
                    "UPDATE channels SET isFavorite = ?, favoriteOrder = ? WHERE id = ?");
            try {
                // The flag goes in as 1L or 0L. The indexes 1 to 3 follow the order of the ?
                // marks: isFavorite, then favoriteOrder, then id.
                _stmt.f(1, this.$isFavorite ? 1L : 0L);
                _stmt.f(2, this.$order);
                _stmt.f(3, this.$channelId);
                _stmt.X();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
