/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: a load reports loaded, a show reports opened then closed. */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }
}
