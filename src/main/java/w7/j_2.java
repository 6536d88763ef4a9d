/*
 * Narrows the program to a SQLiteStatement and keeps a typed reference to it in j, while the
 * binders are inherited.
 */
package w7;

import android.database.sqlite.SQLiteStatement;

public final class j_2 extends i_2 implements v7.c_2 {
    public final SQLiteStatement j;

    public j_2(SQLiteStatement statement) {
        super(statement);
        this.j = statement;
    }
}
