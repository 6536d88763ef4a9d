/*
 * Immutable pair of a category id and a display name, with value equality over both fields and a
 * string form.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamCategory {
    public final String categoryId;
    public final String name;

    /**
     * The constructor checks only name for null. categoryId is stored as given, yet hashCode
     * dereferences it.
     */
    public XtreamCategory(String id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamCategory)) {
            return false;
        }
        XtreamCategory xtreamCategory = (XtreamCategory) other;
        // Intrinsics.areEqual accepts null on either side, so two categories with null ids and the
        // same name are equal.
        if (!Intrinsics.areEqual(this.categoryId, xtreamCategory.categoryId)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, xtreamCategory.name);
    }

    @Override
    public final int hashCode() {
        // For id "1" (hash 49) and name "a" (hash 97) this gives 49 * 31 + 97 = 1616.
        return this.name.hashCode() + (this.categoryId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The categoryId field is printed under the label id.
        return "XtreamCategory(id=" + this.categoryId + ", name=" + this.name + ')';
    }
}
