/*
 * Immutable set of optional series details, four strings and an episode list, with value equality,
 * hashing and a string form. The strings may be null throughout, but hashCode calls
 * episodes.hashCode() directly, so episodes must be non-null for hashing.
 */
package app.xtream;

import java.util.List;

import helpers.ModelHashHelper;

import pa.j_2;

public final class XtreamSeriesInfo {
    public final String plot;
    public final String cast;
    public final String genre;
    public final String backdrop;
    /**
     * Raw List; its own equals, hashCode and toString decide how the episodes compare, hash and
     * print.
     */
    public final List episodes;

    public XtreamSeriesInfo(String plot, String cast, String genre, String backdrop, List episodes) {
        this.plot = plot;
        this.cast = cast;
        this.genre = genre;
        this.backdrop = backdrop;
        this.episodes = episodes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamSeriesInfo)) {
            return false;
        }
        XtreamSeriesInfo xtreamSeriesInfo = (XtreamSeriesInfo) other;
        // The fields are compared through j_2.b in declaration order, episodes last, and the first
        // mismatch returns false.
        if (!j_2.b(this.plot, xtreamSeriesInfo.plot)) {
            return false;
        }
        if (!j_2.b(this.cast, xtreamSeriesInfo.cast)) {
            return false;
        }
        if (!j_2.b(this.genre, xtreamSeriesInfo.genre)) {
            return false;
        }
        if (!j_2.b(this.backdrop, xtreamSeriesInfo.backdrop)) {
            return false;
        }
        return j_2.b(this.episodes, xtreamSeriesInfo.episodes);
    }

    @Override
    public final int hashCode() {
        String plot = this.plot;
        // Each string adds its hash or 0 and is multiplied by 31 before the next one joins.
        int plotHash = (plot == null ? 0 : plot.hashCode()) * 31;
        String cast = this.cast;
        int castHash = (plotHash + (cast == null ? 0 : cast.hashCode())) * 31;
        String genre = this.genre;
        int genreHash = (castHash + (genre == null ? 0 : genre.hashCode())) * 31;
        String backdrop = this.backdrop;
        // With all four strings null the result is just episodes.hashCode(), which for an empty
        // list is 1 under the List hash rule.
        return this.episodes.hashCode() + ((genreHash + (backdrop != null ? backdrop.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XtreamSeriesInfo(plot=");
        sb.append(this.plot);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", genre=");
        ModelHashHelper.appendAll(sb, this.genre, ", backdrop=", this.backdrop, ", episodes=");
        // The list prints through its own toString.
        sb.append(this.episodes);
        sb.append(')');
        return sb.toString();
    }
}
