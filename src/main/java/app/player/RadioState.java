/*
 * Immutable value holding a station id, title, artwork, playing and buffering flags, and an error
 * string. The id and the three strings may be null. equals and hashCode compare all six fields
 * null-safely, so two states with the same values, nulls included, are equal and hash alike.
 * toString prints each field by name.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class RadioState {
    public final String artwork;
    public final boolean buffering;
    public final String error;
    public final boolean playing;
    public final Long stationId;
    public final String title;

    public RadioState(Long stationId, String title, String artwork, boolean playing, boolean buffering, String error) {
        this.stationId = stationId;
        this.title = title;
        this.artwork = artwork;
        this.playing = playing;
        this.buffering = buffering;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioState)) {
            return false;
        }
        RadioState radioState = (RadioState) obj;
        return Intrinsics.areEqual(this.stationId, radioState.stationId) && Intrinsics.areEqual(this.title, radioState.title) && Intrinsics.areEqual(this.artwork, radioState.artwork) && this.playing == radioState.playing && this.buffering == radioState.buffering && Intrinsics.areEqual(this.error, radioState.error);
    }

    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field, counting a
        // null as 0. With every reference null and both flags false, Boolean.hashCode(false) is
        // 1237, which gives (1237*31 + 1237)*31 = 1227104.
        Long id = this.stationId;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String titleValue = this.title;
        int hashCode2 = (hashCode + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
        String artworkValue = this.artwork;
        int hashCode3 = (hashCode2 + (artworkValue == null ? 0 : artworkValue.hashCode())) * 31;
        int withFlags = ((hashCode3 + Boolean.hashCode(this.playing)) * 31 + Boolean.hashCode(this.buffering)) * 31;
        String errorValue = this.error;
        return withFlags + (errorValue != null ? errorValue.hashCode() : 0);
    }

    public final String toString() {
        return "RadioState(stationId=" + this.stationId + ", title=" + this.title + ", artwork=" + this.artwork + ", playing=" + this.playing + ", buffering=" + this.buffering + ", error=" + this.error + ")";
    }
}
