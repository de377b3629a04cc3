/*
 * Forwards the events of one Audience Network interstitial to the listener that AdsManager hands
 * out, each named by the unit's placement. Subclasses reuse manager, unit and activity to add
 * behaviour on load.
 */
package com.share.apps;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * An Audience Network interstitial for unit: reports its events under the unit's placement.
 */
class FbAdListener implements InterstitialAdListener {
    final AdsManager manager;
    final AdUnit unit;
    final Activity activity;

    FbAdListener(AdsManager manager, AdUnit unit, Activity activity) {
        this.manager = manager;
        this.unit = unit;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The load is recorded in AdsManager's shared static flag before the listener is told, so
        // the flag is set even when no listener is registered.
        AdsManager.loaded = true;
        if (AdsManager.getListener() != null) {
            AdsManager.getListener().onLoaded(unit.getPlacement());
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (AdsManager.getListener() != null) {
            AdsManager.getListener().onAdOpened(unit.getPlacement());
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (AdsManager.getListener() != null) {
            AdsManager.getListener().onDismissed(unit.getPlacement());
        }
    }
}
