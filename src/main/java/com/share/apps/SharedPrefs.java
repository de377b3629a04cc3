package com.share.apps;

import android.content.SharedPreferences;

/**
 * The ad layer's read access to a preferences file.
 */
public class SharedPrefs {
    private final SharedPreferences preferences;

    SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
