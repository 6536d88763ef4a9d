/*
 * Turns a screen's one-argument callback into a navigation call on navController, with kind
 * choosing both how the argument is read and which route is opened. Numbers go to the long
 * overload, kinds 1 and 3 go to the LibraryItem overload, and every other kind is read as a route
 * string, which is checked against the back stack before navigating.
 */
package app.navigation2;

import android.net.Uri;

import app.content.LibraryItem;
import app.navigation.FunctionDispatcher;
import app.playlist3.DefaultCategorySelection;

import b7.b0_2;
import b7.w_2;
import b7.y_2;

import ba.l_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import wa.i_2;

public final /* synthetic */ class RouteNavigationCallback implements Function1 {

    public final /* synthetic */ int kind;

    public final /* synthetic */ b0_2 navController;

    public /* synthetic */ RouteNavigationCallback(b0_2 navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    /**
     * Kinds 0, 2, 4, 5, 6 and 7 unbox a Number, 1 and 3 cast to LibraryItem, and any other kind
     * casts to String; an argument of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 1:
                invoke((LibraryItem) obj);
                return Unit.INSTANCE;
            case 2:
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 3:
                invoke((LibraryItem) obj);
                return Unit.INSTANCE;
            case 4:
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 5:
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 6:
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 7:
                invoke(((Number) obj).longValue());
                return Unit.INSTANCE;
            default:
                invoke((String) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Reached only for kinds 0, 2, 4, 5, 6 and 7, so the default branch serves kind 7; for example
     * kind 4 with id 15 gives vod/episode/15?fromStart=false, and kind 6 with 15 gives movie/15.
     */
    public final void invoke(long j) {
        b0_2 navController = this.navController;
        switch (this.kind) {
            case 0:
                b0_2.b(navController, "movie/" + j);
                return;
            case 2:
                b0_2.b(navController, "show/" + j);
                return;
            case 4:
                b0_2.b(navController, "vod/episode/" + j + "?fromStart=false");
                return;
            case 5:
                // The filter comes from DefaultCategorySelection rather than from the caller, and
                // is encoded so its characters stay inside the query value.
                b0_2.b(navController, "player/" + j + "?filter=" + Uri.encode(DefaultCategorySelection.INSTANCE.label()));
                return;
            case 6:
                b0_2.b(navController, "movie/" + j);
                return;
            default:
                b0_2.b(navController, "show/" + j);
                return;
        }
    }

    public final void invoke(LibraryItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The route is built entirely by NavigationRoutes.detailRoute.
        b0_2.b(this.navController, NavigationRoutes.detailRoute(t));
    }

    public final void invoke(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        b0_2 navController = this.navController;
        // skip the current entry, then look for the nearest destination that is not a graph
        Iterator it = l_2.w0(navController.b.f).iterator();
        if (it.hasNext()) {
            it.next();
        }
        // The walk stops at the first entry whose j is not a y_2; if there is none, obj2 stays
        // null.
        Iterator it2 = ((wa.a_2) i_2.a0(it)).iterator();
        Object obj2 = null;
        while (true) {
            if (it2.hasNext()) {
                Object next = it2.next();
                if (!(((b7.j_2) next).j instanceof y_2)) {
                    obj2 = next;
                    break;
                }
            } else {
                break;
            }
        }
        b7.j_2 backStack = (b7.j_2) obj2;
        String str = null;
        // A missing entry or destination leaves str null, which never equals login, so navigation
        // falls through to navigateToSection.
        if (backStack != null) {
            w_2 destination = backStack.j;
            if (destination != null) {
                str = (String) destination.j.e;
            }
        }
        // Only the exact pair of login read from the found destination and the route home takes
        // the first branch, which calls navController.a with a FunctionDispatcher of kind 22.
        // Route search after login, or home anywhere else, goes to navigateToSection.
        if (Intrinsics.areEqual(str, "login") && route.equals("home")) {
            navController.a("home", new FunctionDispatcher(22));
        } else {
            NavigationRoutes.navigateToSection(navController, route);
        }
    }
}
