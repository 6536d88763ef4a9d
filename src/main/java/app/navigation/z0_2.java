/*
 * Two-way strategy chosen by a. Code 0 wraps START directly and prints as Eagerly. Any other code
 * builds its f_2 from b4.e_2 with the scope and prints as Lazily.
 */
package app.navigation;

public final class z0_2 implements y0_2 {
    public final int a;

    public z0_2(int i) {
        this.a = i;
    }

    @Override
    public final f_2 a(eb.z_2 scope) {
        switch (this.a) {
            case 0:
                return new b4.u(2, v0_2.START);
            default:
                return new b4.u(new b4.e_2(7, null, scope));
        }
    }

    @Override
    public final String toString() {
        switch (this.a) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
