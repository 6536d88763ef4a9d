/*
 * Immutable poster entry with an id, a required title, and optional image, rating and year.
 * Equality compares all five fields. hashCode combines them with the multiplier 31, and a null
 * field contributes 0. toString lists every field in order.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class PosterItem
{
    public final long id;
    public final String title;
    public final String image;
    public final Double rating;
    public final Integer year;
    
    public PosterItem(final long id, final String title, final String image, final Double rating, final Integer year) {
        // A null title is rejected here, before any field is assigned. The other reference fields
        // may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.image = image;
        this.rating = rating;
        this.year = year;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PosterItem)) {
            return false;
        }
        final PosterItem posterItem = (PosterItem)o;
        return this.id == posterItem.id && Intrinsics.areEqual(this.title, posterItem.title) && Intrinsics.areEqual(this.image, posterItem.image) && Intrinsics.areEqual(this.rating, posterItem.rating) && Intrinsics.areEqual(this.year, posterItem.year);
    }
    
    @Override
    public final int hashCode() {
        // Example with id 1, title "A" and every other field null: (1*31 + 65)*31 = 2976. Each
        // null field then adds 0 and multiplies by 31, giving 92256, then 2859936. The year adds
        // 0, so the result is 2859936.
        final int titleHash = (Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31;
        final String image = this.image;
        final int withImage = (titleHash + ((image == null) ? 0 : image.hashCode())) * 31;
        final Double rating = this.rating;
        final int withRating = (withImage + ((rating == null) ? 0 : rating.hashCode())) * 31;
        final Integer year = this.year;
        return withRating + ((year != null) ? year.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        return "PosterItem(id=" + this.id + ", title=" + this.title + ", image=" + this.image + ", rating=" + this.rating + ", year=" + this.year + ")";
    }
}
