/*
 * Immutable catalog entry for a movie: id, name, artwork, category, optional rating and year, an
 * added value, container extension and an adult flag. It supplies value equality, a 31-multiplier
 * hash and a labelled string form. Only name must be non-null; every other reference field may be
 * null and is handled as such in equals and hashCode.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamMovie {
    public final long streamId;
    public final String name;
    public final String icon;
    public final String categoryId;
    /**
     * Nullable; compared with Double.equals through Intrinsics.areEqual, so NaN equals NaN while
     * 0.0 and -0.0 differ.
     */
    public final Double rating;
    public final long added;
    public final String containerExt;
    public final boolean isAdult;
    public final Integer year;

    public XtreamMovie(long streamId, String name, String icon, String categoryId, Double rating, long added, String containerExt, boolean isAdult, Integer year) {
        // Throws before any field is set when name is null, which lets hashCode call
        // name.hashCode() without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.streamId = streamId;
        this.name = name;
        this.icon = icon;
        this.categoryId = categoryId;
        this.rating = rating;
        this.added = added;
        this.containerExt = containerExt;
        this.isAdult = isAdult;
        this.year = year;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamMovie)) {
            return false;
        }
        XtreamMovie xtreamMovie = (XtreamMovie) other;
        // streamId is compared first, then the other fields in declaration order; added and
        // isAdult are compared directly as primitives.
        if (this.streamId != xtreamMovie.streamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, xtreamMovie.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, xtreamMovie.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, xtreamMovie.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, xtreamMovie.rating)) {
            return false;
        }
        if (this.added != xtreamMovie.added) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerExt, xtreamMovie.containerExt)) {
            return false;
        }
        if (this.isAdult != xtreamMovie.isAdult) {
            return false;
        }
        return Intrinsics.areEqual(this.year, xtreamMovie.year);
    }

    @Override
    public final int hashCode() {
        // name is hashed with no null check because the constructor refuses null; streamId 1 with
        // name "a" gives (31 + 97) * 31 = 3968 before icon joins.
        int nameHash = (Long.hashCode(this.streamId) * 31 + this.name.hashCode()) * 31;
        String icon = this.icon;
        int iconHash = (nameHash + (icon == null ? 0 : icon.hashCode())) * 31;
        String categoryId = this.categoryId;
        int categoryIdHash = (iconHash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Double rating = this.rating;
        // rating, 0 when null, and added are folded in one step, with added keeping its full long
        // value through Long.hashCode.
        int addedHash = ((categoryIdHash + (rating == null ? 0 : rating.hashCode())) * 31 + Long.hashCode(this.added)) * 31;
        String containerExt = this.containerExt;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so isAdult always changes the
        // sum.
        int isAdultHash = ((addedHash + (containerExt == null ? 0 : containerExt.hashCode())) * 31 + Boolean.hashCode(this.isAdult)) * 31;
        Integer year = this.year;
        // year is added last with no trailing multiply, 0 when null.
        return isAdultHash + (year != null ? year.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order under their own names.
        StringBuilder sb = new StringBuilder("XtreamMovie(streamId=");
        sb.append(this.streamId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", added=");
        sb.append(this.added);
        sb.append(", containerExt=");
        sb.append(this.containerExt);
        sb.append(", isAdult=");
        sb.append(this.isAdult);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(')');
        return sb.toString();
    }
}
