package com.share.apps;

/**
 * Ad events, each for the param (the ad's place in the app) that asked for the ad.
 */
public interface AdsListener {
    void onError(String param, String message);

    void onLoaded(String param);

    void onStartLoad(String param);

    void onDismissed(String param);

    void onAdOpened(String param);
}
