/*
 * Commands to start or stop sharing, optionally also resetting the replay cache.
 */
package app.navigation;

public enum v0_2 {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;
}
