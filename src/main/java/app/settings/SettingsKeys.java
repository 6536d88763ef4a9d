/*
 * Declares the typed DataStore preference keys for the app's settings, shared by the writer
 * lambdas in this package.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class SettingsKeys {

    /**
     * The string names identify entries in the stored file, so renaming one leaves any value saved
     * under the old name unread.
     */
    public static final Preferences.Key<String> accentKey = PreferencesKeys.stringKey("accent");
    public static final Preferences.Key<Boolean> amoledKey = PreferencesKeys.booleanKey("amoled");
    public static final Preferences.Key<Boolean> compactListKey = PreferencesKeys.booleanKey("compact");
    public static final Preferences.Key<Boolean> showNumbersKey = PreferencesKeys.booleanKey("numbers");
    /**
     * Typed as Float; FloatSettingWriter writes a float scale under this key, so the two types
     * must stay in step.
     */
    public static final Preferences.Key<Float> uiScaleKey = PreferencesKeys.floatKey("ui_scale");
    public static final Preferences.Key<String> aspectKey = PreferencesKeys.stringKey("aspect");
    public static final Preferences.Key<Long> activePlaylistKey = PreferencesKeys.longKey("active_playlist");
    public static final Preferences.Key<Long> lastChannelKey = PreferencesKeys.longKey("last_channel");
    public static final Preferences.Key<String> portalUrlKey = PreferencesKeys.stringKey("portal_url");
    public static final Preferences.Key<Boolean> activatedKey = PreferencesKeys.booleanKey("activated");

    public static final Preferences.Key<String> deviceMacKey = PreferencesKeys.stringKey("device_mac");
    public static final Preferences.Key<String> deviceKeyKey = PreferencesKeys.stringKey("device_key");
    public static final Preferences.Key<Boolean> showAdultKey = PreferencesKeys.booleanKey("show_adult");
}
