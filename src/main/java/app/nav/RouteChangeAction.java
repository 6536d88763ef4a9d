/*
 * An action with no arguments that, when invoked, passes the section's route to onSelect unless it
 * equals the current route, then returns Unit. The kind field selects a switch branch, and both
 * branches run the same comparison and call.
 */
package app.nav;

import functions.Function0;
import functions.Function1;

import internal.Intrinsics;

import lang.Unit;

public final class RouteChangeAction implements Function0 {
    public final int kind;
    public final Section section;
    public final String route;
    public final Function1 onSelect;

    public RouteChangeAction(Section section, String route, Function1 onSelect, int kind) {
        this.kind = kind;
        this.section = section;
        this.route = route;
        this.onSelect = onSelect;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If the section already shown is picked again, nothing happens, so onSelect fires
                // only when the route actually changes.
                if (!Intrinsics.areEqual(this.section.route, this.route)) {
                    this.onSelect.invoke(this.section.route);
                }
                return Unit.INSTANCE;
            default:
                if (!Intrinsics.areEqual(this.section.route, this.route)) {
                    this.onSelect.invoke(this.section.route);
                }
                return Unit.INSTANCE;
        }
    }
}
