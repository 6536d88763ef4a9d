/*
 * Holds one shared composable wrapper that shows the Close label of ActionButtonContent id 0.
 */
package app.guide;

public abstract class DefaultButtons {
    public static final f1.e_2 closeButton = new f1.e_2(-1899878403, new ActionButtonContent(0), false);
}
