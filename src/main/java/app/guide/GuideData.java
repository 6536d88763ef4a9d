package app.guide;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.Outlines;

/**
 * Snapshot of the guide window. Only channels is null-checked, but equals and hashCode call
 * methods on programmes, so it must also be non-null.
 */
public final class GuideData {
    public final long windowStart;
    public final long windowEnd;
    public final List channels;
    public final LinkedHashMap programmes;

    public GuideData(long windowStart, long windowEnd, List channels, LinkedHashMap programmes) {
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
        // Both window bounds, the channels and the programmes must all match. The map's equals
        // ignores insertion order.
        return this.windowStart == guideData.windowStart && this.windowEnd == guideData.windowEnd && Intrinsics.areEqual(this.channels, guideData.channels) && this.programmes.equals(guideData.programmes);
    }

    @Override
    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31, so swapping windowStart
        // and windowEnd changes the hash.
        return this.programmes.hashCode() + ((this.channels.hashCode() + Outlines.hashStep(Long.hashCode(this.windowStart) * 31, 31, this.windowEnd)) * 31);
    }

    @Override
    public final String toString() {
        // The output looks like "GuideData(windowStart=1, windowEnd=2, channels=[...],
        // programmes={...})".
        StringBuilder sb = Outlines.startBuilder(this.windowStart, "GuideData(windowStart=", ", windowEnd=");
        sb.append(this.windowEnd);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", programmes=");
        sb.append(this.programmes);
        sb.append(")");
        return sb.toString();
    }
}
