/*
 * Small helpers for the ad layer: one wraps a named preferences file for reading through
 * SharedPrefs, the other tells a debuggable build from a release one.
 */
package com.share.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AdPrefs {

    public static SharedPrefs getPrefs(Context context, String name, int mode) {
        return new SharedPrefs(context.getSharedPreferences(name, mode));
    }

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isTestMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
