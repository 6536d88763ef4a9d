package app.navigation;

public abstract class y_2 {
    public static final int a;

    static {
        a = 0;
        // The property value is not stored, so a stays 0 whatever it returns.
        fb.b_2.k(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
