package app.continuation;

/**
 * Adds four operations to ea.c_2, two of which take onCancellation callbacks.
 */
public interface g_2 extends ea.c_2 {
    void a(Object value, oa.f_2 onCancellation);

    boolean n(Throwable cause);

    a7.l0_2 o(Object value, oa.f_2 onCancellation);

    void u(Object token);
}
