package com.share.apps;

import android.app.Activity;

/**
 * The rewarded video of AdCenter's reward ads, reported to AdCenter's reward listener when one is
 * set.
 */
class RewardedVideoListenerAlt extends RewardedVideoCallback {

    RewardedVideoListenerAlt(AdsManager manager, Activity activity, String placementTag) {
        super(manager, placementTag);
    }

    @Override
    AdsListener listener() {
        return AdCenter.rewardListener != null ? AdCenter.rewardListener : AdsManager.getListener();
    }
}
