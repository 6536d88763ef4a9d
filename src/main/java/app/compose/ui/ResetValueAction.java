/*
 * Resets drag state: clears resetState, passes 0 to alphaState.h, and stores the list read from
 * sourceState into targetState, returning Unit.
 */
package app.compose.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.applier.a1_2;
import app.compose.applier.w0_2;

public final class ResetValueAction implements Function0 {
    public final w0_2 resetState;
    public final a1_2 alphaState;
    public final w0_2 sourceState;
    public final w0_2 targetState;

    /**
     * PointerDragHandler supplies offsetState, alphaState, dragState and velocityState, in that
     * order.
     */
    public ResetValueAction(w0_2 resetState, a1_2 alphaState, w0_2 sourceState, w0_2 targetState) {
        this.resetState = resetState;
        this.alphaState = alphaState;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.resetState.setValue(null);
        this.alphaState.h(0.0f);
        List list = (List) this.sourceState.getValue();
        this.targetState.setValue(list);
        return Unit.INSTANCE;
    }
}
