/*
 * Adapts an Android SQLiteProgram to the binding interface v7.c_2. Each binder passes its index
 * and value straight to the matching bind method, and close() closes the program.
 */
package w7;

import android.database.sqlite.SQLiteProgram;

import pa.Intrinsics;

public class i_2 implements v7.c_2 {
    public final SQLiteProgram i;

    public i_2(SQLiteProgram delegate) {
        Intrinsics.f(delegate, "delegate");
        this.i = delegate;
    }

    @Override
    public final void T(int index, byte[] value) {
        this.i.bindBlob(index, value);
    }

    /**
     * Takes the value before the index, unlike the blob and long binders. The value must not be
     * null; use c() to bind SQL NULL.
     */
    @Override
    public final void U(String value, int index) {
        Intrinsics.f(value, "value");
        this.i.bindString(index, value);
    }

    @Override
    public final void a(double value, int index) {
        // Also takes the value before the index, while f() takes the index first.
        this.i.bindDouble(index, value);
    }

    @Override
    public final void c(int index) {
        this.i.bindNull(index);
    }

    @Override
    public final void close() {
        this.i.close();
    }

    @Override
    public final void f(int index, long value) {
        this.i.bindLong(index, value);
    }
}
