/*
 * Sets one channel's hidden flag in one of two ways, chosen by variant. Variant 0 runs its own
 * UPDATE on a passed connection and closes the statement. Every other variant gets a statement
 * from the caller and only passes the id and the flag to it, so running and closing that statement
 * stay with the caller.
 */
package app.playlist;

import aa.Unit;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class ChannelVisibilityUpdate implements Function1 {
    // 0 runs the update itself; any other value only binds an already prepared statement.
    public final int variant;
    public final long $id;
    public final boolean $hidden;

    public ChannelVisibilityUpdate(int variant, long id, boolean hidden) {
        this.variant = variant;
        this.$id = id;
        this.$hidden = hidden;
    }

    /**
     * This form always uses variant 0, the one that runs the UPDATE itself.
     */
    public ChannelVisibilityUpdate(long id, boolean hidden) {
        this.variant = 0;
        this.$hidden = hidden;
        this.$id = id;
    }

    @Override // oa.Function1
    public final Object c(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    Intrinsics.f(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.e0("UPDATE channels SET hidden = ? WHERE id = ?");
                    try {
                        // Here the flag comes first and the id second, matching hidden = ? and
                        // then id = ? in the SQL.
                        _stmt.f(1, this.$hidden ? 1L : 0L);
                        _stmt.f(2, this.$id);
                        _stmt.X();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                case 1:
                    SQLiteStatement _stmt2 = (SQLiteStatement) obj;
                    Intrinsics.f(_stmt2, "_stmt");
                    // The other variants put the id first and the flag second, the reverse of
                    // variant 0. Case 1 and default do exactly the same work.
                    _stmt2.f(1, this.$id);
                    _stmt2.f(2, this.$hidden ? 1L : 0L);
                    break;
                default:
                    SQLiteStatement _stmt3 = (SQLiteStatement) obj;
                    Intrinsics.f(_stmt3, "_stmt");
                    _stmt3.f(1, this.$id);
                    _stmt3.f(2, this.$hidden ? 1L : 0L);
                    break;
            }
            return Unit.INSTANCE;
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
