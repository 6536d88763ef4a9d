/*
 * Content for an AnimatedVisibility block that renders ChannelList from the current state. It
 * reads the channel list, the selected ChannelEntity and a long from three state holders. It
 * caches a CallbackGroup built over the view model and scrollRequest, then passes all of these to
 * ChannelList with flags 0.
 */
package app.livetv.ui;

import aa.Unit;

import java.util.List;

import o.u;

import oa.Function1;
import oa.Function3;

import app.callbacks.CallbackGroup;
import app.playlist.ChannelEntity;

import pa.Intrinsics;

import app.compose.applier.n2_2;
import app.compose.applier.q_2;
import app.compose.applier.w0_2;

/**
 * AnimatedVisibility content that shows the channel list.
 */
public final class VisibilityContent implements Function3 {

    public final PlaybackViewModel state;
    public final n2_2 items;
    public final w0_2 selectedItem;
    public final n2_2 durationMillis;
    public final w0_2 scrollRequest;

    public VisibilityContent(PlaybackViewModel state, w0_2 items, w0_2 selectedItem,
                                    w0_2 durationMillis, w0_2 scrollRequest) {
        this.state = state;
        this.items = items;
        this.selectedItem = selectedItem;
        this.durationMillis = durationMillis;
        this.scrollRequest = scrollRequest;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u $this$AnimatedVisibility = (u) scopeArg;
        q_2 composer = (q_2) composerArg;
        ((Integer) changedArg).getClass();
        Intrinsics.f($this$AnimatedVisibility, "$this$AnimatedVisibility");
        List list = (List) (this.items.getValue());
        ChannelEntity selectedItem = (ChannelEntity) (this.selectedItem.getValue());
        // A null selection gives a null id, so ChannelList receives no playing id; otherwise
        // channelId is boxed, so 42 becomes Long 42.
        Long playingMediaId = selectedItem != null ? Long.valueOf(selectedItem.channelId) : null;
        long durationMillis = ((Number) (this.durationMillis.getValue())).longValue();
        // The CallbackGroup of kind 4 is rebuilt when composer.h reports that the view model
        // changed or when the slot holds the x0.m_2.a sentinel, and it is stored back with g0.
        boolean changedVisit = composer.h(this.state);
        Object result = composer.K();
        if (changedVisit || result == x0.m_2.a) {
            result = new CallbackGroup(4, this.state, this.scrollRequest);
            composer.g0(result);
        }

        LiveTvScreenKt.ChannelList(list, playingMediaId, durationMillis, (Function1) result, composer, 0);
        return Unit.INSTANCE;
    }
}
