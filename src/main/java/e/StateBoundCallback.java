/*
 * Subclass of d.y_2 whose b() runs the action that backCallback holds at call time.
 */
package e;

import d.y_2;

import app.compose.applier.w0_2;

public final class StateBoundCallback extends y_2 {
    public final w0_2 backCallback;

    public StateBoundCallback(boolean z, w0_2 backCallback) {
        super(z);
        this.backCallback = backCallback;
    }

    @Override
    public final void b() {
        ((oa.a_2) this.backCallback.getValue()).b();
    }
}
