/*
 * Fills a LazyColumn scope with the channels of the guide data. invoke makes a single scope.o call
 * with four arguments: the channel count, a ListItemLambdas over ItemKeys(5) and the list, an
 * IndexLookup over the list, and a PlaylistItemContent wrapped in f1.e_2 that carries every
 * captured field.
 */
package app.guide;

import common.ItemKeys;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ListItemLambdas;

import r.f1_2;

public final class GuideLazyList implements Function1 {
    public final GuideData data;
    public final float width;
    public final boolean enabled;
    public final Function1 onSelect;
    public final f1_2 scroll;
    public final float height;
    public final long now;
    public final Function2 onProgramme;

    public GuideLazyList(GuideData guideData, float width, boolean enabled, Function1 function1, f1_2 scrollState, float height, long now, Function2 function2) {
        this.data = guideData;
        this.width = width;
        this.enabled = enabled;
        this.onSelect = function1;
        this.scroll = scrollState;
        this.height = height;
        this.now = now;
        this.onProgramme = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        z.g_2 scope = (z.g_2) obj;
        // A null scope throws here, before o is called.
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        GuideData guideData = this.data;
        List list = guideData.channels;
        ItemKeys itemKeys = new ItemKeys(5);
        // An empty channel list gives a count of 0, and o is still called.
        int count = list.size();
        scope.o(count, new ListItemLambdas(3, itemKeys, list), new IndexLookup(0, list), new f1.e_2(802480018, new PlaylistItemContent(list, this.width, this.enabled, this.onSelect, this.scroll, this.height, guideData, this.now, this.onProgramme), true));
        return Unit.INSTANCE;
    }
}
