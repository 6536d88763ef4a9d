package app.navigation;

public abstract class y_2 {
    public static final int a;

    static {
        // The property value is stored in a.
        a = fb.b_2.k(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
