package com.cydelor.zclient.lync.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's saved settings, such as the chosen language.
 */
public final class SpUtil {
    public static final String SP_NAME = "lync_settings";

    private static SpUtil instance;
    private static SharedPreferences preferences;

    private SpUtil() {
    }

    /**
     * Binds the settings of this context's application; call it before the static reads.
     */
    public static SpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtil();
        }
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * The saved value, or "" when the key is unset.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }
}
