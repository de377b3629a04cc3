/*
 * Fetches remote settings through Flurry Config and, once they are activated, turns encoded JSON
 * payloads into an update record and a list of promoted apps held in static lists, then stores ad
 * unit IDs in the app's private preferences. funcQueryFlurry resets two flags, registers a
 * listener and starts the fetch; activation completion runs initData once per call, guarded by
 * isCheckQuery. The public getters and setters each read or write one key in the same
 * package-named preferences file, so IDs written by initData are what later callers get back.
 */
package com.ixbevik.filetransfer.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;
import com.share.apps.AdCenter;
import com.ixbevik.filetransfer.ma.MoreAppObject;
import com.ixbevik.filetransfer.query.SecurityUtil;
import com.ixbevik.filetransfer.ua.UpdatedObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryFlurry {
    public static String TAG = QueryFlurry.class.getName();
    /**
     * Filled by initData from the "apps" array, one entry per element in array order; nothing in
     * this class clears it, so each successful parse appends.
     */
    public static ArrayList<MoreAppObject> listMAObject = new ArrayList<>();
    /**
     * Gains one entry each time the "update" payload parses with all six fields.
     */
    public static ArrayList<UpdatedObject> mListUpdateVersion = new ArrayList<>();
    /**
     * Reset by funcQueryFlurry and set after the first activation callback, so initData runs at
     * most once per fetch even if activation completes again.
     */
    private static boolean isCheckQuery;
    /**
     * Reset by funcQueryFlurry and set to true by the first fetch error that follows.
     */
    private static boolean isCheckChangeScreen;

    /**
     * Preference keys; each setter and getter below works on exactly one of them, so a pair must
     * use the same constant to see each other's value.
     */
    private static final String ID_NATIVE_BANNER_FB = "ID_NATIVE_BANNER_FB";
    private static final String ID_NATIVE_BANNER_ADMOB = "ID_NATIVE_BANNER_ADMOB";
    private static final String ID_NATIVE_FB = "ID_NATIV E_FB";
    private static final String ID_BANNER_FB = "ID_BANNER_FB";
    private static final String ID_NATIVE_ADMOB = "ID_NATIVE_ADS";
    private static final String ID_BANNER_ADMOB = "ID_BANNER_ADMOB";
    private static final String NUMBER_BACK_APP = "NUMBER_BACK_APP";
    private static final String NUMBER_BACK_FILE = "NUMBER_BACK_FILE";
    private static final String CHECK_FB = "CHECK_FB";
    private static final String TYPE_FAN_BANNER = "TYPE_FAN_BANNER";
    private static final String TYPE_FAN_NATIVE = "TYPE_FAN_NATIVE";

    /**
     * The listener is registered before fetchConfig is called, so the callbacks of this fetch
     * reach it and share the static flags above.
     */
    static void funcQueryFlurry(Activity mActivity) {
        try {
            isCheckQuery = false;
            isCheckChangeScreen = false;
            FlurryConfig mFlurryConfig = FlurryConfig.getInstance();
            mFlurryConfig.registerListener(new FlurryConfigListener() {
                @Override
                public void onFetchSuccess() {
                    // Activation makes the fetched values current; onActivateComplete fires after
                    // it, and only there is the data read.
                    mFlurryConfig.activateConfig();
                    Log.e("TAGGGGG", "onFetchSuccess");
                }

                @Override
                public void onFetchNoChange() {

                }

                @Override
                public void onFetchError(boolean b) {
                    Log.e("TAGGGGG", "onFetchError");
                    if (!isCheckChangeScreen) {
                        isCheckChangeScreen = true;
                    }
                }

                @Override
                public void onActivateComplete(boolean b) {
                    Log.e("TAGGGGG", "onActivateComplete");
                    if (!isCheckQuery) {
                        // initData catches its own exceptions, so the flag below is set even when
                        // parsing fails and a later activation in the same round does not retry.
                        initData(mFlurryConfig, mActivity);
                        isCheckQuery = true;
                    }
                }
        });
        // Results arrive through the listener callbacks above, not as a return value.
        mFlurryConfig.fetchConfig();
    } catch(
    Exception ex)

    {
        Log.e("TAGGGGG", "Exception__total: " + ex.getMessage());
        ex.printStackTrace();
    }

}

    /**
     * All sections run in one try block in fixed order, so the first failure skips every later
     * section while earlier results stay; for example a missing "force" key throws a
     * JSONException, leaving the more-apps list and all ad IDs untouched for this run.
     */
    private static void initData(FlurryConfig mFlurryConfig, Activity mActivity) {
        try {
            // Update data
            String strQueryUpdateFlurry = mFlurryConfig.getString("update", "");
            // Each payload is decoded by SecurityUtil before it is parsed as JSON; getString,
            // getInt and getBoolean throw when a key is absent or of the wrong type.
            String strDecodeUpdateFlurry = SecurityUtil.decode(strQueryUpdateFlurry);
            JSONObject jsonObject = new JSONObject(strDecodeUpdateFlurry);
            UpdatedObject updateAppObject = new UpdatedObject();
            updateAppObject.setTitle(jsonObject.getString("title"));
            updateAppObject.setDes(jsonObject.getString("des"));
            updateAppObject.setStatus(jsonObject.getInt("status"));
            updateAppObject.setUrl(jsonObject.getString("url"));
            updateAppObject.setForce(jsonObject.getBoolean("force"));
            updateAppObject.setVersionCode(jsonObject.getInt("version_code"));
            // Added only after every field has been read, so a partly valid record is never
            // listed.
            mListUpdateVersion.add(updateAppObject);
            // More apps data
            String strQueryFlurry = mFlurryConfig.getString("ma", "-1");
            String strDecodeFlurry = SecurityUtil.decode(strQueryFlurry);
            JSONObject object = new JSONObject(strDecodeFlurry);
            // The payload must be an object holding an "apps" array; anything else throws here.
            JSONArray jsArray = object.getJSONArray("apps");
            int size = jsArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject mObject = jsArray.getJSONObject(i);
                // Priority arrives as a string and goes through Integer.parseInt, so
                // "priority":"2" gives 2 while "high" throws NumberFormatException, ending
                // initData with the apps before it already added.
                MoreAppObject moreAppObject = new MoreAppObject(mObject.getString("pkm"), mObject.getString("icon"),
                        mObject.getString("des"), mObject.getString("cover"), mObject.getString("title"),
                        Integer.parseInt(mObject.getString("priority")), mObject.getString("numberRate"),
                        mObject.getString("totalDownload"));
                listMAObject.add(moreAppObject);
            }
            // Native ads setup
            String nativeId = AdCenter.getID("Native", "run_app", mActivity);
            JSONObject jsObtNative = new JSONObject(nativeId);
            JSONArray jsonNative = jsObtNative.getJSONArray("ads");
            for (int j = 0; j < jsonNative.length(); j++) {
                JSONObject jsonGetIDNative = jsonNative.getJSONObject(j);
                if (jsonGetIDNative.getString("type").equals("fb")) {
                    setIdNativeFacebook(mActivity, jsonGetIDNative.getString("id"));
                    // Stores the type string itself, which is "fb" on this branch, so
                    // getEnableNativeFAN returns "fb" after this and "1" if no fb entry was ever
                    // stored.
                    setEnableNativeFAN(mActivity, jsonGetIDNative.getString("type"));
                } else if (jsonGetIDNative.getString("type").equals("admob")) {
                    setIdNativeAdMob(mActivity, jsonGetIDNative.getString("id"));
                }
            }
            // Banner ads setup
            String bannerId = AdCenter.getID("Banner", "run_app", mActivity);
            JSONObject jsObtBanner = new JSONObject(bannerId);
            JSONArray jsonBanner = jsObtBanner.getJSONArray("ads");
            for (int j = 0; j < jsonBanner.length(); j++) {
                JSONObject jsonGetIDBanner = jsonBanner.getJSONObject(j);
                if (jsonGetIDBanner.getString("type").equals("fb")) {
                    setIdBannerFacebook(mActivity, jsonGetIDBanner.getString("id"));
                    // Stores "fb" under the banner type key, replacing the "1" default that
                    // getEnableBannerFAN returns otherwise.
                    setEnableBannerFAN(mActivity, jsonGetIDBanner.getString("type"));
                } else if (jsonGetIDBanner.getString("type").equals("admob")) {
                    setIdBannerAdMob(mActivity, jsonGetIDBanner.getString("id"));
                }
            }
            // Native banner data
            String strDecodeNB = SecurityUtil.decode(mFlurryConfig.getString("nb", "1"));
            JSONObject jONB = new JSONObject(strDecodeNB);
            setIdNativeBannerFacebook(mActivity, jONB.getString("id"));
            Log.e("TAGGGGG", "jONB: "+jONB.getString("id"));
        } catch (Exception ex) {
            // Any failure in a section lands here and is only logged; nothing is rolled back.
            Log.e("TAGGGGG", "Exception_onActivateComplete: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    private static void setIdBannerFacebook(Activity mActivity, String idAds) {
        // The file is named after the package and private to the app. apply updates memory at
        // once and writes to disk in the background.
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID_BANNER_FB, idAds);
        editor.apply();
    }

    /**
     * Each setter opens the package-named preferences file, writes one key and applies it,
     * overwriting any earlier value.
     */
    private static void setIdNativeFacebook(Activity mActivity, String idAds) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID_NATIVE_FB, idAds);
        editor.apply();
    }

    private static void setIdNativeBannerFacebook(Activity mActivity, String idAds) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID_NATIVE_BANNER_FB, idAds);
        editor.apply();
    }

    /**
     * Writes the key read by getIdNativeBannerAdMob.
     */
    private static void setIdNativeBannerAdMob(Activity mActivity, String idAds) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID_NATIVE_BANNER_ADMOB, idAds);
        editor.apply();
    }

    /**
     * Writes the key read by getEnableFB.
     */
    private static void setEnableFB(Activity mActivity, String idAds) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(CHECK_FB, idAds);
        editor.apply();
    }

    private static void setIdNativeAdMob(Activity mActivity, String idAds) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID_NATIVE_ADMOB, idAds);
        editor.apply();
    }

    private static void setIdBannerAdMob(Activity mActivity, String idAds) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID_BANNER_ADMOB, idAds);
        editor.apply();
    }

    /**
     * Each ID getter returns an empty string until its key has been written, for example before
     * the first successful initData.
     */
    public static String getIdBannerFB(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_BANNER_FB, "");
    }

    public static String getIdNativeFB(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_NATIVE_FB, "");
    }

    public static String getIdNativeBannerFB(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_NATIVE_BANNER_FB, "");
    }

    public static String getIdNativeBannerAdMob(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_NATIVE_BANNER_ADMOB, "");
    }

    public static String getEnableFB(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(CHECK_FB, "");
    }

    public static String getIdBannerAdMob(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_BANNER_ADMOB, "");
    }

    public static String getIdNativeAdMob(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(ID_NATIVE_ADMOB, "");
    }

    /**
     * Stores the counter read by getNumberBackApp; callers decide its meaning.
     */
    public static void setNumberBackApp(Activity mActivity, int numberBack) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(NUMBER_BACK_APP, numberBack);
        editor.apply();
    }

    public static int getNumberBackApp(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0 until a value has been stored, so the first back shows more-apps.
        return pref.getInt(NUMBER_BACK_APP, 0);
    }

    public static void setNumberBackFile(Activity mActivity, int numberBack) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(NUMBER_BACK_FILE, numberBack);
        editor.apply();
    }

    /**
     * Defaults to 1, unlike the app counter's 0, when nothing has been stored yet.
     */
    public static int getNumberBackFile(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getInt(NUMBER_BACK_FILE, 1);
    }

    public static void setEnableBannerFAN(Activity mActivity, String typeFAN) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(TYPE_FAN_BANNER, typeFAN);
        editor.apply();
    }

    /**
     * Returns "1" until initData stores "fb" after finding a Facebook banner entry.
     */
    public static String getEnableBannerFAN(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(TYPE_FAN_BANNER, "1");
    }

    public static void setEnableNativeFAN(Activity mActivity, String typeFAN) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(TYPE_FAN_NATIVE, typeFAN);
        editor.apply();
    }

    /**
     * Returns "1" until initData stores "fb" after finding a Facebook native entry.
     */
    public static String getEnableNativeFAN(Activity mActivity) {
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        return pref.getString(TYPE_FAN_NATIVE, "1");
    }
}
