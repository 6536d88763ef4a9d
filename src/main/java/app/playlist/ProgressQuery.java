/*
 * Performs one of four actions chosen by kind, and the argument to c must have the type that kind
 * casts it to. Kind 0 loads one watch_progress row by key from an a_2. Kinds 1 and 2 pass the key,
 * with a q2.j_2, to r_2.d or to t_2.b followed by t_2.c with 5. Any other kind combines the key
 * with a String argument.
 */
package app.playlist;

import aa.b0_2;
import android.support.v4.media.session.b_2;
import pa.j_2;
import q2.r_2;
import q2.t_2;
import q2.u;
import u7.a_2;
import u7.c_2;
import va.e_2;
import xa.n_2;

public final class ProgressQuery implements oa.c_2 {
    public final int kind$0;
    public final String $key;

    /**
     * Argument order is key then kind, the reverse of EpisodeQuery.
     */
    public ProgressQuery(String key, int kind) {
        this.kind$0 = kind;
        this.$key = key;
    }

    @Override // oa.c_2
    public final Object c(Object _connection) {
        switch (this.kind$0) {
            case 0:
                a_2 connection = (a_2) _connection;
                j_2.f(connection, "_connection");
                // Backticks quote key as a column name; at most one WatchProgress comes back, or
                // null.
                c_2 stmt = connection.e0("SELECT * FROM watch_progress WHERE `key` = ?");
                try {
                    String boundKey = this.$key;
                    stmt.n(boundKey, 1);
                    int keyIndex = b_2.C(stmt, "key");
                    int playlistIdIndex = b_2.C(stmt, "playlistId");
                    int kindIndex = b_2.C(stmt, "kind");
                    int positionMsIndex = b_2.C(stmt, "positionMs");
                    int durationMsIndex = b_2.C(stmt, "durationMs");
                    int updatedAtIndex = b_2.C(stmt, "updatedAt");
                    int titleIndex = b_2.C(stmt, "title");
                    int imageIndex = b_2.C(stmt, "image");
                    if (stmt.X()) {
                        String key = stmt.o(keyIndex);
                        long playlistId = stmt.getLong(playlistIdIndex);
                        String kind = stmt.o(kindIndex);
                        long positionMs = stmt.getLong(positionMsIndex);
                        long durationMs = stmt.getLong(durationMsIndex);
                        long updatedAt = stmt.getLong(updatedAtIndex);
                        String title = stmt.o(titleIndex);
                        String image = stmt.isNull(imageIndex) ? null : stmt.o(imageIndex);
                        return new WatchProgress(key, playlistId, kind, positionMs, durationMs, updatedAt, title, image);
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            case 1:
                q2.j_2 it = (q2.j_2) _connection;
                e_2 slot = t_2.a[2];
                u writer = r_2.d;
                String value = this.$key;
                writer.a(it, value);
                return b0_2.a;
            case 2:
                q2.j_2 binder = (q2.j_2) _connection;
                t_2.b(binder, this.$key);
                t_2.c(binder, 5);
                return b0_2.a;
            default:
                String text = (String) _connection;
                j_2.f(text, "it");
                // If n_2.z0 accepts text, the longer of text and key wins, with text winning a
                // tie: key "ab" and text "abc" give "abc". Otherwise the key is prefixed, giving
                // "ababc".
                if (n_2.z0(text)) {
                    return text.length() >= this.$key.length() ? text : this.$key;
                }
                return this.$key + text;
        }
    }
}
