package app.playlist;

import a2.a_2;
import pa.j_2;

/**
 * Value class for one movie row. Equality covers every field, including syncGen and added. The
 * same movie read in two sync generations is therefore unequal.
 */
public final class MovieEntity {
    public final String containerExt;
    public final String categoryId;
    public final String name;
    public final String poster;
    public final Double rating;
    public final Integer year;
    public final boolean isAdult;
    public final Long xtreamId;
    public final long added;
    public final long id;
    public final long playlistId;
    public final long syncGen;
    public final String streamKey;
    public final String streamUrl;

    /**
     * Only streamKey, name, categoryId and streamUrl are passed to j_2.f. poster, rating, year,
     * containerExt and xtreamId may be null.
     */
    public MovieEntity(long id, long playlistId, String streamKey, String name, String poster, String categoryId, Double rating, Integer year, long added, String streamUrl, String containerExt, Long xtreamId, boolean isAdult, long syncGen) {
        j_2.f(streamKey, "streamKey");
        j_2.f(name, "name");
        j_2.f(categoryId, "categoryId");
        j_2.f(streamUrl, "streamUrl");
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
        if (this.id != movieEntity.id || this.playlistId != movieEntity.playlistId) {
            return false;
        }
        if (!j_2.b(this.streamKey, movieEntity.streamKey)) {
            return false;
        }
        if (!j_2.b(this.name, movieEntity.name)) {
            return false;
        }
        if (!j_2.b(this.poster, movieEntity.poster)) {
            return false;
        }
        if (!j_2.b(this.categoryId, movieEntity.categoryId)) {
            return false;
        }
        if (!j_2.b(this.rating, movieEntity.rating)) {
            return false;
        }
        if (!j_2.b(this.year, movieEntity.year) || this.added != movieEntity.added) {
            return false;
        }
        if (!j_2.b(this.streamUrl, movieEntity.streamUrl)) {
            return false;
        }
        if (!j_2.b(this.containerExt, movieEntity.containerExt)) {
            return false;
        }
        if (!j_2.b(this.xtreamId, movieEntity.xtreamId)) {
            return false;
        }
        if (this.isAdult != movieEntity.isAdult) {
            return false;
        }
        return this.syncGen == movieEntity.syncGen;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields that equals compares, each scaled by 31, and a null field adds 0.
        // A field added to equals must also be added here, or equal objects could hash
        // differently.
        int hash = a_2.d(a_2.d(a_2.c(Long.hashCode(this.id) * 31, 31, this.playlistId), 31, this.streamKey), 31, this.name);
        String str = this.poster;
        int hash2 = a_2.d((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.categoryId);
        Double d = this.rating;
        int hash3 = (hash2 + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.year;
        int hash4 = a_2.d(a_2.c((hash3 + (num == null ? 0 : num.hashCode())) * 31, 31, this.added), 31, this.streamUrl);
        String str2 = this.containerExt;
        int hash5 = (hash4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.xtreamId;
        return Long.hashCode(this.syncGen) + a_2.f((hash5 + (l != null ? l.hashCode() : 0)) * 31, 31, this.isAdult);
    }

    @Override
    public final String toString() {
        StringBuilder sb = a_2.o(this.id, "MovieEntity(id=", ", playlistId=");
        sb.append(this.playlistId);
        sb.append(", streamKey=");
        sb.append(this.streamKey);
        a_2.z(sb, ", name=", this.name, ", poster=", this.poster);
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
        return a_2.j(this.syncGen, ")", sb);
    }
}
