/*
 * Implements e0_2 by holding a state whose value is the result callback.
 */
package e;

import a7.e0_2;

import app.compose.applier.w0_2;

public final class StateWrapper implements e0_2 {
    public final w0_2 resultCallback;

    public StateWrapper(w0_2 resultCallback) {
        this.resultCallback = resultCallback;
    }
}
