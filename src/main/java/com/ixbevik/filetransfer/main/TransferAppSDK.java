/*
 * Entry points for the host app: start decodes an embedded Flurry key and passes it with the
 * activity to TransferControllerAds, showMainAct opens the main transfer screen and closes the
 * splash, and isNetworkConnected reports connectivity.
 */
package com.ixbevik.filetransfer.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixbevik.filetransfer.activities.MainTransferActivity;
import com.ixbevik.filetransfer.activities.TransferSplashActivity;
import com.ixbevik.filetransfer.query.SecurityUtil;

public class TransferAppSDK {

    public static void start(Activity activity) {
        // Flurry
        String idFlurry = SecurityUtil.decode(idFlurry());
        TransferControllerAds.start(activity, idFlurry);
    }

    private static String idFlurry() {
        return "N1I1RFNWRktCVDVIODhOWFdYTVE=";
    }

    public static void showMainAct(Context mContext) {
        try {
            mContext.startActivity(new Intent(mContext, MainTransferActivity.class));
            // The splash is finished only if it still holds a reference, and after the main screen
            // has been requested.
            if (TransferSplashActivity.getSplashAppActivity() != null) {
                TransferSplashActivity.getSplashAppActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no active network or when any exception occurs.
     */
    public static boolean isNetworkConnected(Activity mActivity) {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

}
