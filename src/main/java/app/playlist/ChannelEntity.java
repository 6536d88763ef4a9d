/*
 * Immutable record of one channel in a playlist, holding its stream address, display data and
 * per-user settings: favourite flag, favourite order, sort order and hidden state. The full
 * constructor takes every field. The short constructor fills id, favourite and hidden with
 * defaults. copy builds a new instance in which only id, sort order and the favourite and hidden
 * values can change. equals, hashCode and toString all cover the same seventeen fields, so two
 * instances that differ only in sortOrder are unequal.
 */
package app.playlist;

import pa.Intrinsics;

public final class ChannelEntity {
    public final long id;
    public final String categoryId;
    public final boolean isFavorite;
    public final int favoriteOrder;
    public final boolean hidden;
    public final String kind;
    /**
     * logo, tvgId, userAgent, referrer and the boxed xtreamStreamId may be null. The other five
     * strings are required by the constructor.
     */
    public final String logo;
    public final String name;
    public final int number;
    public final long playlistId;
    public final String referrer;
    public final String streamKey;
    public final String streamUrl;
    public final int sortOrder;
    public final String tvgId;
    public final String userAgent;
    /**
     * Boxed rather than a primitive long so that it can hold null.
     */
    public final Long xtreamStreamId;

    /**
     * The parameter order differs from the field declaration order. The positional calls in copy
     * and in the short constructor follow this parameter order, not the fields'. The five required
     * strings are checked before any field is assigned.
     */
    public ChannelEntity(long id, long playlistId, String streamKey, String name, String logo, String categoryId, String tvgId, String streamUrl, String userAgent, String referrer, Long xtreamStreamId, int number, int sortOrder, boolean isFavorite, int favoriteOrder, boolean hidden, String kind) {
        Intrinsics.checkNotNullParameter(streamKey, "streamKey");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.id = id;
        this.playlistId = playlistId;
        this.streamKey = streamKey;
        this.name = name;
        this.logo = logo;
        this.categoryId = categoryId;
        this.tvgId = tvgId;
        this.streamUrl = streamUrl;
        this.userAgent = userAgent;
        this.referrer = referrer;
        this.xtreamStreamId = xtreamStreamId;
        this.number = number;
        this.sortOrder = sortOrder;
        this.isFavorite = isFavorite;
        this.favoriteOrder = favoriteOrder;
        this.hidden = hidden;
        this.kind = kind;
    }

    // Each set bit in mask keeps the entity's own value instead of the given argument.
    public static ChannelEntity copy(ChannelEntity entity, long id, int sortOrder, boolean isFavorite, int favoriteOrder, boolean hidden, int mask) {
        // Bit 0x1 guards id, and bits 0x2000, 0x4000 and 0x8000 guard isFavorite, favoriteOrder
        // and hidden. The bits in between have no effect here.
        long newId = (mask & 1) != 0 ? entity.id : id;
        boolean newIsFavorite = (mask & 0x2000) != 0 ? entity.isFavorite : isFavorite;
        int newFavoriteOrder = (mask & 0x4000) != 0 ? entity.favoriteOrder : favoriteOrder;
        boolean newHidden = (mask & 0x8000) != 0 ? entity.hidden : hidden;
        Intrinsics.checkNotNullParameter(entity.streamKey, "streamKey");
        Intrinsics.checkNotNullParameter(entity.name, "name");
        Intrinsics.checkNotNullParameter(entity.categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(entity.streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(entity.kind, "kind");
        return new ChannelEntity(newId, entity.playlistId, entity.streamKey, entity.name, entity.logo, entity.categoryId, entity.tvgId, entity.streamUrl, entity.userAgent, entity.referrer, entity.xtreamStreamId, entity.number, sortOrder, newIsFavorite, newFavoriteOrder, newHidden, entity.kind);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelEntity)) {
            return false;
        }
        ChannelEntity channelEntity = (ChannelEntity) other;
        // Compares every field, which is the same set that hashCode mixes, so equal instances also
        // hash alike.
        return this.id == channelEntity.id && this.playlistId == channelEntity.playlistId && Intrinsics.areEqual(this.streamKey, channelEntity.streamKey) && Intrinsics.areEqual(this.name, channelEntity.name) && Intrinsics.areEqual(this.logo, channelEntity.logo) && Intrinsics.areEqual(this.categoryId, channelEntity.categoryId) && Intrinsics.areEqual(this.tvgId, channelEntity.tvgId) && Intrinsics.areEqual(this.streamUrl, channelEntity.streamUrl) && Intrinsics.areEqual(this.userAgent, channelEntity.userAgent) && Intrinsics.areEqual(this.referrer, channelEntity.referrer) && Intrinsics.areEqual(this.xtreamStreamId, channelEntity.xtreamStreamId) && this.number == channelEntity.number && this.sortOrder == channelEntity.sortOrder && this.isFavorite == channelEntity.isFavorite && this.favoriteOrder == channelEntity.favoriteOrder && this.hidden == channelEntity.hidden && Intrinsics.areEqual(this.kind, channelEntity.kind);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in constructor-parameter order. Nullable fields add 0 when null.
        // The five required strings are hashed without a null guard, so they rely on being
        // non-null. Int overflow simply wraps.
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.playlistId);
        result = result * 31 + this.streamKey.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.logo == null ? 0 : this.logo.hashCode());
        result = result * 31 + this.categoryId.hashCode();
        result = result * 31 + (this.tvgId == null ? 0 : this.tvgId.hashCode());
        result = result * 31 + this.streamUrl.hashCode();
        result = result * 31 + (this.userAgent == null ? 0 : this.userAgent.hashCode());
        result = result * 31 + (this.referrer == null ? 0 : this.referrer.hashCode());
        result = result * 31 + (this.xtreamStreamId != null ? this.xtreamStreamId.hashCode() : 0);
        result = result * 31 + this.number;
        result = result * 31 + this.sortOrder;
        result = result * 31 + Boolean.hashCode(this.isFavorite);
        result = result * 31 + this.favoriteOrder;
        result = result * 31 + Boolean.hashCode(this.hidden);
        return result * 31 + this.kind.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor-parameter order, and a null field prints as the text
        // null.
        StringBuilder sb = new StringBuilder("ChannelEntity(id=");
        sb.append(this.id);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", streamKey=");
        sb.append(this.streamKey);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", tvgId=");
        sb.append(this.tvgId);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", referrer=");
        sb.append(this.referrer);
        sb.append(", xtreamStreamId=");
        sb.append(this.xtreamStreamId);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", favoriteOrder=");
        sb.append(this.favoriteOrder);
        sb.append(", hidden=");
        sb.append(this.hidden);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(")");
        return sb.toString();
    }

    // Set bits in mask replace referrer (0x200) and xtreamStreamId (0x400) with null.
    public ChannelEntity(long playlistId, String streamKey, String name, String logo, String categoryId, String tvgId, String streamUrl, String userAgent, String referrer, Long xtreamStreamId, int number, int sortOrder, String kind, int mask) {
        this(0L, playlistId, streamKey, name, logo, categoryId, tvgId, streamUrl, userAgent, (mask & 512) != 0 ? null : referrer, (mask & 1024) != 0 ? null : xtreamStreamId, number, sortOrder, false, 0, false, kind);
    }
}
