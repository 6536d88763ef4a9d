/*
 * Holds one shared default a0_2, built from an s0 created with code 3.
 */
package e;

import app.dispatch.s0;

import app.compose.applier.a0_2;

public abstract class ComposeDefaults {
    public static final a0_2 DEFAULT_STATE;

    static {
        s0 factory = new s0(3);
        DEFAULT_STATE = new a0_2(factory);
    }
}
