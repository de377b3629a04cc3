package com.share.apps;

/**
 * Shows the manager's Google interstitial if it is loaded.
 */
class ShowFbInterstitialRunnable implements Runnable {
    private final AdsManager manager;

    ShowFbInterstitialRunnable(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.googleInterstitial != null && manager.googleInterstitial.isLoaded()) {
            manager.googleInterstitial.show();
        }
    }
}
