package com.share.apps;

import android.app.Activity;

import com.facebook.ads.Ad;

/**
 * The Audience Network interstitial of the unit at index, shown as soon as it is loaded.
 */
class FbInterstitialListener extends FbAdListener {

    FbInterstitialListener(AdsManager manager, int index, Activity activity) {
        super(manager, manager.units.get(index), activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        manager.showLoadedAd(activity, unit.getPlacement());
    }
}
