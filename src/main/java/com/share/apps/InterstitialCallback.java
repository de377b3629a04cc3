package com.share.apps;

import android.app.Activity;

/**
 * The IronSource interstitial that AdsManager loads for its current unit, reported under that
 * unit's placement and not shown on load.
 */
class InterstitialCallback extends InterstitialLoadListener {

    InterstitialCallback(AdsManager manager, Activity activity) {
        super(manager, activity, AdsManager.getIndex(manager), AdsManager.currentUnit.getPlacement(), 0);
    }
}
