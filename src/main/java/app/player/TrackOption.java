/*
 * Immutable option that names one track by group and track index, with a label and a selected
 * flag. The constructor rejects a null label through Intrinsics.checkNotNullParameter, which lets
 * hashCode call label.hashCode without a null check. equals, hashCode and toString use all four
 * fields.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class TrackOption {
    public final String label;
    public final int groupIndex, trackIndex;
    public final boolean selected;

    public TrackOption(int groupIndex, int trackIndex, String label, boolean selected) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackOption)) {
            return false;
        }
        TrackOption trackOption = (TrackOption) obj;
        return this.groupIndex == trackOption.groupIndex && this.trackIndex == trackOption.trackIndex && Intrinsics.areEqual(this.label, trackOption.label) && this.selected == trackOption.selected;
    }

    public final int hashCode() {
        // With groupIndex 1 and trackIndex 2, this first step gives 1*31 + 2 = 33, and then the
        // label and the flag are folded in with the same factor.
        int result = Integer.hashCode(this.groupIndex) * 31 + Integer.hashCode(this.trackIndex);
        result = result * 31 + this.label.hashCode();
        return result * 31 + Boolean.hashCode(this.selected);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackOption(groupIndex=").append(this.groupIndex).append(", trackIndex=").append(this.trackIndex).append(", label=");
        sb.append(this.label);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
