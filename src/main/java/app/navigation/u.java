package app.navigation;

/**
 * Resumption frame for p_2.b; t stores the result and re-enters b with this frame.
 */
public final class u extends ga.c_2 {
    public Object l;
    public int m;
    public w_2 o;
    public final p_2 n;

    public u(p_2 owner, ea.c_2 completion) {
        super(completion);
        this.n = owner;
    }

    @Override
    public final Object t(Object result) {
        this.l = result;
        // sign bit tells the resumed call that it is re-entering
        this.m |= Integer.MIN_VALUE;
        return this.n.b(null, this);
    }
}
