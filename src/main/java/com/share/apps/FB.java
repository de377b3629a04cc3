/*
 * Sends analytics events. Firebase takes a Bundle of parameters and Flurry takes a string map. The
 * three-value overload packs its values into a Bundle under fixed keys and then goes the Firebase
 * way.
 */
package com.share.apps;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Analytics events, to Firebase and to Flurry.
 */
public class FB {

    public static void logEvent(Activity activity, Bundle bundle, String name) {
        FirebaseAnalytics.getInstance(activity).logEvent(name, bundle);
    }

    public static void logEventFlurry(Activity activity, String name, Map<String, String> params) {
        // Flurry is reached through its static agent, so activity is not needed here.
        FlurryAgent.logEvent(name, params);
    }

    /**
     * One Firebase event with the three values as its parameters.
     */
    public static void logEvent(Activity activity, String name, String value1, String value2, String value3) {
        Bundle bundle = new Bundle();
        bundle.putString("value1", value1);
        bundle.putString("value2", value2);
        bundle.putString("value3", value3);
        logEvent(activity, bundle, name);
    }
}
