/*
 * Builds, once when the class loads, a table indexed by JsonToken ordinal that holds 1 for STRING,
 * 2 for NUMBER, 3 for BOOLEAN and 4 for NULL, while every other token keeps 0.
 */
package app.xtream;

import android.util.JsonToken;

// Maps JsonToken ordinals to the case numbers of a switch over token types.
public abstract class JsonTokenMapping {
    public static final int[] $SwitchMap$android$util$JsonToken;

    static {
        int[] mapping = new int[JsonToken.values().length];
        // Each assignment has its own NoSuchFieldError catch, so a constant missing at run time
        // leaves only its slot at 0 and the remaining slots are still filled.
        try {
            mapping[JsonToken.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.BOOLEAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonToken.NULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$util$JsonToken = mapping;
    }
}
