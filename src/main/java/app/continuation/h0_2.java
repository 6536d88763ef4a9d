/*
 * r races on _decision$volatile: it moves 0 to 2 and returns without delivering, resumes through
 * fb.b_2.h when it finds 1, and throws "Already resumed" for any other value. q simply calls r.
 */
package app.continuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class h0_2 extends fb.q_2 {
    public static final AtomicIntegerFieldUpdater m = AtomicIntegerFieldUpdater.newUpdater(h0_2.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void q(Object result) {
        r(result);
    }

    @Override
    public final void r(Object result) {
        AtomicIntegerFieldUpdater updater;
        while (true) {
            updater = m;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                fb.b_2.h(p4.d_2.B(l), z_2.y(result));
                return;
            } else if (updater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }

    public h0_2(ea.c_2 delegate, ea.h context) {
        super(delegate, context);
    }
}
