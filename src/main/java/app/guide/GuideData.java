/*
 * Holds a guide time window, the channels in display order and programme lists keyed by tvg id,
 * and compares by value over all four fields. getRows joins the two collections into one row per
 * channel, and getStart and getEnd expose the window bounds.
 */
package app.guide;

import app.playlist.ChannelWithNow;
import app.playlist.EpgProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GuideData {
    public final long windowStart;
    public final long windowEnd;
    public final List<ChannelWithNow> channels;
    /**
     * Must be non-null. The constructor checks only channels, but equals, hashCode and getRows all
     * dereference this map.
     */
    public final LinkedHashMap<String, List<EpgProgram>> programmes;

    public GuideData(long windowStart, long windowEnd, List<ChannelWithNow> channels, LinkedHashMap<String, List<EpgProgram>> programmes) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.channels = channels;
        this.programmes = programmes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideData)) {
            return false;
        }
        GuideData guideData = (GuideData) obj;
        // channels is compared through Intrinsics.areEqual and programmes through equals, so both
        // compare by the contents of their list and map.
        return this.windowStart == guideData.windowStart && this.windowEnd == guideData.windowEnd && Intrinsics.areEqual(this.channels, guideData.channels) && this.programmes.equals(guideData.programmes);
    }

    @Override
    public final int hashCode() {
        // Combines start, end, channels and programmes in that order, multiplying the running
        // total by 31 before adding each next hash.
        return this.programmes.hashCode() + ((this.channels.hashCode() + ((Long.hashCode(this.windowStart) * 31 + Long.hashCode(this.windowEnd)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GuideData(windowStart=").append(this.windowStart).append(", windowEnd=");
        sb.append(this.windowEnd);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", programmes=");
        sb.append(this.programmes);
        sb.append(")");
        return sb.toString();
    }

    /** The window start, as the guide grid reads it. */
    public final long getStart() {
        return this.windowStart;
    }

    /** The window end, as the guide grid reads it. */
    public final long getEnd() {
        return this.windowEnd;
    }

    /**
     * One row per channel, in channel order, with the programmes of its tvg id; a channel without
     * a tvg id or without programmes gets an empty list.
     */
    public final List<Pair<ChannelWithNow, List<EpgProgram>>> getRows() {
        // Each call builds a fresh list sized to the channel count. The programme lists placed in
        // the pairs are the map's own list objects.
        List<Pair<ChannelWithNow, List<EpgProgram>>> rows = new ArrayList<>(this.channels.size());
        for (ChannelWithNow channel : this.channels) {
            // A channel with a null tvgId skips the lookup. Two channels with the same tvgId get
            // the same list.
            List<EpgProgram> programs = channel.tvgId == null ? null : this.programmes.get(channel.tvgId);
            rows.add(new Pair<>(channel, programs == null ? Collections.emptyList() : programs));
        }
        return rows;
    }
}
