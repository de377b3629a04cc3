/*
 * Builds a fresh Google InterstitialAd on the manager, wires its load, open and close events to
 * AdsManager's listener under posTag, and starts loading. onLoaded decides what happens once it
 * loads: here it shows the ad at once, LoadFbRunnableAlt overrides it to do nothing, and
 * ShowFbInterstitialRunnable can show the ad later from the same field.
 */
package com.share.apps;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the manager's Google interstitial for pid, reports its events under posTag, and shows it
 * once loaded.
 */
class LoadFbRunnable implements Runnable {
    final AdsManager manager;
    private final Activity activity;
    private final String pid;
    private final String posTag;

    LoadFbRunnable(AdsManager manager, Activity activity, String pid, String posTag, int index) {
        this.manager = manager;
        this.activity = activity;
        this.pid = pid;
        this.posTag = posTag;
    }

    @Override
    public void run() {
        // The ad is stored in the manager's shared field, which replaces any earlier one there;
        // that field is how ShowFbInterstitialRunnable later finds it.
        manager.googleInterstitial = new InterstitialAd(activity);
        manager.googleInterstitial.setAdUnitId(pid);
        manager.googleInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (AdsManager.getListener() != null) {
                    AdsManager.getListener().onLoaded(posTag);
                }
                // The listener hears of the load first, and only then does onLoaded decide whether
                // to show.
                onLoaded();
            }

            @Override
            public void onAdOpened() {
                if (AdsManager.getListener() != null) {
                    AdsManager.getListener().onAdOpened(posTag);
                }
            }

            @Override
            public void onAdClosed() {
                if (AdsManager.getListener() != null) {
                    AdsManager.getListener().onDismissed(posTag);
                }
            }
        });
        manager.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    void onLoaded() {
        manager.googleInterstitial.show();
    }
}
