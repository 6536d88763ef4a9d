/*
 * Callback that asks ChannelOps.tryMoveIndex to move the entry at index step one place down
 * (direction 0) or up (any other direction) in the list held by indexState. It calls onStep with
 * the list as it was before the call and as it is after, but only when tryMoveIndex returns true.
 */
package app.compose.ui;

import channels.ChannelOps;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.applier.w0_2;

public final class IndexStepper implements Function0 {
    public final int direction;
    public final int step;
    public final Function2 onStep;
    public final w0_2 indexState;

    /**
     * The constructor takes step first and direction last, unlike the field order.
     */
    public IndexStepper(int step, Function2 onStep, w0_2 indexState, int direction) {
        this.direction = direction;
        this.step = step;
        this.onStep = onStep;
        this.indexState = indexState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list;
        // Example: with step 3, direction 0 calls tryMoveIndex(state, 3, 2) and direction 1 calls
        // tryMoveIndex(state, 3, 4); an index out of range is left to tryMoveIndex to reject.
        switch (this.direction) {
            case 0:
                w0_2 mutableState = this.indexState;
                // The list is read before the move so that onStep's first argument is the value
                // from before the call.
                List iterable = (List) mutableState.getValue();
                int i = this.step;
                if (ChannelOps.tryMoveIndex(mutableState, i, i - 1)) {
                    list = (List) mutableState.getValue();
                    this.onStep.invoke(iterable, list);
                }
                return Unit.INSTANCE;
            default:
                w0_2 mutableState2 = this.indexState;
                List iterable2 = (List) mutableState2.getValue();
                int i2 = this.step;
                if (ChannelOps.tryMoveIndex(mutableState2, i2, i2 + 1)) {
                    list = (List) mutableState2.getValue();
                    this.onStep.invoke(iterable2, list);
                }
                return Unit.INSTANCE;
        }
    }
}
