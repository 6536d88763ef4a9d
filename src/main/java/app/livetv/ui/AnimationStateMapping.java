/*
 * Builds a static table, $EnumSwitchMapping$0, that turns ordinals of the enum
 * androidx.lifecycle.o_2 into switch case numbers: ON_STOP gives 1, ON_START gives 2, and every
 * other constant gives 0.
 */
package app.livetv.ui;

import app.settings.ViewMode;

public abstract class AnimationStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] modeMapping = new int[ViewMode.values().length];

        try {
            modeMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            modeMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            modeMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        // Each store has its own NoSuchFieldError guard, so a constant that is absent at runtime
        // leaves its slot at 0 and class initialization still completes.
        int[] eventMapping = new int[androidx.lifecycle.o_2.values().length];

        try {
            eventMapping[androidx.lifecycle.o_2.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            eventMapping[androidx.lifecycle.o_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $EnumSwitchMapping$0 = eventMapping;
    }
}
