/*
 * Immutable entry for a live stream: id, optional number, name, icon, guide channel id, category
 * and a radio flag. It supplies value equality, a 31-multiplier hash and a labelled string form.
 * Only name is required non-null; the other reference fields may be null.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamStream {
    public final long streamId;
    /**
     * Nullable boxed number, compared with Intrinsics.areEqual and hashed as 0 when null.
     */
    public final Integer num;
    public final String name;
    public final String icon;
    public final String epgChannelId;
    public final String categoryId;
    public final boolean isRadio;

    public XtreamStream(long streamId, Integer num, String name, String icon, String epgChannelId, String categoryId, boolean isRadio) {
        // Throws on a null name before any field is assigned, so hashCode may call name.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.streamId = streamId;
        this.num = num;
        this.name = name;
        this.icon = icon;
        this.epgChannelId = epgChannelId;
        this.categoryId = categoryId;
        this.isRadio = isRadio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamStream)) {
            return false;
        }
        XtreamStream xtreamStream = (XtreamStream) other;
        // streamId is compared first and isRadio last, with the object fields between them in
        // declaration order.
        if (this.streamId != xtreamStream.streamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, xtreamStream.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, xtreamStream.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, xtreamStream.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgChannelId, xtreamStream.epgChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, xtreamStream.categoryId)) {
            return false;
        }
        return this.isRadio == xtreamStream.isRadio;
    }

    @Override
    public final int hashCode() {
        // streamId seeds the hash through Long.hashCode, then num adds its hash or 0.
        int streamIdHash = Long.hashCode(this.streamId) * 31;
        Integer num = this.num;
        // name joins without a null check; streamId 1, num null and name "a" give (31 * 31 + 97) *
        // 31 = 32798 before icon.
        int nameHash = ((streamIdHash + (num == null ? 0 : num.hashCode())) * 31 + this.name.hashCode()) * 31;
        String icon = this.icon;
        int iconHash = (nameHash + (icon == null ? 0 : icon.hashCode())) * 31;
        String epgChannelId = this.epgChannelId;
        int epgChannelIdHash = (iconHash + (epgChannelId == null ? 0 : epgChannelId.hashCode())) * 31;
        String categoryId = this.categoryId;
        // isRadio comes last with no multiply, adding 1231 when true or 1237 when false.
        return Boolean.hashCode(this.isRadio) + ((epgChannelIdHash + (categoryId != null ? categoryId.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order under their own names.
        StringBuilder sb = new StringBuilder("XtreamStream(streamId=");
        sb.append(this.streamId);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", epgChannelId=");
        sb.append(this.epgChannelId);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", isRadio=");
        sb.append(this.isRadio);
        sb.append(')');
        return sb.toString();
    }
}
