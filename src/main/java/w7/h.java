/*
 * Wraps a SQLite open helper whose delegate g_2 is created lazily on first use. Opening a database
 * goes through a0(), which forces the delegate into being. Closing and changes to write-ahead
 * logging are forwarded only if the delegate already exists.
 */
package w7;

import aa.a_2;
import aa.p_2;
import aa.y_2;

import android.content.Context;

import c1.m_2;

import pa.Intrinsics;

import r.g1_2;

public final class h implements v7.b_2 {
    /**
     * Records the last write-ahead-logging choice, even when it was set before the delegate was
     * created.
     */
    public boolean m;
    public final Context i;
    public final String j;
    public final m_2 k;
    /**
     * Lazy holder for the delegate; field j still holds the sentinel y_2.a until getValue() first
     * runs.
     */
    public final p_2 l;

    public h(Context context, String databaseName, m_2 databaseCallback) {
        Intrinsics.f(databaseCallback, "callback");
        this.i = context;
        this.j = databaseName;
        this.k = databaseCallback;
        // The initializer gets this instance, so it can read j, k and m when it runs later.
        this.l = a_2.d(new g1_2(8, this));
    }

    @Override
    public final v7.a_2 a0() {
        // Creates the delegate if needed and asks it for a database with b(true).
        return ((g_2) this.l.getValue()).b(true);
    }

    @Override
    public final void close() {
        // Only touch the delegate once it has actually been created.
        if (this.l.j != y_2.a) {
            ((g_2) this.l.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.j;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        // Forwards the flag only to an existing delegate, so this call never forces the delegate
        // to be created.
        if (this.l.j != y_2.a) {
            ((g_2) this.l.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        this.m = enabled;
    }
}
