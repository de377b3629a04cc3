package com.share.apps;

/**
 * What AdCenter.init reports: onFinish with status 1 once the ad settings are read, 0 when they
 * are not; onScreenCreated and onScreenStart for each activity of the app.
 */
public interface RequestListener {
    void onUpdate(boolean isUpdate);

    void onFinish(int status, String message);

    void onScreenCreated(Object object);

    void onScreenStart(Object object);
}
