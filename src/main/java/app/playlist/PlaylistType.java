/*
 * The required, non-null value of PlaylistEntity.type, which equals compares with ==.
 */
package app.playlist;

public enum PlaylistType {
    M3U,
    XTREAM
}
