/*
 * Handles a back press using a counter stored through QueryFlurry: it shows the more-apps screen
 * on the first back press and on every third one after that, and finishes the activity otherwise.
 */
package com.ixbevik.filetransfer.utils;

import android.app.Activity;

import com.ixbevik.filetransfer.ma.RemotesMoreApp;
import com.ixbevik.filetransfer.main.QueryFlurry;

public class ActionUtils {
    public static void numberBackVideo(Activity context) {
        int numBack = QueryFlurry.getNumberBackApp(context);
        if (numBack > 0) {
            // With stored 1 the count becomes 2 and the activity finishes; 2 becomes 3 and
            // finishes; at 3 the count resets to 1 and more apps show.
            if (numBack % 3 != 0) {
                QueryFlurry.setNumberBackApp(context, ++numBack);
                context.finish();
            } else {
                QueryFlurry.setNumberBackApp(context, 1);
                RemotesMoreApp.showMoreApp(context);
            }
        } else {
            // A count of zero or less is treated like a first press.
            QueryFlurry.setNumberBackApp(context, 1);
            RemotesMoreApp.showMoreApp(context);
        }
    }
}
