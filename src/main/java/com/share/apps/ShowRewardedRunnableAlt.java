/*
 * Shows the rewarded ad held by the given AdsManager and relays what happens to it. Opening and
 * closing are reported to the shared AdsManager listener under name, and earning the reward sets
 * the manager's rewarded flag. When no ad is loaded, run returns without showing anything or
 * telling the listener.
 */
package com.share.apps;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Shows the manager's loaded Google rewarded ad for name, and marks the manager rewarded when the
 * user earns the reward.
 */
class ShowRewardedRunnableAlt implements Runnable {
    private final AdsManager manager;
    private final Activity activity;
    private final String name;

    ShowRewardedRunnableAlt(AdsManager manager, Activity activity, String name) {
        this.manager = manager;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        RewardedAd rewardedAd = AdsManager.getRewardedAd(manager);
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            return;
        }
        rewardedAd.show(activity, new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // The listener is static and may be unset. Each callback reads it again when it
                // fires, so a listener set after show still hears about the ad.
                if (AdsManager.getListener() != null) {
                    AdsManager.getListener().onAdOpened(name);
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Only the reward sets the flag; closing the ad without earning it leaves the flag
                // as it was.
                AdsManager.setRewarded(manager, true);
            }

            @Override
            public void onRewardedAdClosed() {
                if (AdsManager.getListener() != null) {
                    AdsManager.getListener().onDismissed(name);
                }
            }
        });
    }
}
