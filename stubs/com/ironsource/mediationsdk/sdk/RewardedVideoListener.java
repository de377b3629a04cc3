/* Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), written for this build: a load reports loaded, a show reports opened then closed. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdRewarded(Placement placement);

    void onRewardedVideoAdClosed();
}
