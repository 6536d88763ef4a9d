/*
 * Holds the two shared z0_2 strategies and builds c1_2 with timeout 5000, or 0 when bit 1 of flags
 * is set.
 */
package app.navigation;

public final class x0_2 {
    public static final z0_2 a = new z0_2(0);
    public static final z0_2 b = new z0_2(1);

    public static c1_2 a(int flags) {
        long timeout;
        if ((flags & 1) != 0) {
            timeout = 0L;
        } else {
            timeout = 5000L;
        }
        return new c1_2(timeout);
    }
}
