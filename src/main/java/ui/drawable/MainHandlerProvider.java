package ui.drawable;

import android.os.Handler;
import android.os.Looper;

import oa.Function0;

import pa.Lambda;

/**
 * Builds a handler that posts to the main thread for drawable animations and callbacks.
 */
public final class MainHandlerProvider extends Lambda implements Function0 {

    public static final MainHandlerProvider instance = new MainHandlerProvider(0);

    @Override
    public final Object invoke() {
        // Every call builds a new Handler on the main looper. MainHandlerHolder keeps the first
        // one.
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider(int arity) {
        super(arity);
    }
}
