/*
 * Immutable value holding the UI and session settings, with value equality over all eleven fields.
 * equals, hashCode and toString each cover the same fields in the same order. A field added to the
 * constructor therefore has to be added to all three, so that equal objects still hash alike.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class UiSettings {

    public final Accent accent;
    public final boolean amoled;
    public final boolean compactList;
    public final boolean showNumbers;
    public final float uiScale;
    public final AspectMode aspect;
    public final long activePlaylistId;
    public final long lastChannelId;
    public final String portalUrl;
    public final boolean activated;
    public final boolean showAdult;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiSettings)) {
            return false;
        }
        UiSettings that = (UiSettings) other;
        // accent and aspect are compared by identity with !=, not with equals.
        if (this.accent != that.accent) {
            return false;
        }
        if (this.amoled != that.amoled) {
            return false;
        }
        if (this.compactList != that.compactList) {
            return false;
        }
        if (this.showNumbers != that.showNumbers) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode below; == would get both cases wrong.
        if (Float.compare(this.uiScale, that.uiScale) != 0) {
            return false;
        }
        if (this.aspect != that.aspect) {
            return false;
        }
        if (this.activePlaylistId != that.activePlaylistId) {
            return false;
        }
        if (this.lastChannelId != that.lastChannelId) {
            return false;
        }
        // areEqual is null-safe, but hashCode calls portalUrl.hashCode() directly, so portalUrl is
        // expected to be non-null.
        if (!Intrinsics.areEqual(this.portalUrl, that.portalUrl)) {
            return false;
        }
        if (this.activated != that.activated) {
            return false;
        }
        return this.showAdult == that.showAdult;
    }

    @Override
    public final int hashCode() {
        int result = this.accent.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For the default
        // object, starting from accent's hash h, this step gives h*31+1237 because amoled is
        // false.
        result = (result * 31) + (this.amoled ? 1231 : 1237);
        result = (result * 31) + (this.compactList ? 1231 : 1237);
        result = (result * 31) + (this.showNumbers ? 1231 : 1237);
        // Float.hashCode uses the float's bit pattern, so the default 1.0F contributes 1065353216.
        result = (result * 31) + Float.hashCode(this.uiScale);
        result = (result * 31) + this.aspect.hashCode();
        // Long.hashCode XORs the high and low halves, so the default ids of 0 contribute 0.
        result = (result * 31) + Long.hashCode(this.activePlaylistId);
        result = (result * 31) + Long.hashCode(this.lastChannelId);
        result = (result * 31) + this.portalUrl.hashCode();
        result = (result * 31) + (this.activated ? 1231 : 1237);
        return (result * 31) + (this.showAdult ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UiSettings(accent=");
        sb.append(this.accent);
        sb.append(", amoled=");
        sb.append(this.amoled);
        sb.append(", compactList=");
        sb.append(this.compactList);
        sb.append(", showNumbers=");
        sb.append(this.showNumbers);
        sb.append(", uiScale=");
        sb.append(this.uiScale);
        sb.append(", aspect=");
        sb.append(this.aspect);
        sb.append(", activePlaylistId=");
        sb.append(this.activePlaylistId);
        sb.append(", lastChannelId=");
        sb.append(this.lastChannelId);
        sb.append(", portalUrl=");
        sb.append(this.portalUrl);
        sb.append(", activated=");
        sb.append(this.activated);
        sb.append(", showAdult=");
        sb.append(this.showAdult);
        sb.append(")");
        return sb.toString();
    }

    public UiSettings() {
        // Defaults: INFERNO accent, no AMOLED, normal list, numbers shown, scale 1.0, FIT aspect,
        // both ids 0, not activated and adult content hidden.
        this(Accent.INFERNO, false, false, true, 1.0F, AspectMode.FIT, 0L, 0L, "https://portal.example", false, false);
    }

    public UiSettings(Accent accent, boolean amoled, boolean compactList, boolean showNumbers, float uiScale, AspectMode aspect, long activePlaylistId, long lastChannelId, String portalUrl, boolean activated, boolean showAdult) {
        this.accent = accent;
        this.amoled = amoled;
        this.compactList = compactList;
        this.showNumbers = showNumbers;
        this.uiScale = uiScale;
        this.aspect = aspect;
        this.activePlaylistId = activePlaylistId;
        this.lastChannelId = lastChannelId;
        this.portalUrl = portalUrl;
        this.activated = activated;
        this.showAdult = showAdult;
    }
}
