/*
 * Immutable value holding an id, a CategorySelection, a query string and a time. Equality, hashing
 * and the text form all use these four fields.
 */
package app.home;

import app.playlist3.CategorySelection;
import kotlin.jvm.internal.Intrinsics;

public final class SearchRecord {
    public final long id;
    public final CategorySelection f;
    public final String q;
    public final long t;

    public SearchRecord(long id, CategorySelection selection, String query, long time) {
        // Passing a null selection or query throws before any field is set; the message names the
        // parameter as "f" or "q".
        Intrinsics.checkNotNullParameter(selection, "f");
        Intrinsics.checkNotNullParameter(query, "q");
        this.id = id;
        this.f = selection;
        this.q = query;
        this.t = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchRecord searchRecord)) {
            return false;
        }
        // Fields are compared in declaration order and the first difference returns false; the
        // longs use ==, the references use a null-aware equals.
        if (this.id != searchRecord.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.f, searchRecord.f)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.q, searchRecord.q)) {
            return false;
        }
        return this.t == searchRecord.t;
    }

    @Override
    public final int hashCode() {
        // Evaluates as ((hash(id)*31 + f.hashCode())*31 + q.hashCode())*31 + hash(t), so equal
        // records always hash alike.
        return Long.hashCode(this.t) + ((this.f.hashCode() + (Long.hashCode(this.id) * 31)) * 31 + this.q.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text begins with "Quad(" rather than the class name.
        StringBuilder builder = new StringBuilder("Quad(id=").append(this.id).append(", f=").append(this.f).append(", q=")
                .append(this.q).append(", t=");
        return builder.append(this.t).append(")").toString();
    }
}
