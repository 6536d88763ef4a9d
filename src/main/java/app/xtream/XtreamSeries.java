/*
 * Immutable catalog entry for a series: id, name, cover, category, optional rating and year, a
 * last-modified value, genre and plot. It supplies value equality, a 31-multiplier hash and a
 * labelled string form. Only name is required to be non-null, so every other reference field may
 * arrive as null and is handled that way.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamSeries {
    public final long seriesId;
    public final String name;
    public final String cover;
    public final String categoryId;
    public final Double rating;
    /**
     * A plain long whose unit is not set here; equality and hashing use its exact value.
     */
    public final long lastModified;
    public final String genre;
    public final String plot;
    public final Integer year;

    public XtreamSeries(long seriesId, String name, String cover, String categoryId, Double rating, long lastModified, String genre, String plot, Integer year) {
        // Throws when name is null before any field is set, which is what lets hashCode call
        // name.hashCode() directly.
        Intrinsics.checkNotNullParameter(name, "name");
        this.seriesId = seriesId;
        this.name = name;
        this.cover = cover;
        this.categoryId = categoryId;
        this.rating = rating;
        this.lastModified = lastModified;
        this.genre = genre;
        this.plot = plot;
        this.year = year;
    }

    /**
     * The two longs, seriesId and lastModified, are compared directly. The rest go through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamSeries)) {
            return false;
        }
        XtreamSeries xtreamSeries = (XtreamSeries) other;
        if (this.seriesId != xtreamSeries.seriesId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, xtreamSeries.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, xtreamSeries.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, xtreamSeries.categoryId)) {
            return false;
        }
        // rating is a boxed Double, so Double.equals applies: NaN equals NaN, while 0.0 and -0.0
        // are unequal.
        if (!Intrinsics.areEqual(this.rating, xtreamSeries.rating)) {
            return false;
        }
        if (this.lastModified != xtreamSeries.lastModified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, xtreamSeries.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plot, xtreamSeries.plot)) {
            return false;
        }
        return Intrinsics.areEqual(this.year, xtreamSeries.year);
    }

    @Override
    public final int hashCode() {
        // Seeds with Long.hashCode(seriesId) * 31 and adds name with no null check; seriesId 1
        // with name "a" gives (31 + 97) * 31 = 3968 before cover joins.
        int nameHash = (Long.hashCode(this.seriesId) * 31 + this.name.hashCode()) * 31;
        String cover = this.cover;
        int coverHash = (nameHash + (cover == null ? 0 : cover.hashCode())) * 31;
        String categoryId = this.categoryId;
        int categoryIdHash = (coverHash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Double rating = this.rating;
        // rating, 0 when null, and lastModified are folded in one expression, with lastModified
        // hashed through Long.hashCode.
        int lastModifiedHash = ((categoryIdHash + (rating == null ? 0 : rating.hashCode())) * 31 + Long.hashCode(this.lastModified)) * 31;
        String genre = this.genre;
        int genreHash = (lastModifiedHash + (genre == null ? 0 : genre.hashCode())) * 31;
        String plot = this.plot;
        int plotHash = (genreHash + (plot == null ? 0 : plot.hashCode())) * 31;
        Integer year = this.year;
        // year is added last with no trailing multiply, 0 when null, so a series differing only in
        // year differs only in this final term.
        return plotHash + (year != null ? year.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order under its own name, with null fields shown as
        // null.
        StringBuilder sb = new StringBuilder("XtreamSeries(seriesId=");
        sb.append(this.seriesId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", plot=");
        sb.append(this.plot);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(')');
        return sb.toString();
    }
}
