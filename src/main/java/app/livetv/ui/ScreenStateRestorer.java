/*
 * A cleanup callback whose a() undoes the player-screen settings. It restores the activity's
 * requested orientation, calls W() on the session's j object, turns off keep-screen-on on the view
 * and clears SessionFlags.active.
 */
package app.livetv.ui;

import android.app.Activity;
import android.view.View;

import app.session.SessionFlags;

import app.tracking.x_2;

import m2.c_2;

import app.compose.applier.f0_2;

/**
 * Restores orientation and screen-on state when disposed.
 */
public final class ScreenStateRestorer implements f0_2 {
    public final Activity activity;
    public final Integer requestedOrientation;
    public final c_2 session;
    public final View view;

    public ScreenStateRestorer(Activity activity, Integer requestedOrientation, c_2 session, View view) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
        this.session = session;
        this.view = view;
    }

    @Override
    public final void a() {
        Activity currentActivity = this.activity;
        if (currentActivity != null) {
            Integer orientation = this.requestedOrientation;
            // A null saved orientation becomes -1, Android's SCREEN_ORIENTATION_UNSPECIFIED.
            currentActivity.setRequestedOrientation(orientation != null ? orientation.intValue() : -1);
        }

        c_2 currentSession = this.session;
        // A null activity or a null session skips only its own step; the view and flag steps run
        // in every case.
        if (currentSession != null) {
            ((x_2) currentSession.j).W();
        }

        this.view.setKeepScreenOn(false);
        SessionFlags.active = false;
    }
}
