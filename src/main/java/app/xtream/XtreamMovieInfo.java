/*
 * Immutable bundle of optional movie details, all nine fields nullable: plot, genre, duration,
 * release date, cast, director, backdrop, poster and rating. No argument is checked when it is
 * built, and equals and hashCode handle null in every field, so a partly empty record is a normal
 * case. duration and releaseDate are kept as raw strings and not parsed.
 */
package app.xtream;

import helpers.ModelHashHelper;

import pa.j_2;

public final class XtreamMovieInfo {
    public final String plot;
    public final String genre;
    /**
     * Kept as text, so two records describing the same length in different formats are not equal.
     */
    public final String duration;
    public final String releaseDate;
    public final String cast;
    public final String director;
    public final String backdrop;
    public final String poster;
    public final Double rating;

    public XtreamMovieInfo(String plot, String genre, String duration, String releaseDate, String cast, String director, String backdrop, String poster, Double rating) {
        this.plot = plot;
        this.genre = genre;
        this.duration = duration;
        this.releaseDate = releaseDate;
        this.cast = cast;
        this.director = director;
        this.backdrop = backdrop;
        this.poster = poster;
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamMovieInfo)) {
            return false;
        }
        XtreamMovieInfo xtreamMovieInfo = (XtreamMovieInfo) other;
        // Every field goes through j_2.b in declaration order, and the first mismatch returns
        // false.
        if (!j_2.b(this.plot, xtreamMovieInfo.plot)) {
            return false;
        }
        if (!j_2.b(this.genre, xtreamMovieInfo.genre)) {
            return false;
        }
        if (!j_2.b(this.duration, xtreamMovieInfo.duration)) {
            return false;
        }
        if (!j_2.b(this.releaseDate, xtreamMovieInfo.releaseDate)) {
            return false;
        }
        if (!j_2.b(this.cast, xtreamMovieInfo.cast)) {
            return false;
        }
        if (!j_2.b(this.director, xtreamMovieInfo.director)) {
            return false;
        }
        if (!j_2.b(this.backdrop, xtreamMovieInfo.backdrop)) {
            return false;
        }
        if (!j_2.b(this.poster, xtreamMovieInfo.poster)) {
            return false;
        }
        return j_2.b(this.rating, xtreamMovieInfo.rating);
    }

    @Override
    public final int hashCode() {
        String plot = this.plot;
        // plot seeds the fold, 0 when null, and each later field adds its hash or 0 and is
        // multiplied by 31 before the next; a record with every field null therefore hashes to 0.
        int plotHash = (plot == null ? 0 : plot.hashCode()) * 31;
        String genre = this.genre;
        int genreHash = (plotHash + (genre == null ? 0 : genre.hashCode())) * 31;
        String duration = this.duration;
        int durationHash = (genreHash + (duration == null ? 0 : duration.hashCode())) * 31;
        String releaseDate = this.releaseDate;
        int releaseDateHash = (durationHash + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
        String cast = this.cast;
        int castHash = (releaseDateHash + (cast == null ? 0 : cast.hashCode())) * 31;
        String director = this.director;
        int directorHash = (castHash + (director == null ? 0 : director.hashCode())) * 31;
        String backdrop = this.backdrop;
        int backdropHash = (directorHash + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        String poster = this.poster;
        int posterHash = (backdropHash + (poster == null ? 0 : poster.hashCode())) * 31;
        Double rating = this.rating;
        // rating is added last without a multiply; a record with only rating 1.0 set hashes to
        // Double.hashCode(1.0), which is 1072693248.
        return posterHash + (rating != null ? rating.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The three appendAll calls each write one value, the next label, the following value and
        // the label after it, covering duration through poster before rating is appended.
        StringBuilder sb = new StringBuilder("XtreamMovieInfo(plot=");
        sb.append(this.plot);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", duration=");
        ModelHashHelper.appendAll(sb, this.duration, ", releaseDate=", this.releaseDate, ", cast=");
        ModelHashHelper.appendAll(sb, this.cast, ", director=", this.director, ", backdrop=");
        ModelHashHelper.appendAll(sb, this.backdrop, ", poster=", this.poster, ", rating=");
        sb.append(this.rating);
        sb.append(')');
        return sb.toString();
    }
}
