/*
 * Extends q_2 with an int field, _resumed$volatile, that is accessed atomically through the static
 * updater c.
 */
package app.continuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class j_2 extends q_2 {
    public static final AtomicIntegerFieldUpdater c = AtomicIntegerFieldUpdater.newUpdater(j_2.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public j_2(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
