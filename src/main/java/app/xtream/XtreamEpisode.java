/*
 * Immutable record of one series episode: id, season and episode number, title, optional container
 * extension, image, plot and duration, with value equality, hashing and a string form. Only title
 * is checked when the object is built; hashCode folds each field in declaration order, so a change
 * to any field changes equality and usually the hash.
 */
package app.xtream;

import helpers.ModelHashHelper;

import pa.j_2;

public final class XtreamEpisode {
    public final long episodeId;
    public final int season;
    public final int episodeNum;
    public final String title;
    public final String containerExt;
    public final String image;
    public final String plot;
    public final Integer durationSecs;

    public XtreamEpisode(
        long episodeId, int season, int episodeNum, String title, String containerExt, String image, String plot, Integer durationSecs
    ) {
        // title is handed with its name to j_2.f before any field is assigned; the other reference
        // arguments are stored as given.
        j_2.f(title, "title");
        this.episodeId = episodeId;
        this.season = season;
        this.episodeNum = episodeNum;
        this.title = title;
        this.containerExt = containerExt;
        this.image = image;
        this.plot = plot;
        this.durationSecs = durationSecs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamEpisode)) {
            return false;
        }
        XtreamEpisode xtreamEpisode = (XtreamEpisode) other;
        // The three primitives are compared first, before any object field is compared.
        if (this.episodeId != xtreamEpisode.episodeId) {
            return false;
        }
        if (this.season != xtreamEpisode.season) {
            return false;
        }
        if (this.episodeNum != xtreamEpisode.episodeNum) {
            return false;
        }
        // The remaining object fields are compared in declaration order through j_2.b, and the
        // first mismatch returns false.
        if (!j_2.b(this.title, xtreamEpisode.title)) {
            return false;
        }
        if (!j_2.b(this.containerExt, xtreamEpisode.containerExt)) {
            return false;
        }
        if (!j_2.b(this.image, xtreamEpisode.image)) {
            return false;
        }
        if (!j_2.b(this.plot, xtreamEpisode.plot)) {
            return false;
        }
        return j_2.b(this.durationSecs, xtreamEpisode.durationSecs);
    }

    @Override
    public final int hashCode() {
        // Seeds with Long.hashCode(episodeId) * 31, then chains season, episodeNum and title
        // through ModelHashHelper; each following nullable field adds its hash, or 0 when null,
        // and is multiplied by 31 before the next.
        int titleHash = ModelHashHelper.hashString(ModelHashHelper.hashInt(this.episodeNum, ModelHashHelper.hashInt(this.season, Long.hashCode(this.episodeId) * 31, 31), 31), 31, this.title);
        String containerExt = this.containerExt;
        int containerExtHash = (titleHash + (containerExt == null ? 0 : containerExt.hashCode())) * 31;
        String image = this.image;
        int imageHash = (containerExtHash + (image == null ? 0 : image.hashCode())) * 31;
        String plot = this.plot;
        int plotHash = (imageHash + (plot == null ? 0 : plot.hashCode())) * 31;
        Integer durationSecs = this.durationSecs;
        // durationSecs is added last without a trailing multiply, so an episode whose nullable
        // fields are all null ends with + 0.
        return plotHash + (durationSecs != null ? durationSecs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // episodeId is printed under the label id.
        StringBuilder sb = new StringBuilder("XtreamEpisode(id=");
        sb.append(this.episodeId);
        sb.append(", season=");
        sb.append(this.season);
        sb.append(", episodeNum=");
        sb.append(this.episodeNum);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", containerExt=");
        // ModelHashHelper.appendAll receives containerExt, image and the labels around them, and
        // the plot value is appended right after that call.
        ModelHashHelper.appendAll(sb, this.containerExt, ", image=", this.image, ", plot=");
        sb.append(this.plot);
        sb.append(", durationSecs=");
        sb.append(this.durationSecs);
        sb.append(')');
        return sb.toString();
    }
}
