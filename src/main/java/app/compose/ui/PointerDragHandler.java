/*
 * Pointer-input handler that builds four callbacks over shared state and passes them with the
 * pointer scope to b_2.n, returning that call's result. StateAction kind 0 stores startOffset's
 * channelId in offsetState and zeroes alphaState. ResetValueAction clears offsetState, zeroes
 * alphaState and copies dragState's list into velocityState. ValueSyncAction clears the same two
 * states and, when dragState and velocityState hold different channel-id sequences, invokes the
 * Function2 in settleState with both lists. DragGestureHandler gets flingSpec, alphaState,
 * startOffset and velocityState.
 */
package app.compose.ui;

import android.support.v4.media.session.b_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.continuation.ContentBlock;
import app.home.HomeTask;
import app.playlist.ChannelWithNow;

import gestures.DragGestureHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.ArgHolder;

import pa.t_2;

import t.a0_2;
import t.v_2;

import app.compose.applier.a1_2;
import app.compose.applier.w0_2;

import z.q_2;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final ChannelWithNow startOffset;
    public final w0_2 offsetState;
    public final a1_2 alphaState;
    public final w0_2 dragState;
    public final w0_2 velocityState;
    public final w0_2 settleState;

    public final q_2 flingSpec;

    public PointerDragHandler(ChannelWithNow startOffset, w0_2 offsetState, a1_2 alphaState, w0_2 dragState, w0_2 velocityState, w0_2 settleState, q_2 flingSpec) {
        this.startOffset = startOffset;
        this.offsetState = offsetState;
        this.alphaState = alphaState;
        this.dragState = dragState;
        this.velocityState = velocityState;
        this.settleState = settleState;
        this.flingSpec = flingSpec;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Kind 0 is the StateAction branch that reads a ChannelWithNow owner, a w0_2 state and an
        // a1_2 state, matching the three arguments given here.
        StateAction stateAction = new StateAction(this.startOffset, this.offsetState, this.alphaState, 0);
        ValueSyncAction valueSyncAction = new ValueSyncAction(this.dragState, this.offsetState, this.alphaState, this.velocityState, this.settleState);
        ResetValueAction resetValueAction = new ResetValueAction(this.offsetState, this.alphaState, this.dragState, this.velocityState);
        DragGestureHandler dragGestureHandler = new DragGestureHandler(this.flingSpec, this.alphaState, this.startOffset, this.velocityState);
        float threshold = a0_2.a;
        ContentBlock contentBlock = new ContentBlock(8, stateAction);
        HomeTask homeTask = new HomeTask(2, valueSyncAction);
        ArgHolder argHolder = new ArgHolder(7);
        t_2 ref = new t_2();
        Object detectDragGestures = b_2.n(pointerInputScope, new v_2(argHolder, ref, null, contentBlock, dragGestureHandler, resetValueAction, homeTask, null), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker is replaced by Unit, so the caller sees
        // either COROUTINE_SUSPENDED (work resumes later) or Unit.
        if (detectDragGestures != suspendMarker) {
            detectDragGestures = unit;
        }
        return detectDragGestures == suspendMarker ? detectDragGestures : unit;
    }
}
