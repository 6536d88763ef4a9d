/*
 * Immutable guide entry with start and stop values, a title and a description, plus value
 * equality, hashing and a string form. No argument is checked for null, and hashCode treats a null
 * description as 0.
 */
package app.xtream;

import helpers.ModelHashHelper;

import pa.j_2;

public final class XtreamEpgItem {
    public final long start;
    public final long stop;
    public final String title;
    public final String description;

    public XtreamEpgItem(long start, long stop, String title, String description) {
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamEpgItem)) {
            return false;
        }
        XtreamEpgItem xtreamEpgItem = (XtreamEpgItem) other;
        // The two primitive longs are compared first, before the object fields, so items with
        // differing times fail without any string comparison.
        if (this.start != xtreamEpgItem.start) {
            return false;
        }
        if (this.stop != xtreamEpgItem.stop) {
            return false;
        }
        if (!j_2.b(this.title, xtreamEpgItem.title)) {
            return false;
        }
        return j_2.b(this.description, xtreamEpgItem.description);
    }

    @Override
    public final int hashCode() {
        // start, stop and title are chained through the ModelHashHelper calls in that order,
        // seeded with Long.hashCode(start) * 31; description is then added without a further
        // multiply, 0 when null.
        int titleHash = ModelHashHelper.hashString(ModelHashHelper.hashLong(Long.hashCode(this.start) * 31, 31, this.stop), 31, this.title);
        String description = this.description;
        return titleHash + (description == null ? 0 : description.hashCode());
    }

    @Override
    public final String toString() {
        // Fields are written in declaration order under their own names.
        StringBuilder sb = new StringBuilder("XtreamEpgItem(start=");
        sb.append(this.start);
        sb.append(", stop=");
        sb.append(this.stop);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(')');
        return sb.toString();
    }
}
