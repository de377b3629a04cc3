/*
 * Captures its arguments at construction so the request can run later, for example when posted to
 * a handler. run hands them to the manager's IronSource interstitial setup with action 1, the
 * value InterstitialLoadListener treats as show-on-ready.
 */
package com.share.apps;

import android.app.Activity;

/**
 * Loads the IronSource interstitial for pid and shows it once it is ready.
 */
class ShowInterstitialRunnable implements Runnable {
    private final AdsManager manager;
    private final Activity activity;
    private final String pid;
    private final String posTag;
    private final int index;

    ShowInterstitialRunnable(AdsManager manager, Activity activity, String pid, String posTag, int index) {
        this.manager = manager;
        this.activity = activity;
        this.pid = pid;
        this.posTag = posTag;
        this.index = index;
    }

    @Override
    public void run() {
        manager.initIronSourceInterstitial(activity, pid, index, 1, posTag);
    }
}
