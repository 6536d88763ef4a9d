/*
 * Selects one category by its id string; equality, hashing and toString all depend only on that
 * id, so two instances with the same id are interchangeable as keys.
 */
package app.playlist3;

import kotlin.jvm.internal.Intrinsics;
import text.StringConcat;

/**
 * A selection of one category, by its id.
 */
public final class Category implements CategorySelection {
    public final String id;

    public Category(String id) {
        // A null id throws at construction, which lets hashCode and toString use id without a null
        // check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Category(id=", this.id, ")");
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any non-Category, including other CategorySelection kinds, is unequal even if it prints
        // alike.
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        return Intrinsics.areEqual(this.id, category.id);
    }
}
