/* Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), written for this build: a load reports loaded, a show reports opened then closed. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in SDK: nothing to validate");
    }
}
