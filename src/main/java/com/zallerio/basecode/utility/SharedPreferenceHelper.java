package com.zallerio.basecode.utility;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the user's settings from the app's default preferences.
 */
public class SharedPreferenceHelper {

    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
