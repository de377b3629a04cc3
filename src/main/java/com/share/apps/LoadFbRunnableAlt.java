package com.share.apps;

import android.app.Activity;

/**
 * Loads the manager's Google interstitial like LoadFbRunnable, and leaves it for a later show.
 */
class LoadFbRunnableAlt extends LoadFbRunnable {

    LoadFbRunnableAlt(AdsManager manager, Activity activity, String pid, String posTag, int index) {
        super(manager, activity, pid, posTag, index);
    }

    @Override
    void onLoaded() {
    }
}
