/*
 * Pairs the current playlist id with the category selection for a flow combine. Each call of
 * invoke copies its arguments into a new instance and runs invokeSuspend on it, which rethrows a
 * failed result and otherwise returns the Pair at once without suspending.
 */
package app.compose.ui;

import app.playlist3.CategorySelection;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Suspend lambda of (playlist id, category selection) that returns both as a Pair. It combines the
 * selected id with the UI state. Both variants behave the same.
 */
public final class ChannelLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long playlistId;
    public CategorySelection selection;
    public final int variant;

    /**
     * arity goes to SuspendLambda; invoke always passes 3, two values plus the continuation, and
     * variant selects the switch branch in both methods.
     */
    public ChannelLoader(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                long playlistId = ((Number) p1).longValue();
                CategorySelection selection = (CategorySelection) p2;
                Continuation continuation = (Continuation) p3;
                // A new instance per call keeps the arguments in its own fields, so separate calls
                // do not share playlistId or selection.
                ChannelLoader channelLoader = new ChannelLoader(3, continuation, 0);
                channelLoader.playlistId = playlistId;
                channelLoader.selection = selection;
                return channelLoader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long playlistId = ((Number) p1).longValue();
                CategorySelection selection = (CategorySelection) p2;
                Continuation continuation = (Continuation) p3;
                ChannelLoader channelLoader = new ChannelLoader(3, continuation, 1);
                channelLoader.playlistId = playlistId;
                channelLoader.selection = selection;
                return channelLoader.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.variant) {
            case 0: {
                long playlistId = this.playlistId;
                CategorySelection selection = this.selection;
                // Rethrows when resumed with a failure; a normal start passes Unit, so the Pair is
                // returned directly.
                ResultKt.throwOnFailure(p1);
                return new Pair(playlistId, selection);
            }
            default: {
                long playlistId = this.playlistId;
                CategorySelection selection = this.selection;
                ResultKt.throwOnFailure(p1);
                return new Pair(playlistId, selection);
            }
        }
    }
}
