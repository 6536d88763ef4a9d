/*
 * Describes one stored episode row of a series in a playlist, with a generated id, position in
 * season and episode order, playback address and optional artwork, text and length. It gives value
 * equality over all twelve fields, a matching hash and a readable dump; a second constructor
 * leaves the id for the database to generate.
 */
package app.playlist;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

/**
 * The first index speeds lookups of a series' episodes in season and episode order; the second
 * makes episodeKey unique within one playlist, so a second row with the same pair is rejected by
 * the database.
 */
@Entity(tableName = "episodes", indices = {
        @Index(value = {"playlistId", "seriesKey", "season", "episodeNum"}),
        @Index(value = {"playlistId", "episodeKey"}, unique = true)})
public final class EpisodeEntity {
    public final String containerExt;
    @NonNull public final String episodeKey;
    public final int episodeNum;
    public final Integer durationSecs;
    // With autoGenerate, an id of 0 on insert lets Room assign the next row id.
    @PrimaryKey(autoGenerate = true) public final long id;
    public final String image;
    public final String plot;
    public final long playlistId;
    public final int season;
    @NonNull public final String seriesKey;
    @NonNull public final String streamUrl;
    @NonNull public final String title;

    /**
     * seriesKey, episodeKey, title and streamUrl are checked for null. containerExt, image,
     * plot and durationSecs may be null, and equals and hashCode handle that.
     */
    public EpisodeEntity(long id, long playlistId, String seriesKey, String episodeKey, int season, int episodeNum, String title, String streamUrl, String containerExt, String image, String plot, Integer durationSecs) {
        Intrinsics.checkNotNullParameter(seriesKey, "seriesKey");
        Intrinsics.checkNotNullParameter(episodeKey, "episodeKey");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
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

    // Two episodes are equal only if every field matches, including the generated id, so an
    // unsaved copy with id 0 does not equal its stored row.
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

    // Combines the same fields as equals, each step multiplying by 31 and adding the next field's
    // hash, so equal episodes always give equal hashes.
    public final int hashCode() {
        String ext = this.containerExt;
        int hashCode = Long.hashCode(this.id);
        hashCode = hashCode * 31 + Long.hashCode(this.playlistId);
        hashCode = hashCode * 31 + this.seriesKey.hashCode();
        hashCode = hashCode * 31 + this.episodeKey.hashCode();
        hashCode = hashCode * 31 + this.season;
        hashCode = hashCode * 31 + this.episodeNum;
        hashCode = hashCode * 31 + this.title.hashCode();
        hashCode = hashCode * 31 + this.streamUrl.hashCode();
        // The trailing multiply by 31 readies the sum for the image term; a null optional field
        // adds 0 but still shifts the sum by one factor of 31.
        hashCode = (hashCode * 31 + (ext == null ? 0 : ext.hashCode())) * 31;
        String img = this.image;
        int hashCode2 = (hashCode + (img == null ? 0 : img.hashCode())) * 31;
        String text = this.plot;
        int hashCode3 = (hashCode2 + (text == null ? 0 : text.hashCode())) * 31;
        Integer duration = this.durationSecs;
        return hashCode3 + (duration != null ? duration.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EpisodeEntity(id=");
        builder.append(this.id);
        builder.append(", playlistId=");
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

    // Room ignores this constructor; it passes 0 as the id so a new row gets a generated id on
    // insert.
    @Ignore
    public EpisodeEntity(long playlistId, String seriesKey, String episodeKey, int season, int episodeNum, String title, String streamUrl, String containerExt, String image, String plot, Integer durationSecs) {
        this(0, playlistId, seriesKey, episodeKey, season, episodeNum, title, streamUrl, containerExt, image, plot, durationSecs);
    }
}
