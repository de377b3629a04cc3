/*
 * Listens to IronSource banner events for one container and acts only on the load event, which
 * makes that container visible.
 */
package com.share.apps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Shows the banner's container once IronSource has loaded the banner into it.
 */
class BannerLoadListener implements BannerListener {
    private final Activity activity;
    private final ViewGroup layout;

    BannerLoadListener(Activity activity, ViewGroup layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onBannerAdLoaded() {
        // The visibility change goes through runOnUiThread because views may be touched only on
        // the UI thread, and the callback's thread is not assumed to be it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.VISIBLE);
            }
        });
    }
}
