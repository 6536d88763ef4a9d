package ui.drawable;

import aa.LazyThreadSafetyMode;

/**
 * Lazily creates a main-thread Handler used to forward drawable callbacks.
 */
public abstract class MainHandlerHolder {

    /**
     * Lazy holder of the handler tied to the main looper used for dispatching drawable callbacks.
     */
    public static final Object mainHandler;

    static {
        // Mode NONE adds no locking, so the first access should not race across threads.
        mainHandler = aa.a_2.c(LazyThreadSafetyMode.NONE, MainHandlerProvider.instance);
    }
}
