/*
 * Passes IronSource rewarded-video events for tag to whatever listener() returns;
 * RewardedVideoListenerAlt overrides it to prefer AdCenter's reward listener. Only availability
 * turning true counts as loaded. The reward itself is not reported to the listener but recorded on
 * the manager.
 */
package com.share.apps;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * An IronSource rewarded video for tag: reports its events and marks the manager rewarded.
 */
class RewardedVideoCallback implements RewardedVideoListener {
    private final AdsManager manager;
    private final String tag;

    RewardedVideoCallback(AdsManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    AdsListener listener() {
        return AdsManager.getListener();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        if (available) {
            listener().onLoaded(tag);
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        listener().onAdOpened(tag);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement IronSource passes in is not used; only the fact of the reward is kept.
        AdsManager.setRewarded(manager, true);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        listener().onDismissed(tag);
    }
}
