package app.continuation;

/**
 * Holds the shared hb.e_2.l instance; loading this class also initializes a2_2.
 */
public abstract class k0_2 {
    public static final hb.e_2 a = hb.e_2.l;

    static {
        // Reading the field forces a2_2 to be initialized
        int ignored = a2_2.k;
    }
}
