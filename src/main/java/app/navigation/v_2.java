package app.navigation;

public final class v_2 extends ga.c_2 {
    public w_2 l;
    public Object m;
    public int n;
    public Object p;
    public final w_2 o;

    public v_2(w_2 owner, ea.c_2 completion) {
        super(completion);
        this.o = owner;
    }

    @Override
    public final Object t(Object result) {
        this.m = result;
        // sign bit tells the resumed call that it is re-entering
        this.n |= Integer.MIN_VALUE;
        return this.o.p(null, this);
    }
}
