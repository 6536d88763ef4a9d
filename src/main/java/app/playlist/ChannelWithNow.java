/*
 * Immutable read model that pairs a channel's display fields and user settings with an optional
 * title, start and stop. Only name and categoryId must be non-null, while logo, tvgId and the
 * three now values may all be null. equals, hashCode and toString use all fourteen fields, so the
 * same channel with a different nowTitle counts as a different value.
 */
package app.playlist;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelWithNow {
    public final long id;
    public final String categoryId;
    public final boolean isFavorite;
    public final int favoriteOrder;
    public final boolean hidden;
    public final String logo;
    public final String name;
    /**
     * nowStart and nowStop are boxed so they can be null. Nothing here ties them to nowTitle or
     * requires stop to come after start.
     */
    public final Long nowStart;
    public final Long nowStop;
    public final String nowTitle;
    public final int number;
    public final int sortOrder;
    public final long playlistId;
    public final String tvgId;

    /**
     * Kotlin's checks throw on a null name or categoryId. Every other reference argument is stored
     * as given, null included.
     */
    public ChannelWithNow(long id, long playlistId, String name, String logo, String categoryId, String tvgId, int number, int sortOrder, boolean isFavorite, int favoriteOrder, boolean hidden, String nowTitle, Long nowStart, Long nowStop) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.id = id;
        this.playlistId = playlistId;
        this.name = name;
        this.logo = logo;
        this.categoryId = categoryId;
        this.tvgId = tvgId;
        this.number = number;
        this.sortOrder = sortOrder;
        this.isFavorite = isFavorite;
        this.favoriteOrder = favoriteOrder;
        this.hidden = hidden;
        this.nowTitle = nowTitle;
        this.nowStart = nowStart;
        this.nowStop = nowStop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelWithNow)) {
            return false;
        }
        ChannelWithNow channelWithNow = (ChannelWithNow) obj;
        // Strings and boxed Longs go through Kotlin's areEqual, so two nulls compare equal, while
        // primitives and flags use ==.
        return this.id == channelWithNow.id && this.playlistId == channelWithNow.playlistId && Intrinsics.areEqual(this.name, channelWithNow.name) && Intrinsics.areEqual(this.logo, channelWithNow.logo) && Intrinsics.areEqual(this.categoryId, channelWithNow.categoryId) && Intrinsics.areEqual(this.tvgId, channelWithNow.tvgId) && this.number == channelWithNow.number && this.sortOrder == channelWithNow.sortOrder && this.isFavorite == channelWithNow.isFavorite && this.favoriteOrder == channelWithNow.favoriteOrder && this.hidden == channelWithNow.hidden && Intrinsics.areEqual(this.nowTitle, channelWithNow.nowTitle) && Intrinsics.areEqual(this.nowStart, channelWithNow.nowStart) && Intrinsics.areEqual(this.nowStop, channelWithNow.nowStop);
    }

    @Override
    public final int hashCode() {
        // Nullable fields add 0 when null. name and categoryId are hashed directly and rely on the
        // constructor checks. The field order matches equals.
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.playlistId);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.logo == null ? 0 : this.logo.hashCode());
        result = result * 31 + this.categoryId.hashCode();
        result = result * 31 + (this.tvgId == null ? 0 : this.tvgId.hashCode());
        result = result * 31 + this.number;
        result = result * 31 + this.sortOrder;
        result = result * 31 + Boolean.hashCode(this.isFavorite);
        result = result * 31 + this.favoriteOrder;
        result = result * 31 + Boolean.hashCode(this.hidden);
        result = result * 31 + (this.nowTitle == null ? 0 : this.nowTitle.hashCode());
        result = result * 31 + (this.nowStart == null ? 0 : this.nowStart.hashCode());
        return result * 31 + (this.nowStop != null ? this.nowStop.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all fourteen fields in constructor order, and null values print as null.
        StringBuilder sb = new StringBuilder("ChannelWithNow(id=");
        sb.append(this.id);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", tvgId=");
        sb.append(this.tvgId);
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
        sb.append(", nowTitle=");
        sb.append(this.nowTitle);
        sb.append(", nowStart=");
        sb.append(this.nowStart);
        sb.append(", nowStop=");
        sb.append(this.nowStop);
        sb.append(")");
        return sb.toString();
    }
}
