package com.share.apps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The ad layer's entry point. It reads the ad settings that ship with the app (assets/ads.json:
 * whether IronSource mediates, and per format and param the {"ads":[{"type","id"}]} list),
 * follows the app's activities for the caller, and hands each ad request to AdsManager. A request
 * that AdsManager cannot take is reported through the listener's onError, so the app goes on
 * without that ad.
 */
public class AdCenter {
    public static boolean resumed;
    public static AdsListener rewardListener;
    public static ArrayList<AdUnit> rewardAds = new ArrayList<>();
    private static AdsListener listener;
    private static JSONObject settings = new JSONObject();
    private static boolean enabled = true;
    private static final int LOAD = 0, SHOW = 1, LOAD_AND_SHOW = 2;

    /**
     * Starts Flurry with key, follows the activities, and reads the ad settings. onFinish comes on
     * the main thread: 1 once the settings are read, 0 with the reason when they are not.
     */
    public static void init(Context context, String key, int timeoutSeconds, final RequestListener requestListener) {
        FlurryAgent.init(context, key);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                requestListener.onScreenCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                requestListener.onScreenStart(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = true;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        int status = 1;
        String message = "ad settings read";
        try (InputStream in = context.getAssets().open("ads.json")) {
            settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            status = 0;
            message = "ad settings not read: " + e.getMessage();
        }
        final int finalStatus = status;
        final String finalMessage = message;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                requestListener.onFinish(finalStatus, finalMessage);
            }
        });
    }

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void setEnableAds(boolean enable) {
        enabled = enable;
    }

    public static boolean isIron(Context context) {
        return settings.optBoolean("isIron");
    }

    /**
     * The {"ads":[…]} list of format ("Interstitial", "Native", "Banner") for param, as JSON text,
     * or "" when the settings have none.
     */
    public static String getID(String format, String param, Activity activity) {
        JSONObject params = settings.optJSONObject(format);
        return params == null ? "" : params.optString(param);
    }

    public static void loadAds(Activity activity, String param) {
        request(activity, param, LOAD);
    }

    public static void showAds(Activity activity, String param) {
        request(activity, param, SHOW);
    }

    public static void loadAndShow(Activity activity, String param) {
        request(activity, param, LOAD_AND_SHOW);
    }

    public static void showBanner(String name, Activity activity, String containerName, AdsListener bannerListener) {
        int id = activity.getResources().getIdentifier(containerName, "id", activity.getPackageName());
        showBanner(name, activity, activity.findViewById(id), bannerListener);
    }

    public static void showBanner(String name, Activity activity, ViewGroup layout, AdsListener bannerListener) {
        if (!enabled) {
            return;
        }
        try {
            AdsManager.showBanner(activity, layout);
        } catch (LinkageError e) {
            reportError(bannerListener, name, e);
        }
    }

    private static void request(Activity activity, String param, int action) {
        if (!enabled) {
            return;
        }
        try {
            AdsManager manager = new AdsManager(units(param), activity, listener);
            if (action == LOAD) {
                manager.loadAdAt(0, activity, false, param);
            } else if (action == SHOW) {
                manager.showAds(0, activity, param);
            } else {
                manager.showAdByIndex(activity, 0, param);
            }
        } catch (LinkageError e) {
            reportError(listener, param, e);
        }
    }

    /**
     * AdsManager's class cannot initialise while its string table is empty, as it is in this
     * build: the request is given up and reported.
     */
    private static void reportError(AdsListener adsListener, String param, LinkageError e) {
        Utils.logMessage("AdsManager unavailable for " + param + ": " + e, true);
        if (adsListener != null) {
            adsListener.onError(param, "AdsManager unavailable: " + e);
        }
    }

    private static ArrayList<AdUnit> units(String param) {
        ArrayList<AdUnit> units = new ArrayList<>();
        try {
            JSONArray ads = new JSONObject(getID("Interstitial", param, null)).getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                AdUnit unit = new AdUnit(ads.getJSONObject(i).getString("type"), ads.getJSONObject(i).getString("id"), i, 5000);
                unit.setPlacement(param);
                units.add(unit);
            }
        } catch (JSONException e) {
            Utils.logMessage("no ad units for " + param, true);
        }
        return units;
    }
}
