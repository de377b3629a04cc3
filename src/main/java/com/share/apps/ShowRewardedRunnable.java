/*
 * Creates a Google RewardedAd for the unit's key, stores it on the manager through
 * AdsManager.setRewardedAd, and loads it with a default request. On load the listener is told
 * under the unit's placement, and then ShowRewardedRunnableAlt is run in place with the same
 * manager, activity and placement.
 */
package com.share.apps;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a Google rewarded ad for unit and shows it once loaded.
 */
class ShowRewardedRunnable implements Runnable {
    private final AdsManager manager;
    private final Activity activity;
    private final AdUnit unit;

    ShowRewardedRunnable(AdsManager manager, Activity activity, AdUnit unit) {
        this.manager = manager;
        this.activity = activity;
        this.unit = unit;
    }

    @Override
    public void run() {
        RewardedAd rewardedAd = AdsManager.setRewardedAd(manager, new RewardedAd(activity, unit.getKey()));
        // No failure callback is overridden, so a failed load tells no listener and shows nothing.
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                if (AdsManager.getListener() != null) {
                    AdsManager.getListener().onLoaded(unit.getPlacement());
                }
                new ShowRewardedRunnableAlt(manager, activity, unit.getPlacement()).run();
            }
        });
    }
}
