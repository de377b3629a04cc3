/*
 * Runs full-screen interstitial ads around screen changes. start builds a table that maps ad
 * placement keys to activity class names, shows a full-screen "Ads Loading..." dialog and
 * initializes the ad SDK, and the SDK's callbacks then drive everything else. Per-placement state
 * lives in static StringBuilders used as sets of keys (loading, loaded, error, showing, run
 * requested, load-and-run). loadAds, runAds and loadAndRunads set that state, and clear removes it
 * when an ad errors, is dismissed or times out. When a screen whose class is in the table is
 * created, changeScreen arms its key and onScreenStart loads and runs it, while a purchase flag in
 * shared preferences turns off dialogs, banners and ad requests.
 */
package com.ixbevik.filetransfer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.facebook.ads.AdSettings;
import com.share.apps.AdCenter;
import com.share.apps.AdsListener;
import com.share.apps.RequestListener;
import com.ixbevik.filetransfer.query.ConfigAds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TransferControllerAds {
    private static final String TAG = "AdsUtil";
    /**
     * Each of these builders acts as a set of placement keys, and membership is tested with
     * indexOf. A key therefore counts as present when its text appears anywhere in the joined
     * buffer: appending "run_app" and then "param_one" gives "run_appparam_one".
     */
    private static StringBuilder adsLoaded = new StringBuilder();
    private static StringBuilder adsError = new StringBuilder();
    private static StringBuilder adsLoading = new StringBuilder();
    private static StringBuilder adsShowed = new StringBuilder();
    /**
     * Keys for which showing was requested, so onLoaded can show them as soon as their load
     * completes.
     */
    private static StringBuilder runAds = new StringBuilder();
    /**
     * Keys started through loadAndRunads. onLoaded does not show these itself, because
     * AdCenter.loadAndShow already handles display, and the timeout treats them as still pending.
     */
    private static StringBuilder loadandrunads = new StringBuilder();
    /**
     * Becomes false once the "a" purchase flag is set, and every load and show path checks it.
     */
    private static boolean isShowads = true;
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class.
     * It holds at most one pending timeout, mRunnable.
     */
    private static Handler handler = new Handler();
    private static Runnable mRunnable;
    /**
     * Set once SDK init finishes with status 1; after that, changeScreen no longer arms the
     * startup entry.
     */
    private static boolean isDataLoaded = false;
    /**
     * Startup placement key waiting to run when init completes; null when none is pending.
     */
    private static String param_startapp = null;
    /**
     * Set when the "back_ads_exit" placement reports loaded.
     */
    public static boolean isLoadedBackExitAds = false;
    /**
     * Copied from AdCenter.isIron after init. When true, loaded state survives clear and is wiped
     * all at once on dismiss, and while iron_loaded is set loadAds may load an already loaded key
     * again.
     */
    private static boolean iron = false;
    private static boolean iron_loaded = false;
    /**
     * Set by the first SDK load or error callback; the timeout runnable acts only after this is
     * true.
     */
    private static boolean isAdsLoaded = false;
    /**
     * Handoff from changeScreen, which runs when a screen is created, to onScreenStart, which
     * consumes both values and resets the flag.
     */
    private static boolean isloadAndShowAds = false;
    private static String param_current = "";
    /**
     * The single outstanding dismiss task; dismissDialog cancels it before starting a new one.
     */
    private static DismissTask mDismissTask;
    /**
     * The one shared loading dialog, replaced whenever another activity needs it.
     */
    public static Dialog mDialog;
    private static Activity mCurrentActivity;

    /**
     * Maps an index to {placement key, activity class name}; index 0 is the startup entry.
     */
    private static HashMap<Integer, String[]> listParamAds;

    /**
     * Registers a test device with the ad SDK, then initializes AdCenter with the config data. All
     * remaining wiring happens in the init callback.
     */
    private static void initAdsNetwork(final Activity context, String data) {
        try {
            Log.d(TAG, "initAdsNetwork");
            AdSettings.addTestDevice("b2f14e18-0dbb-41d7-8667-23472bc42145");
            AdCenter.init(context, data, 10, new RequestListener() {
                @Override
                public void onUpdate(boolean isUpdate) {

                }

                @Override
                public void onFinish(int status, String message) {
                    // The ads listener is installed only inside onFinish, so the ad callbacks
                    // below are wired after init reports back, following the analytics and
                    // config-loading calls.
                    QueryFlurry.funcQueryFlurry(context);
                    ConfigAds.funcLoadAds(context);
                    AdCenter.setAdListener(new AdsListener() {
                        @Override
                        public void onError(String param, String message) {
                            // An error marks the SDK as having responded, which lets the timeout
                            // act. For "run_app" the main screen opens so startup goes on without
                            // an ad. A failed background load only drops its loading mark and
                            // keeps the error mark, so a later runAds dismisses at once; a failure
                            // while showing, or while loading with a run requested, clears the key
                            // and closes the dialog.
                            Log.d(TAG, "onError " + param + ": " + message);
                            isAdsLoaded = true;
                            if (param.equals("run_app")) {
                                TransferAppSDK.showMainAct(context);
                            }
                            setAdsError(param);
                            if (isAdsShowing(param)) {
                                clear(param);
                                dismissDialog();
                            } else if (isAdsLoading(param)) {
                                if (!isRunAds(param)) {
                                    deleteAdsLoading(param);
                                } else {
                                    clear(param);
                                    dismissDialog();
                                }
                            }
                        }

                        @Override
                        public void onLoaded(String param) {
                            // The key moves from loading to loaded. If runAds asked for it and it
                            // was not started through loadAndRunads, it is shown now on whatever
                            // activity is current.
                            Log.d(TAG, "onLoaded  " + param + " run ads=" + isRunAds(param) + " " + isAdsLoading(param));
                            isAdsLoaded = true;
                            if (iron) {
                                iron_loaded = true;
                            }
                            setAdsLoaded(param);
                            deleteAdsLoading(param);
                            if (isRunAds(param) && isShowads) {
                                if (!isAdsLoadAndRun(param)) {
                                    showAds(mCurrentActivity, param);
                                }
                            }
                            if (param.equals("back_ads_exit")) {
                                isLoadedBackExitAds = true;
                            }
                        }

                        @Override
                        public void onStartLoad(String param) {
                            Log.e("", "onStartLoad " + param);
                        }

                        @Override
                        public void onDismissed(String param) {
                            // After an ad closes, all state for its key is cleared. In iron mode
                            // deleteAdsLoaded empties the whole loaded set and iron_loaded is
                            // reset, so the next loadAds starts fresh. For "run_app", the main
                            // screen opens only after the ad is dismissed.
                            Log.d(TAG, "onDismissed  " + param + " ");
                            dismissDialog();
                            clear(param);
                            if (iron) {
                                iron_loaded = false;
                                deleteAdsLoaded(param);
                            }
                            if (param.equals("run_app")) {
                                TransferAppSDK.showMainAct(context);
                            }
                        }

                        @Override
                        public void onAdOpened(String params) {
                            Log.e("", "onAdOpened " + params);

                            // The loading dialog stays for two seconds after the ad opens and is
                            // then dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                }
                            }, 2000);
                        }

                    });
                    // Read only after init, so iron is false for any call made before onFinish.
                    iron = AdCenter.isIron(context);

                    // With status 1 and ads enabled, the startup ad runs only if the activity in
                    // front is entry 0's class, the splash screen. Otherwise, or on any other
                    // status, the dialog opened by start is closed.
                    if (status == 1 && isShowads) {
                        isDataLoaded = true;
                        boolean isShowMain = false;
                        if (listParamAds != null && listParamAds.get(0) != null) {
                            String myClassStr = mCurrentActivity.getClass().getName();
                            if (myClassStr.equalsIgnoreCase(listParamAds.get(0)[1])) {
                                isShowMain = true;
                            }
                        }
                        if (param_startapp != null && isShowMain) {
                            loadAndRunads(mCurrentActivity, param_startapp);
                            // Cleared so the startup ad is requested only once per start.
                            param_startapp = null;
                        } else {
                            dismissDialog();
                        }
                    } else {
                        dismissDialog();
                    }
                }

                @Override
                public void onScreenCreated(Object object) {
                    // Tracks the newest created activity so later show calls target the screen in
                    // front, then checks whether that screen has an ad entry.
                    if (object instanceof Activity) {
                        mCurrentActivity = (Activity) object;
                        Log.d(TAG, mCurrentActivity.toString());
                    }
                    changeScreen(object);

                }

                @Override
                public void onScreenStart(Object object) {
                    if (object instanceof Activity) {
                        mCurrentActivity = (Activity) object;
                    }

                    // Consumes the key armed by changeScreen. Loading first and then marking it to
                    // run means the ad shows when the load completes, or the dialog stays up while
                    // it loads.
                    if (isloadAndShowAds && !param_current.equals("")) {
                        loadAds(mCurrentActivity, param_current);
                        runAds(mCurrentActivity, param_current);
                    }
                    isloadAndShowAds = false;
                }
            });

        } catch (Exception e) {
            Log.d(TAG, "initAdsNetwork" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Turns off the transition animation of the created activity, then looks up its class name in
     * listParamAds without regard to case. A match stores that entry's key for onScreenStart;
     * without a table or a network connection nothing is armed.
     */
    public static void changeScreen(Object object) {
        try {
            if (object instanceof Activity) {
                ((Activity) object).overridePendingTransition(0, 0);
            }
            String myClassStr = object.getClass().getName();
            if (listParamAds == null)
                return;
            if (!isNetworkAvailable(mCurrentActivity)) {
                return;
            }
            Iterator<Map.Entry<Integer, String[]>> entries = listParamAds.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<Integer, String[]> entry = entries.next();

                try {
                    if (myClassStr.equalsIgnoreCase(entry.getValue()[1])) {
                        // The startup entry is armed only before init completes and when no
                        // startup key is already pending. After start sets param_startapp to
                        // "run_app", for example, creating the splash screen returns here without
                        // arming anything.
                        if (entry.getKey() == 0) {
                            if (isDataLoaded) {
                                return;
                            }
                            if (param_startapp == null) {
                                param_startapp = listParamAds.get(0)[0];
                            } else {
                                return;
                            }
                        }
                        Log.d(TAG, " entry" + entry.getValue()[0] + " ");
                        isloadAndShowAds = true;
                        param_current = entry.getValue()[0];
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point: fills the table, reads the purchase flag, shows the loading dialog and
     * initializes the SDK. Without a network connection it opens the main screen directly and
     * never initializes ads.
     */
    public static void start(Activity activity, String data) {
        Log.d(TAG, "START");
        int iParam = 0;
        mCurrentActivity = activity;
        listParamAds = new HashMap<>();
        // Entries are numbered in insertion order through iParam, so "run_app" with the splash
        // class is index 0.
        listParamAds.put(iParam++, new String[]{"run_app", "com.ixbevik.filetransfer.activities.TransferSplashActivity"});
        listParamAds.put(iParam++, new String[]{"param_one", "com.soldelor.transfers.activity.ContentSharingActivity"});
        listParamAds.put(iParam++, new String[]{"param_two", "com.soldelor.transfers.activity.ConnectionManagerActivity"});
         listParamAds.put(iParam++, new String[]{"param_three", "com.soldelor.transfers.activity.HowtoUseActivity"});
        isShowads = !isBuy(activity, "a");


        // Reset so init status and changeScreen can arm the startup entry again.
        isDataLoaded = false;
        if (isNetworkAvailable(mCurrentActivity)) {
            if (isShowads) {
                // Entry 0 always exists here, so param_startapp becomes "run_app" unless it is
                // already set, and both branches then show the dialog.
                if (listParamAds.get(0) != null) {
                    if (param_startapp == null) {
                        param_startapp = listParamAds.get(0)[0];
                    }
                }
                if (param_startapp != null) {
                    showDialog(mCurrentActivity);
                } else {
                    if (listParamAds.get(0) != null) {
                        showDialog(mCurrentActivity);
                    }
                }
            }
            initAdsNetwork(activity, data);
        } else {
            TransferAppSDK.showMainAct(activity);
        }
    }

    /**
     * Shows the dialog, marks the key to run and as load-and-run, asks the SDK to load and show
     * it, and starts the timeout. If the key is already loading the call does nothing, so repeats
     * start no second request; with ads off or no network the key's state is cleared instead.
     */
    public static void loadAndRunads(Activity activity, String params) {
        mCurrentActivity = activity;
        if (isShowads && isNetworkAvailable(activity)) {
            if (!isAdsLoading(params)) {
                showDialog(activity);
                setRunAds(params);
                setAdsLoadAndRun(params);
                loadAndShowAds(activity, params);
                checkTimeRunning(params);
            }
        } else {
            clear(params);
            dismissDialog();
        }
    }

    /**
     * Loads and shows in one SDK call when the key is neither loaded nor loading. An already
     * loaded key is shown directly, and a loading key is left alone.
     */
    private static void loadAndShowAds(final Activity activity, String param) {
        try {
            Log.d(TAG, param + " " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + isShowads);
            if (!isAdsLoaded(param) && !isAdsLoading(param) && isShowads) {
                setAdsLoading(param);
                AdCenter.loadAndShow(activity, param);
            } else if (isAdsLoaded(param) && isShowads) {
                showAds(activity, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends only when absent, so a later delete removes the one and only occurrence.
     */
    private static void setAdsLoadAndRun(String param) {
        try {
            if (loadandrunads.indexOf(param) == -1) {
                loadandrunads.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAdsLoadAndRun(String param) {
        int index = loadandrunads.indexOf(param);
        return index != -1;
    }

    /**
     * Removes the first occurrence of the key's text: deleting "run_app" from "run_appparam_one"
     * leaves "param_one".
     */
    private static void deleteLoadAndRunAds(String param) {
        try {
            int index = loadandrunads.indexOf(param);
            if (index >= 0) {
                loadandrunads.delete(index, param.length() + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the key as requested, then picks one case. A loaded key is shown now. An errored key
     * closes the dialog and is cleared unless in iron mode. A loading key restarts the timeout and
     * keeps the dialog up. With nothing in progress, the key is cleared and the dialog closed.
     */
    public static void runAds(Activity activity, String param) {
        mCurrentActivity = activity;
        setRunAds(param);
        Log.d(TAG, "start runAds " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + activity.toString());
        if (isAdsLoaded(param) && isShowads && isNetworkAvailable(activity)) {
            Log.d(TAG, "start runAds1 " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + activity.toString());
            showAds(activity, param);
            Log.d(TAG, "runAds ok");
        } else if (isAdsError(param)) {
            if (!iron){
                clear(param);
            }
            dismissDialog();
        } else if (isAdsLoading(param) && isNetworkAvailable(activity)) {
            checkTimeRunning(param);
            if (isNetworkAvailable(activity) && isShowads) {
                Log.d(TAG, "loading now");
                showDialog(activity);
            }
        } else {
            clear(param);
            dismissDialog();
        }
    }

    public static void setBanner(Activity activity) {
        // Banners are requested only when the "a" purchase flag is unset; the second overload
        // resolves the "native_banner" view inside the given view.
        if(!isBuy(activity,"a")){
            AdCenter.showBanner("iron_banner", activity,"native_banner",null);
        }
    }
    public static void setBanner(Activity activity,View view) {
        if(!isBuy(activity,"a")){
            AdCenter.showBanner("iron_banner", activity, view.findViewById(FindViewID.findViewId(activity,"native_banner")), null);
        }
    }

    /* BILLING */

    public static boolean isBuy(Context context, String propertyName) {
        // Purchase flags are booleans in the "pref_a" preferences; a missing key reads false, so
        // ads are on by default.
        SharedPreferences pref = context.getSharedPreferences("pref_a", Context.MODE_PRIVATE); // 0 - for private mode
        return pref.getBoolean(propertyName, false);
    }

    private static void setBuy(Context context, String propertyName, boolean isBuy) {
        SharedPreferences pref = context.getSharedPreferences("pref_a", Context.MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(propertyName, isBuy);
        editor.apply();
    }

    public static void setBilling(Context context, boolean isBuy) {


        // Only a purchase is acted on: it wipes the tracking buffers, disables ads in the SDK and
        // persists the flag. Passing false changes nothing.
        if (isBuy) {
            clearAll();
            AdCenter.setEnableAds(false);
            setBuy(context, "a", isBuy);
        }
    }

    /**
     * Builds a borderless dialog covering 99% of the screen with a spinner and a label, shows it
     * on the UI thread and closes it after ten seconds. Purchased users, a finishing activity, or
     * a dialog already showing for the same activity cause an early return.
     */
    public static void showDialog(final Activity activity) {
        Log.d(TAG, "showDialog 1" + activity.isFinishing());
        try {
            if (activity != null && !activity.isFinishing()) {
                try {
                    if (isBuy(activity, "a")) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mDialog != null) {
                    // An existing dialog is replaced when it is hidden or belongs to a different
                    // activity; otherwise the one on screen is kept.
                    if (!mDialog.isShowing() || !activity.equals(mDialog.getOwnerActivity())) {
                        mDialog.cancel();
                        mDialog.dismiss();
                        mDialog = null;
                        Log.d(TAG, "showDialog remove");
                    } else {
                        return;
                    }
                }
                Log.d(TAG, "showDialog 2");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                mDialog = new Dialog(activity);
                mDialog.setOwnerActivity(activity);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                RelativeLayout rltContent = new RelativeLayout(activity);
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor("#EFF0F1")); // Changes this drawbale to use a single color instead of a gradient
                gd.setCornerRadius(10);
                gd.setStroke(2, Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rltContent.setBackground(gd);
                }
                mDialog.setContentView(rltContent);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                lp.copyFrom(mDialog.getWindow().getAttributes());
                // The cast truncates, so a 1080x2340 display gives 1069 by 2316 pixels.
                lp.width = (int) (displayMetrics.widthPixels * 0.99);
                lp.height = (int) (displayMetrics.heightPixels * 0.99);
                mDialog.getWindow().setAttributes(lp);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.getWindow().setLayout((int) (displayMetrics.widthPixels * 0.99), (int) (displayMetrics.heightPixels * 0.99));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, 150);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                ProgressBar progressBar = new ProgressBar(activity);
                // The spinner needs an id so the label can be placed BELOW it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    progressBar.setId(View.generateViewId());
                } else {
                    progressBar.setId(ViewCompat.generateViewId());
                }

                progressBar.setLayoutParams(params);
                rltContent.addView(progressBar);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.BELOW, progressBar.getId());
                TextView txtDes = new TextView(activity);
                txtDes.setText("Ads Loading...");
                txtDes.setLayoutParams(params);
                rltContent.addView(txtDes);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "showDialog 3");
                        mDialog.show();
                        // Fallback that closes the dialog after 10 seconds even if no ad callback
                        // ever arrives.
                        new CountDownTimer(10000, 1000) {

                            public void onTick(long millisUntilFinished) {

                            }

                            public void onFinish() {
                                if (mDialog != null) {
                                    TransferControllerAds.dismissDialog();
                                }
                            }
                        }.start();
                    }
                });

            }
        } catch (Exception e) {
            Log.e(TAG, "showDialog: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the dialog is showing. It cancels any previous task and starts a
     * DismissTask, whose onPostExecute closes the dialog on the main thread.
     */
    public static void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            if (mDismissTask != null) {
                if (!mDismissTask.isCancelled()) {
                    mDismissTask.cancel(true);
                }
                mDismissTask = null;
            }
            mDismissTask = new DismissTask();
            mDismissTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Does no background work; it exists only so the dismissal runs in onPostExecute on the UI
     * thread.
     */
    private static class DismissTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    Log.d(TAG, "DissmissDialog");
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    public static void showAds(final Activity activity, String param) {
        Log.d(TAG, "show ads " + param + " " + isAdsShowing(param) + " " + isShowads + " " + activity.isFinishing());
        // A key already marked showing, ads switched off, or a missing activity clears the key and
        // closes the dialog instead of showing again.
        if (isAdsShowing(param) || isShowads == false || activity == null) {
            clear(param);
            dismissDialog();
            return;
        }
        Log.d(TAG, "show ads1 " + param);
        AdCenter.showAds(activity, param);
        setAdsShowing(param);
    }

    /**
     * Starts a background load when the key is not loaded (or iron mode has a load on record), is
     * not already loading, ads are on and the network is up. The key is marked loading before the
     * SDK call so repeat calls skip it.
     */
    public static void loadAds(Activity activity, String param) {
        try {
            Log.d(TAG, "start loadAds: " + param + " " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + isShowads + " " + iron);
            if ((!isAdsLoaded(param) || (iron && iron_loaded)) && !isAdsLoading(param) && isShowads && isNetworkAvailable(activity)) {
                Log.d(TAG, "start loadAds1: " + param + " " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + isShowads);
                setAdsLoading(param);
                AdCenter.loadAds(activity, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setRunAds(String param) {
        try {
            if (runAds.indexOf(param) == -1) {
                runAds.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsLoaded(String param) {
        try {
            if (adsLoaded.indexOf(param) == -1) {
                adsLoaded.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsError(String param) {
        try {
            if (adsError.indexOf(param) == -1) {
                adsError.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsShowing(String param) {
        try {
            if (adsShowed.indexOf(param) == -1) {
                adsShowed.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsLoading(String param) {
        // Unlike the other setters this one has no try block; a null key would throw to the
        // caller.
        if (adsLoading.indexOf(param) == -1) {
            adsLoading.append(param);
        }
    }

    private static boolean isAdsLoaded(String param) {
        int index = adsLoaded.indexOf(param);
        return index != -1;
    }

    private static boolean isAdsError(String param) {
        boolean b = false;
        try {
            if (adsError.indexOf(param) != -1) {
                b = true;
            } else {
                b = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }


    private static boolean isAdsLoading(String param) {
        int index = adsLoading.indexOf(param);
        return index != -1;
    }


    private static boolean isRunAds(String param) {
        int index = runAds.indexOf(param);
        return index != -1;
    }


    /**
     * In iron mode the whole loaded set is emptied, not just this key.
     */
    private static void deleteAdsLoaded(String param) {
        try {
            if (iron) {
                adsLoaded.setLength(0);
                return;
            }
            int index = adsLoaded.indexOf(param);
            if (index >= 0) {
                adsLoaded.delete(index, param.length() + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void deleteRunAds(String param) {
        try {
            int index = runAds.indexOf(param);
            if (index >= 0) {
                runAds.delete(index, param.length() + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one timeout can be pending, so a new call cancels the previous one. The delay is 10 s,
     * or 15 s for the startup key. When it fires after the SDK has responded at least once, a key
     * still requested but not loaded, or one started through loadAndRunads, is cleared and the
     * dialog closed; for "run_app" the main screen opens too.
     */
    private static void checkTimeRunning(final String param) {
        try {
            if (handler != null && mRunnable != null) {
                handler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
            int milisecond = 10000;
            if (param_startapp != null && param.equals(param_startapp)) {
                milisecond = 15000;
            }
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mCurrentActivity != null && isAdsLoaded) {
                        if ((isRunAds(param) && !isAdsLoaded(param)) || isAdsLoadAndRun(param)) {
                            Log.d(TAG, "Timeout: " + param);
                            if (param.equals("run_app")) {
                                TransferAppSDK.showMainAct(mCurrentActivity);
                            }
                            clear(param);
                            dismissDialog();
                        }
                    }
                }
            };
            if (handler != null) {
                handler.postDelayed(mRunnable, milisecond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used on purchase. It empties the loaded, error, loading and run buffers, but leaves the
     * showing and load-and-run buffers as they are.
     */
    private static void clearAll() {
        try {
            if (adsLoaded != null) {
                adsLoaded.setLength(0);
            }
            if (adsError != null) {
                adsError.setLength(0);
            }

            if (adsLoading != null) {
                adsLoading.setLength(0);
            }
            if (runAds != null) {
                runAds.setLength(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every per-key mark. In iron mode the loaded mark is kept so a preloaded ad survives;
     * onDismissed removes it there.
     */
    public static void clear(String param) {

        if (!iron){
            deleteAdsLoaded(param);
        }
        deleteAdsError(param);
        deleteAdsLoading(param);
        deleteAdsShowing(param);
        deleteRunAds(param);
        deleteLoadAndRunAds(param);
    }


    private static void deleteAdsShowing(String param) {
        try {
            int index = adsShowed.indexOf(param);
            if (index >= 0) {
                adsShowed.delete(index, param.length() + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteAdsError(String param) {
        try {
            int index = adsError.indexOf(param);
            if (index >= 0) {
                adsError.delete(index, param.length() + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteAdsLoading(String param) {
        try {
            int index = adsLoading.indexOf(param);
            if (index >= 0) {
                adsLoading.delete(index, param.length() + index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAdsShowing(String param) {
        int index = adsShowed.indexOf(param);
        return index != -1;
    }

    public static boolean isNetworkAvailable(Context context) {

        // Returns true only when an active network reports itself connected. A null
        // ConnectivityManager or no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void setDataMoreAppObject(Activity activity, String object) {
        // Empty and "-1" payloads are ignored, so any stored value stays. Otherwise the string is
        // saved under DATA_MORE_APP in preferences named after the package, and commit writes it
        // synchronously.
        if (object.equals("") || object.equals("-1")) {
            Log.e("MoreAppData", "data more app null");
            return;
        }

        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DATA_MORE_APP", object);
        editor.commit();
    }

    public static String getDataMoreAppObject(Activity activity) {
        // Returns an empty string when nothing has been stored.
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString("DATA_MORE_APP", "");
    }

}
