/*
 * Reads and changes favorites rows of one playlist, with the operation chosen by the variant fixed
 * when constructed. Variants 0 and 1 ask whether one item is a favorite, variant 2 removes it, and
 * the last variant runs SQL supplied by the caller with the playlist id first and a list of item
 * keys after it. Each call prepares its statement on the given connection, binds, steps once and
 * always closes the statement.
 */
package app.playlist;

import aa.Unit;
import java.util.Iterator;
import java.util.List;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class FavoriteAccess implements Function1 {
    /**
     * 0 and 1 check existence, 2 deletes, and any other value runs the bulk SQL in kind.
     */
    public final int variant;
    /**
     * A single item key String for variants 0 to 2, and a List of key Strings for the bulk
     * variant.
     */
    public final Object itemKey;
    // Holds the favorite kind, or the SQL text for the bulk variant.
    public final String kind;
    public final long playlistId;

    /**
     * Stores the given variant; the bulk variant is set by the three-argument constructor below.
     */
    public FavoriteAccess(long playlistId, String kind, String itemKey, int variant) {
        this.variant = variant;
        this.playlistId = playlistId;
        this.kind = kind;
        this.itemKey = itemKey;
    }

    @Override // oa.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                long playlistId = this.playlistId;
                String kind = this.kind;
                String itemKey = (String) this.itemKey;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // EXISTS yields one row holding 0 or 1, so one step is enough to read the answer.
                SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM favorites WHERE playlistId = ? AND kind = ? AND itemKey = ?)");
                try {
                    statement.bindLong(1, playlistId);
                    statement.n(kind, 2);
                    statement.n(itemKey, 3);
                    // Stays false if no row comes back or the value is 0; any non-zero value means
                    // the favorite exists.
                    boolean exists = false;
                    if (statement.step()) {
                        if (((int) statement.getLong(0)) != 0) {
                            exists = true;
                        }
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                long playlistId = this.playlistId;
                String kind = this.kind;
                String itemKey = (String) this.itemKey;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM favorites WHERE playlistId = ? AND kind = ? AND itemKey = ?)");
                try {
                    statement.bindLong(1, playlistId);
                    statement.n(kind, 2);
                    statement.n(itemKey, 3);
                    boolean exists = false;
                    if (statement.step()) {
                        if (((int) statement.getLong(0)) != 0) {
                            exists = true;
                        }
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                long playlistId = this.playlistId;
                String kind = this.kind;
                String itemKey = (String) this.itemKey;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                // Deletes the matching favorite; a single step runs it, and no row matching is not
                // an error.
                SQLiteStatement statement = connection.prepare("DELETE FROM favorites WHERE playlistId = ? AND kind = ? AND itemKey = ?");
                try {
                    statement.bindLong(1, playlistId);
                    statement.n(kind, 2);
                    statement.n(itemKey, 3);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            // Binds the playlist id at position 1 and the keys from position 2 on, so the SQL in
            // kind must hold one placeholder for each key after the first.
            default: {
                long playlistId = this.playlistId;
                List list = (List) this.itemKey;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.f(connection, "_connection");
                SQLiteStatement statement = connection.prepare(this.kind);
                try {
                    statement.bindLong(1, playlistId);
                    Iterator it = list.iterator();
                    // Keys fill positions in list order: for ["a", "b"] they go to positions 2 and
                    // 3; an empty list binds only the playlist id.
                    int i = 2;
                    while (it.hasNext()) {
                        statement.n((String) it.next(), i);
                        i++;
                    }
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }

    /**
     * Fixes the variant at 3, which reaches the default branch, and stores the SQL text in the
     * kind field.
     */
    public FavoriteAccess(String sql, long playlistId, List itemKeys) {
        this.variant = 3;
        this.kind = sql;
        this.playlistId = playlistId;
        this.itemKey = itemKeys;
    }
}
