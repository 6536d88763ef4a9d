/*
 * Immutable value holding a channel's id and stream key together with its user-set sort order,
 * favourite flag, favourite order and hidden flag. equals, hashCode and toString all cover all six
 * fields.
 */
package app.playlist;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelUserState {
    public final long id;
    public final boolean isFavorite;
    public final int favoriteOrder;
    public final boolean hidden;
    public final int sortOrder;
    public final String streamKey;

    public ChannelUserState(long id, String streamKey, int sortOrder, boolean isFavorite, int favoriteOrder, boolean hidden) {
        // Kotlin's check throws on a null streamKey. hashCode depends on that, because it calls
        // streamKey.hashCode() with no guard.
        Intrinsics.checkNotNullParameter(streamKey, "streamKey");
        this.id = id;
        this.streamKey = streamKey;
        this.sortOrder = sortOrder;
        this.isFavorite = isFavorite;
        this.favoriteOrder = favoriteOrder;
        this.hidden = hidden;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelUserState)) {
            return false;
        }
        ChannelUserState channelUserState = (ChannelUserState) obj;
        return this.id == channelUserState.id && Intrinsics.areEqual(this.streamKey, channelUserState.streamKey) && this.sortOrder == channelUserState.sortOrder && this.isFavorite == channelUserState.isFavorite && this.favoriteOrder == channelUserState.favoriteOrder && this.hidden == channelUserState.hidden;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order. 1231 and 1237 are the values Boolean.hashCode
        // gives for true and false, so isFavorite=true adds 1231 at its step and hidden=false adds
        // 1237 at its step.
        int result = ((((((Long.hashCode(this.id) * 31) + this.streamKey.hashCode()) * 31) + this.sortOrder) * 31) + (this.isFavorite ? 1231 : 1237)) * 31;
        return ((result + this.favoriteOrder) * 31) + (this.hidden ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelUserState(id=");
        sb.append(this.id);
        sb.append(", streamKey=");
        sb.append(this.streamKey);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", favoriteOrder=");
        sb.append(this.favoriteOrder);
        sb.append(", hidden=");
        sb.append(this.hidden);
        sb.append(")");
        return sb.toString();
    }
}
