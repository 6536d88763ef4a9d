/*
 * Holds the query text and four result lists for live, radio, movies and series, all required to
 * be non-null, with value equality over all five. The list constructor checks each argument; the
 * mask constructor builds a result with four empty lists.
 */
package app.playlist3;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search results for a query, grouped by content type.
 */
public final class SearchResults {

    /**
     * Never null after construction; the main constructor rejects a null query.
     */
    public final String query;

    public final List live;
    public final List radio;
    public final List movies;
    public final List series;

    @Override
    public final String toString() {
        return "SearchResults(query=" + this.query + ", live=" + this.live + ", radio=" + this.radio + ", movies=" + this.movies + ", series=" + this.series + ")";
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in field order; if every part hashed to 1 the result
        // would be ((((1*31+1)*31+1)*31+1)*31)+1 = 954305. Overflow wraps without error.
        return (((((((this.query.hashCode() * 31) + this.live.hashCode()) * 31) +
        this.radio.hashCode()) * 31) + this.movies.hashCode()) * 31) + this.series.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        SearchResults results;
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResults)) {
            return false;
        }
        results = (SearchResults) other;
        // Fields are compared in the same order as they are hashed, and the first difference
        // returns false; two results with equal query and equal lists are equal even if the list
        // objects differ.
        if (!Intrinsics.areEqual(this.query, results.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.live, results.live)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radio, results.radio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, results.movies)) {
            return false;
        }

        return Intrinsics.areEqual(this.series, results.series);
    }

    public SearchResults(
            String query, List live, List radio, List movies, List series) {
        // Each argument is checked before any field is set, so a null list throws and no partly
        // built object escapes.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(radio, "radio");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        this.query = query;
        this.live = live;
        this.radio = radio;
        this.movies = movies;
        this.series = series;
    }

    /**
     * Empty results; bit 0 of mask replaces the query with "".
     */
    public SearchResults(String query, int mask) {
        // With bit 0 set, SearchResults(null, 1) gives query "" and four empty lists. With bit 0
        // clear, a null query fails the non-null check.
        this(
                (mask & 1) != 0 ? "" : query,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE
        );
    }



}
