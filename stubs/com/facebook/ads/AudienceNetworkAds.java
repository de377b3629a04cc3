/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), written for this build: a load reports loaded, a show reports displayed then dismissed. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
