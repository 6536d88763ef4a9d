/*
 * An immutable value that holds a navigation section's route, its display label and its icon.
 * Equality compares all three fields, and the hash combines all three.
 */
package app.nav;

import graphics.ImageVector;

import helpers.ModelHashHelper;

import internal.Intrinsics;

public final class Section {
    public final String route;
    public final String label;
    public final ImageVector icon;

    public Section(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Section)) {
            return false;
        }
        Section section = (Section) obj;
        if (!Intrinsics.areEqual(this.route, section.route) || !Intrinsics.areEqual(this.label, section.label) || !Intrinsics.areEqual(this.icon, section.icon)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The route's hash times 31 is combined with the label by mixHash, then the icon's hash is
        // added. A null route or icon makes this throw a NullPointerException, even though equals
        // compares nulls without failing.
        return this.icon.hashCode() + ModelHashHelper.mixHash(this.route.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        return "Section(route=" + this.route + ", label=" + this.label + ", icon=" + this.icon + ")";
    }
}
