package app.playlist;

import a2.ModelHashHelper;
import pa.Intrinsics;

/**
 * One episode row. Equality and hashing cover all twelve fields, id included. So an entity built
 * with id 0 never equals the same episode read back with a different id.
 */
public final class EpisodeEntity {
    public final String containerExt;
    public final String episodeKey;
    public final int episodeNum;
    public final Integer durationSecs;
    public final long id;
    public final String image;
    public final String plot;
    public final long playlistId;
    public final int season;
    public final String seriesKey;
    public final String streamUrl;
    public final String title;

    /**
     * seriesKey, episodeKey, title and streamUrl are passed to Intrinsics.f. containerExt, image,
     * plot and durationSecs may be null, and equals and hashCode handle that.
     */
    public EpisodeEntity(long id, long playlistId, String seriesKey, String episodeKey, int season, int episodeNum, String title, String streamUrl, String containerExt, String image, String plot, Integer durationSecs) {
        Intrinsics.f(seriesKey, "seriesKey");
        Intrinsics.f(episodeKey, "episodeKey");
        Intrinsics.f(title, "title");
        Intrinsics.f(streamUrl, "streamUrl");
        this.id = id;
        this.playlistId = playlistId;
        this.seriesKey = seriesKey;
        this.episodeKey = episodeKey;
        this.season = season;
        this.episodeNum = episodeNum;
        this.title = title;
        this.streamUrl = streamUrl;
        this.containerExt = containerExt;
        this.image = image;
        this.plot = plot;
        this.durationSecs = durationSecs;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EpisodeEntity)) {
                return false;
            }
            EpisodeEntity episodeEntity = (EpisodeEntity) obj;
            if (this.id != episodeEntity.id || this.playlistId != episodeEntity.playlistId || !Intrinsics.areEqual(this.seriesKey, episodeEntity.seriesKey) || !Intrinsics.areEqual(this.episodeKey, episodeEntity.episodeKey) || this.season != episodeEntity.season || this.episodeNum != episodeEntity.episodeNum || !Intrinsics.areEqual(this.title, episodeEntity.title) || !Intrinsics.areEqual(this.streamUrl, episodeEntity.streamUrl) || !Intrinsics.areEqual(this.containerExt, episodeEntity.containerExt) || !Intrinsics.areEqual(this.image, episodeEntity.image) || !Intrinsics.areEqual(this.plot, episodeEntity.plot) || !Intrinsics.areEqual(this.durationSecs, episodeEntity.durationSecs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, and a null optional field
     * adds 0. Any field added to equals must also be added here, so that equal objects keep equal
     * hashes.
     */
    public final int hashCode() {
        String ext = this.containerExt;
        int hashCode = (ModelHashHelper.hashString(ModelHashHelper.hashString(ModelHashHelper.hashInt(this.episodeNum, ModelHashHelper.hashInt(this.season, ModelHashHelper.hashString(ModelHashHelper.hashString(ModelHashHelper.hashLong(Long.hashCode(this.id) * 31, 31, this.playlistId), 31, this.seriesKey), 31, this.episodeKey), 31), 31), 31, this.title), 31, this.streamUrl) + (ext == null ? 0 : ext.hashCode())) * 31;
        String img = this.image;
        int hashCode2 = (hashCode + (img == null ? 0 : img.hashCode())) * 31;
        String text = this.plot;
        int hashCode3 = (hashCode2 + (text == null ? 0 : text.hashCode())) * 31;
        Integer duration = this.durationSecs;
        return hashCode3 + (duration != null ? duration.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = ModelHashHelper.startBuilder(this.id, "EpisodeEntity(id=", ", playlistId=");
        builder.append(this.playlistId);
        builder.append(", seriesKey=");
        builder.append(this.seriesKey);
        builder.append(", episodeKey=");
        builder.append(this.episodeKey);
        builder.append(", season=");
        builder.append(this.season);
        builder.append(", episodeNum=");
        builder.append(this.episodeNum);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", streamUrl=");
        builder.append(this.streamUrl);
        builder.append(", containerExt=");
        builder.append(this.containerExt);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", plot=");
        builder.append(this.plot);
        builder.append(", durationSecs=");
        builder.append(this.durationSecs);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Builds an entity with id 0, for callers that have no id.
     */
    public EpisodeEntity(long playlistId, String seriesKey, String episodeKey, int season, int episodeNum, String title, String streamUrl, String containerExt, String image, String plot, Integer durationSecs) {
        this(0, playlistId, seriesKey, episodeKey, season, episodeNum, title, streamUrl, containerExt, image, plot, durationSecs);
    }
}
