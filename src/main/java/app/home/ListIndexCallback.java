/*
 * One-argument callback that turns its Number argument into an int, calls $items.get at that
 * index, discards the element and returns null. Both branches do the same thing; an index outside
 * 0..size-1 throws from ArrayList.
 */
package app.home;

import java.util.ArrayList;

public final class ListIndexCallback implements oa.c_2 {
    public final int $r8$classId;
    public final ArrayList $items;

    public ListIndexCallback(int i, ArrayList arrayList) {
        this.$r8$classId = i;
        this.$items = arrayList;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                this.$items.get(((Number) obj).intValue());
                break;
            default:
                this.$items.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
