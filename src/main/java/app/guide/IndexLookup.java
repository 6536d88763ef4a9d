/*
 * Takes a number, narrows it to an int and reads that position from the held list. Every variant
 * runs the same read, and invoke returns null in every case.
 */
package app.guide;

import java.util.List;

import oa.Function1;

public final class IndexLookup implements Function1 {

    /**
     * All twelve branches, cases 0 through 10 plus default, do the same work, so this value
     * changes nothing in the outcome.
     */
    public final int variant;

    public final List items;

    public IndexLookup(int variant, List list) {
        this.variant = variant;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {

        // obj must be a Number or the cast throws ClassCastException. intValue truncates, so 2.9
        // reads index 2. An index outside 0..size-1 makes List.get throw
        // IndexOutOfBoundsException.
        switch (this.variant) {
            case 0:
            this.items.get(((Number) obj).intValue());
            return null;
            case 1:
            this.items.get(((Number) obj).intValue());
            return null;
            case 2:
            this.items.get(((Number) obj).intValue());
            return null;
            case 3:
            this.items.get(((Number) obj).intValue());
            return null;
            case 4:
            this.items.get(((Number) obj).intValue());
            return null;
            case 5:
            this.items.get(((Number) obj).intValue());
            return null;
            case 6:
            this.items.get(((Number) obj).intValue());
            return null;
            case 7:
            this.items.get(((Number) obj).intValue());
            return null;
            case 8:
            this.items.get(((Number) obj).intValue());
            return null;
            case 9:
            this.items.get(((Number) obj).intValue());
            return null;
            case 10:
            this.items.get(((Number) obj).intValue());
            return null;
            default:
            this.items.get(((Number) obj).intValue());
            return null;
        }
    }
}
