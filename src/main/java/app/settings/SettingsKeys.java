package app.settings;

/**
 * Keys under which each setting is stored. The string is the stored name, so changing one stops
 * earlier saved values from being read under that key.
 */
public abstract class SettingsKeys {

    public static final e4.d_2 accentKey = new e4.d_2("accent");
    public static final e4.d_2 amoledKey = new e4.d_2("amoled");
    public static final e4.d_2 compactListKey = new e4.d_2("compact");
    public static final e4.d_2 showNumbersKey = new e4.d_2("numbers");
    public static final e4.d_2 uiScaleKey = new e4.d_2("ui_scale");
    public static final e4.d_2 aspectKey = new e4.d_2("aspect");
    public static final e4.d_2 activePlaylistKey = new e4.d_2("active_playlist");
    public static final e4.d_2 lastChannelKey = new e4.d_2("last_channel");
    public static final e4.d_2 portalUrlKey = new e4.d_2("portal_url");
    public static final e4.d_2 activatedKey = new e4.d_2("activated");

    public static final e4.d_2 deviceMacKey = new e4.d_2("device_mac");
    public static final e4.d_2 deviceKeyKey = new e4.d_2("device_key");
    public static final e4.d_2 showAdultKey = new e4.d_2("show_adult");
}
