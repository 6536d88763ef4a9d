/*
 * Turns a two-argument play callback into a navigation call: the first argument is unboxed as a
 * long id, and kind 1 reads the second as a Boolean while every other kind reads it as a
 * CategorySelection filter.
 */
package app.navigation2;

import android.net.Uri;

import app.playlist3.CategorySelection;

import b7.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class PlaybackRouteNavigator implements Function2 {

    public final /* synthetic */ int kind;

    public final /* synthetic */ b0_2 navController;

    public /* synthetic */ PlaybackRouteNavigator(b0_2 navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    /**
     * The id is unboxed before the switch, so a first argument that is not a Number throws for any
     * kind.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        switch (this.kind) {
            case 0:
                invoke(longValue, (CategorySelection) obj2);
                return Unit.INSTANCE;
            case 1:
                invoke(longValue, (Boolean) obj2);
                return Unit.INSTANCE;
            default:
                invoke(longValue, (CategorySelection) obj2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Reached only for kind 1; for example id 42 with true opens vod/movie/42?fromStart=true, and
     * a null Boolean throws when unboxed.
     */
    public final void invoke(long j, Boolean bool) {
        b0_2.b(this.navController, "vod/movie/" + j + "?fromStart=" + bool.booleanValue());
    }

    /**
     * All three branches build the same route; the label goes through Uri.encode, so a label A B
     * with id 7 gives player/7?filter=A%20B.
     */
    public final void invoke(long j, CategorySelection filter) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(filter, "filter");
                b0_2.b(this.navController, "player/" + j + "?filter=" + Uri.encode(filter.label()));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(filter, "filter");
                b0_2.b(this.navController, "player/" + j + "?filter=" + Uri.encode(filter.label()));
                return;
            default:
                Intrinsics.checkNotNullParameter(filter, "filter");
                b0_2.b(this.navController, "player/" + j + "?filter=" + Uri.encode(filter.label()));
                return;
        }
    }
}
