/*
 * Bridges IronSource interstitial events to the app's AdsListener. Ready, opened and closed are
 * each reported under posTag, and ready also marks AdsManager as initialised. With actionInt 1 the
 * ad is shown as soon as it is ready; with any other value, such as the 0 that
 * InterstitialCallback passes, it stays loaded.
 */
package com.share.apps;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * An IronSource interstitial for posTag: reports its events to AdsManager's listener and, when
 * actionInt is 1, shows it as soon as it is ready.
 */
class InterstitialLoadListener implements InterstitialListener {
    private final AdsManager manager;
    private final int loadIndex;
    private final String posTag;
    private final int actionInt;

    InterstitialLoadListener(AdsManager manager, Activity activity, int loadIndex, String posTag, int actionInt) {
        this.manager = manager;
        this.loadIndex = loadIndex;
        this.posTag = posTag;
        this.actionInt = actionInt;
    }

    @Override
    public void onInterstitialAdReady() {
        AdsManager.setInitialized(true);
        if (AdsManager.getListener() != null) {
            AdsManager.getListener().onLoaded(posTag);
        }
        if (actionInt == 1) {
            // The show uses the placement of the unit at loadIndex in the manager's list, not
            // posTag; with loadIndex 0 it is units.get(0)'s placement.
            IronSource.showInterstitial(manager.units.get(loadIndex).getPlacement());
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        if (AdsManager.getListener() != null) {
            AdsManager.getListener().onAdOpened(posTag);
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        if (AdsManager.getListener() != null) {
            AdsManager.getListener().onDismissed(posTag);
        }
    }
}
