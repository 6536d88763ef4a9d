package app.xtream;

import helpers.ModelHashHelper;

import pa.j_2;

/**
 * One series from a listing. cover, categoryId, rating, genre, plot and year may be null.
 */
public final class XtreamSeries {
    public final long seriesId;
    public final String name;
    public final String cover;
    public final String categoryId;
    public final Double rating;
    public final long lastModified;
    public final String genre;
    public final String plot;
    public final Integer year;

    public XtreamSeries(long seriesId, String name, String cover, String categoryId, Double rating, long lastModified, String genre, String plot, Integer year) {
        j_2.f(name, "name");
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
     * The two longs, seriesId and lastModified, are compared directly. The rest go through j_2.b.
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
        if (!j_2.b(this.name, xtreamSeries.name)) {
            return false;
        }
        if (!j_2.b(this.cover, xtreamSeries.cover)) {
            return false;
        }
        if (!j_2.b(this.categoryId, xtreamSeries.categoryId)) {
            return false;
        }
        if (!j_2.b(this.rating, xtreamSeries.rating)) {
            return false;
        }
        if (this.lastModified != xtreamSeries.lastModified) {
            return false;
        }
        if (!j_2.b(this.genre, xtreamSeries.genre)) {
            return false;
        }
        if (!j_2.b(this.plot, xtreamSeries.plot)) {
            return false;
        }
        return j_2.b(this.year, xtreamSeries.year);
    }

    /**
     * The fold follows declaration order, with lastModified mixed in after rating. A null field
     * adds 0 at its position.
     */
    @Override
    public final int hashCode() {
        int nameHash = ModelHashHelper.hashString(Long.hashCode(this.seriesId) * 31, 31, this.name);
        String cover = this.cover;
        int coverHash = (nameHash + (cover == null ? 0 : cover.hashCode())) * 31;
        String categoryId = this.categoryId;
        int categoryIdHash = (coverHash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Double rating = this.rating;
        int lastModifiedHash = ModelHashHelper.hashLong((categoryIdHash + (rating == null ? 0 : rating.hashCode())) * 31, 31, this.lastModified);
        String genre = this.genre;
        int genreHash = (lastModifiedHash + (genre == null ? 0 : genre.hashCode())) * 31;
        String plot = this.plot;
        int plotHash = (genreHash + (plot == null ? 0 : plot.hashCode())) * 31;
        Integer year = this.year;
        return plotHash + (year != null ? year.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XtreamSeries(seriesId=");
        sb.append(this.seriesId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", cover=");
        ModelHashHelper.appendAll(sb, this.cover, ", categoryId=", this.categoryId, ", rating=");
        sb.append(this.rating);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(", genre=");
        ModelHashHelper.appendAll(sb, this.genre, ", plot=", this.plot, ", year=");
        sb.append(this.year);
        sb.append(')');
        return sb.toString();
    }
}
