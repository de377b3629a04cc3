package com.share.apps;

/**
 * With a saved ad unit in the settings and no IronSource interstitial ready, shows the saved
 * unit's Google interstitial if it is loaded.
 */
class CheckConfigRunnable extends ShowFbInterstitialRunnable {

    CheckConfigRunnable(AdsManager manager) {
        super(manager);
    }
}
