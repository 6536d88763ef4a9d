/*
 * Holds one shared DaoConstantsCompanion instance, created when the class initializes.
 */
package app.playlist;

public abstract class DaoConstants {

    public static final DaoConstantsCompanion shared = new DaoConstantsCompanion();
}
