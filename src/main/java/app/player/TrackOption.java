package app.player;

import pa.j_2;

/**
 * One selectable track, identified by groupIndex and trackIndex together with its label and
 * selection flag.
 */
public final class TrackOption {
    public final String label;
    public final int groupIndex, trackIndex;
    public final boolean selected;

    public TrackOption(int groupIndex, int trackIndex, String label, boolean selected) {
        j_2.f(label, "label");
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
        // All four fields must match, so the same track with a different selection flag is a
        // different option.
        return this.groupIndex == trackOption.groupIndex && this.trackIndex == trackOption.trackIndex && j_2.b(this.label, trackOption.label) && this.selected == trackOption.selected;
    }

    public final int hashCode() {
        // This covers the same four fields as equals, so equal options hash alike.
        return Boolean.hashCode(this.selected) + a2.a_2.d(a2.a_2.b(this.trackIndex, Integer.hashCode(this.groupIndex) * 31, 31), 31, this.label);
    }

    public final String toString() {
        StringBuilder p = a2.a_2.p("TrackOption(groupIndex=", this.groupIndex, ", trackIndex=", this.trackIndex, ", label=");
        p.append(this.label);
        p.append(", selected=");
        p.append(this.selected);
        p.append(")");
        return p.toString();
    }
}
