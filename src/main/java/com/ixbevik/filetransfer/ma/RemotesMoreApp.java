/*
 * Picks a random entry from QueryFlurry.listMAObject. If that entry's pkm is not installed, it
 * shows a MoreAppDialog for it; otherwise it loads and shows a full-screen ad through AdCenter
 * under "btn_ads". Each branch logs a matching event to both Firebase and Flurry through
 * FBTracking. A null activity or a null or empty list does nothing, and any exception is printed
 * and swallowed.
 */
package com.ixbevik.filetransfer.ma;

import android.app.Activity;

import com.share.apps.AdCenter;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.QueryFlurry;
import com.ixbevik.filetransfer.utils.FBTracking;

import java.util.Random;

public class RemotesMoreApp {
    /**
     * Holds the most recently created dialog and is replaced on each show.
     */
    public static MoreAppDialog mMoreAppDialog;

    public static void showMoreApp(final Activity activity) {
        try {
            if (activity != null) {
                // The size check is needed because Random.nextInt(0) throws
                // IllegalArgumentException.
                if (null != QueryFlurry.listMAObject && QueryFlurry.listMAObject.size() > 0) {
                    Random rd = new Random();
                    // Gives a value from 0 to size minus 1; for example, a size of 3 yields 0, 1
                    // or 2.
                    int indexRandom = rd.nextInt(QueryFlurry.listMAObject.size());

                    // Only the randomly picked entry is checked. If that app is installed, the ad
                    // branch runs and no other entry is tried.
                    if(!FindViewID.checkInstalled(QueryFlurry.listMAObject.get(indexRandom).getPkm(), activity)) {
                        mMoreAppDialog = new MoreAppDialog(activity, FindViewID.getIdStyle(activity, "CustomDialog"), indexRandom);
                        mMoreAppDialog.show();
                        FBTracking.LogEventFireBase(activity,"Show More App", "moreapp@admob", "More App");
                        FBTracking.LogEventFlurry(activity,"Show More App", "moreapp@admob", "More App");
                    } else {
                        AdCenter.loadAndShow(activity, "btn_ads");
                        FBTracking.LogEventFireBase(activity,"Show Ads Full", "FullScreen@admob", "FullAds");
                        FBTracking.LogEventFlurry(activity,"Show Ads Full", "FullScreen@admob", "FullAds");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
