package app.xtream;

import pa.j_2;

/**
 * A category as listed by the server, with an id and a display name.
 */
public final class XtreamCategory {
    public final String categoryId;
    public final String name;

    /**
     * The constructor passes only name to j_2.f. categoryId is stored as given, yet hashCode
     * dereferences it.
     */
    public XtreamCategory(String id, String name) {
        j_2.f(name, "name");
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
        if (!j_2.b(this.categoryId, xtreamCategory.categoryId)) {
            return false;
        }
        return j_2.b(this.name, xtreamCategory.name);
    }

    /**
     * Example: id "1" (hash 49) and name "A" (hash 65) give 49*31 + 65 = 1584.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode() + (this.categoryId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "XtreamCategory(id=" + this.categoryId + ", name=" + this.name + ')';
    }
}
