/*
 * The value of PlaylistEntity.source; the short PlaylistEntity constructor always picks MANUAL.
 */
package app.playlist;

public enum SourceType {
    PORTAL,
    MANUAL
}
