package app.compose.ui;

import app.playlist3.CategorySelection;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Suspend lambda of (channel id, category selection) that returns both as a Pair. It combines the
 * selected id with the UI state. Both variants behave the same.
 */
public final class ChannelLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long channelId;
    public CategorySelection request;
    public final int variant;

    public ChannelLoader(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                long channelId = ((Number) p1).longValue();
                CategorySelection request = (CategorySelection) p2;
                Continuation continuation = (Continuation) p3;
                ChannelLoader channelLoader = new ChannelLoader(3, continuation, 0);
                channelLoader.channelId = channelId;
                channelLoader.request = request;
                return channelLoader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long channelId2 = ((Number) p1).longValue();
                CategorySelection request2 = (CategorySelection) p2;
                Continuation continuation2 = (Continuation) p3;
                ChannelLoader channelLoader2 = new ChannelLoader(3, continuation2, 1);
                channelLoader2.channelId = channelId2;
                channelLoader2.request = request2;
                return channelLoader2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.variant) {
            case 0: {
                long channelId_0 = this.channelId;
                CategorySelection cs = this.request;
                // Rethrows if the coroutine was resumed with a failure, before any pair is built.
                ResultKt.throwOnFailure(p1);
                Long long_box = channelId_0;
                return new Pair(long_box, cs);
            }
            default: {
                long channelId_1 = this.channelId;
                CategorySelection cs = this.request;
                ResultKt.throwOnFailure(p1);
                Long long_box = channelId_1;
                return new Pair(long_box, cs);
            }
        }
    }
}
