package app.navigation;

public final class z_2 extends ga.c_2 {
    public d_2 l;
    public Object m;
    public int n;
    public Object p;
    public final d_2 o;

    public z_2(d_2 owner, ea.c_2 completion) {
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
