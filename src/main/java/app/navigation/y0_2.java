/*
 * One-method strategy that produces an f_2 from the given scope.
 */
package app.navigation;

public interface y0_2 {
    f_2 a(eb.z_2 scope);
}
