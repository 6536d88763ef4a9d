/*
 * Coroutine body that calls o1.p_2.b on its owner and hands any Throwable from that call to
 * aa.a_2.b instead of letting it escape. i builds a fresh copy through r with the given completion
 * and scope, then runs that copy at once through t with the unit value. kind is carried into each
 * copy, but all branches of i, r and t do the same work.
 */
package app.content;

public final class LaunchCoroutine extends ga.i_2 implements oa.e_2 {
    /**
     * r sets this field on each new copy to the value it is given. t casts it to ab.w_2.
     */
    public Object scope;
    public final int kind;
    public final o1.p_2 owner;

    public LaunchCoroutine(o1.p_2 owner, ea.c_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        int kind = this.kind;
        ab.w_2 coroutineScope = (ab.w_2) p1;
        ea.c_2 completion = (ea.c_2) p2;
        // Every case calls r and then t on the copy, so i never runs t on this instance itself.
        switch (kind) {
            case 0:
                {
                    LaunchCoroutine launchCoroutine = (LaunchCoroutine) r(completion, coroutineScope);
                    aa.b0_2 unit = aa.b0_2.a;
                    launchCoroutine.t(unit);
                    return unit;
                }
            case 1:
                {
                    LaunchCoroutine launchCoroutine = (LaunchCoroutine) r(completion, coroutineScope);
                    aa.b0_2 unit = aa.b0_2.a;
                    launchCoroutine.t(unit);
                    return unit;
                }
            case 2:
                {
                    LaunchCoroutine launchCoroutine = (LaunchCoroutine) r(completion, coroutineScope);
                    aa.b0_2 unit = aa.b0_2.a;
                    launchCoroutine.t(unit);
                    return unit;
                }
            case 3:
                {
                    LaunchCoroutine launchCoroutine = (LaunchCoroutine) r(completion, coroutineScope);
                    aa.b0_2 unit = aa.b0_2.a;
                    launchCoroutine.t(unit);
                    return unit;
                }
            default:
                {
                    LaunchCoroutine launchCoroutine = (LaunchCoroutine) r(completion, coroutineScope);
                    aa.b0_2 unit = aa.b0_2.a;
                    launchCoroutine.t(unit);
                    return unit;
                }
        }
    }

    @Override
    public final ea.c_2 r(ea.c_2 completion, Object value) {
        switch (this.kind) {
            case 0:
                {
                    LaunchCoroutine coroutineImpl = new LaunchCoroutine(this.owner, completion, 0);
                    coroutineImpl.scope = value;
                    return coroutineImpl;
                }
            case 1:
                {
                    LaunchCoroutine coroutineImpl = new LaunchCoroutine(this.owner, completion, 1);
                    coroutineImpl.scope = value;
                    return coroutineImpl;
                }
            case 2:
                {
                    LaunchCoroutine coroutineImpl = new LaunchCoroutine(this.owner, completion, 2);
                    coroutineImpl.scope = value;
                    return coroutineImpl;
                }
            case 3:
                {
                    LaunchCoroutine coroutineImpl = new LaunchCoroutine(this.owner, completion, 3);
                    coroutineImpl.scope = value;
                    return coroutineImpl;
                }
            default:
                {
                    LaunchCoroutine coroutineImpl = new LaunchCoroutine(this.owner, completion, 4);
                    coroutineImpl.scope = value;
                    return coroutineImpl;
                }
        }
    }

    @Override
    public final Object t(Object obj) {
        ab.w_2 coroutineScope = (ab.w_2) this.scope;
        // e is applied to the incoming result before the owner call. It sits outside the try, so a
        // Throwable from e is not caught here.
        aa.a_2.e(obj);
        o1.p_2 owner = this.owner;
        try {
            // Any Throwable from b goes to aa.a_2.b, and the method still returns unit, so the
            // caller gets unit either way.
            o1.p_2.b(owner);
            return aa.b0_2.a;
        } catch (Throwable th) {
            aa.a_2.b(th);
            return aa.b0_2.a;
        }
    }
}
