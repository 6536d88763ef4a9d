/*
 * Layer callback: given a g0_2 scope, it passes alphaState.g() to the scope's n, or 0 when visible
 * is false, and returns Unit.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import q1.g0_2;

import app.compose.applier.a1_2;

public final class AlphaLayer implements Function1 {
    public final boolean visible;
    public final a1_2 alphaState;

    public AlphaLayer(boolean visible, a1_2 alphaState) {
        this.visible = visible;
        this.alphaState = alphaState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        g0_2 graphicsLayerScope = (g0_2) obj;
        graphicsLayerScope.n(this.visible ? this.alphaState.g() : 0.0f);
        return Unit.INSTANCE;
    }
}
