/*
 * Room entity for the movies table, holding one playlist item with its stream address and optional
 * metadata. The unique index on (playlistId, streamKey) allows each stream key only once per
 * playlist, and the two other indexes both lead with playlistId. The class behaves as a value:
 * equals, hashCode and toString all cover the same fourteen fields in constructor order, so two
 * objects built from identical rows are equal and hash alike.
 */
package app.playlist;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "movies", indices = {
        @Index(value = {"playlistId", "streamKey"}, unique = true),
        @Index(value = {"playlistId", "categoryId", "added"}),
        @Index(value = {"playlistId", "added"})})
public final class MovieEntity {
    public final String containerExt;
    @NonNull public final String categoryId;
    @NonNull public final String name;
    public final String poster;
    public final Double rating;
    public final Integer year;
    public final boolean isAdult;
    public final Long xtreamId;
    public final long added;
    // With autoGenerate, Room treats 0 here as unset on insert and assigns a new row id.
    @PrimaryKey(autoGenerate = true) public final long id;
    public final long playlistId;
    public final long syncGen;
    @NonNull public final String streamKey;
    @NonNull public final String streamUrl;

    /**
     * Only streamKey, name, categoryId and streamUrl are checked for null. poster, rating, year,
     * containerExt and xtreamId may be null.
     */
    public MovieEntity(long id, long playlistId, String streamKey, String name, String poster, String categoryId, Double rating, Integer year, long added, String streamUrl, String containerExt, Long xtreamId, boolean isAdult, long syncGen) {
        // These checks run before any field is set, so a null in one of the four required strings
        // throws and no object is built.
        Intrinsics.checkNotNullParameter(streamKey, "streamKey");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        this.id = id;
        this.playlistId = playlistId;
        this.streamKey = streamKey;
        this.name = name;
        this.poster = poster;
        this.categoryId = categoryId;
        this.rating = rating;
        this.year = year;
        this.added = added;
        this.streamUrl = streamUrl;
        this.containerExt = containerExt;
        this.xtreamId = xtreamId;
        this.isAdult = isAdult;
        this.syncGen = syncGen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieEntity)) {
            return false;
        }
        MovieEntity movieEntity = (MovieEntity) obj;
        // Primitive fields are compared first; strings and boxed values then go through
        // Intrinsics.areEqual, which also treats two nulls as equal.
        if (this.id != movieEntity.id || this.playlistId != movieEntity.playlistId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamKey, movieEntity.streamKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, movieEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, movieEntity.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, movieEntity.categoryId)) {
            return false;
        }
        // Rating compares through Double.equals, so NaN equals NaN but 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.rating, movieEntity.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, movieEntity.year) || this.added != movieEntity.added) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamUrl, movieEntity.streamUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerExt, movieEntity.containerExt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xtreamId, movieEntity.xtreamId)) {
            return false;
        }
        if (this.isAdult != movieEntity.isAdult) {
            return false;
        }
        return this.syncGen == movieEntity.syncGen;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field; for id 1 and
        // playlistId 2 that gives 1 * 31 + 2 = 33 before streamKey is added. Overflow wraps, which
        // is harmless for a hash.
        int hash = (((Long.hashCode(this.id) * 31 + Long.hashCode(this.playlistId)) * 31 + this.streamKey.hashCode()) * 31 + this.name.hashCode()) * 31;
        String poster = this.poster;
        // A null optional field adds 0, so two equal objects with null posters still hash alike.
        int hash2 = ((hash + (poster == null ? 0 : poster.hashCode())) * 31 + this.categoryId.hashCode()) * 31;
        Double rating = this.rating;
        int hash3 = (hash2 + (rating == null ? 0 : rating.hashCode())) * 31;
        Integer year = this.year;
        int hash4 = (((hash3 + (year == null ? 0 : year.hashCode())) * 31 + Long.hashCode(this.added)) * 31 + this.streamUrl.hashCode()) * 31;
        String ext = this.containerExt;
        int hash5 = (hash4 + (ext == null ? 0 : ext.hashCode())) * 31;
        Long xtreamId = this.xtreamId;
        // syncGen is added last without a further multiply, closing the same field order that
        // equals checks.
        return Long.hashCode(this.syncGen) + (((hash5 + (xtreamId != null ? xtreamId.hashCode() : 0)) * 31 + Boolean.hashCode(this.isAdult)) * 31);
    }

    @Override
    public final String toString() {
        // Null optional fields print as null.
        StringBuilder sb = new StringBuilder("MovieEntity(id=");
        sb.append(this.id);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", streamKey=");
        sb.append(this.streamKey);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", added=");
        sb.append(this.added);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", containerExt=");
        sb.append(this.containerExt);
        sb.append(", xtreamId=");
        sb.append(this.xtreamId);
        sb.append(", isAdult=");
        sb.append(this.isAdult);
        sb.append(", syncGen=");
        sb.append(this.syncGen);
        sb.append(")");
        return sb.toString();
    }
}
