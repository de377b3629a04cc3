package com.share.transfer;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsReader {

    /**
     * The setting stored under key in the default preferences, or defValue.
     */
    public static String read(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
