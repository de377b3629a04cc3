/*
 * Wraps one key-value pair as an event parameter and passes it with the event type to FB, as a
 * Bundle for logEvent or as a HashMap for logEventFlurry.
 */
package com.ixbevik.filetransfer.utils;

import android.app.Activity;
import android.os.Bundle;

import com.share.apps.FB;

import java.util.HashMap;
import java.util.Map;

public class FBTracking {

    public static void LogEventFireBase(Activity activity, String typeEvent, String where, String val){
        Bundle mBundle=new Bundle();
        // Each call sends exactly one parameter; where is the key and val the value.
        mBundle.putString(where,val);
        FB.logEvent(activity,mBundle, typeEvent);
    }

    public static void LogEventFlurry(Activity activity, String typeEvent, String where, String val){
        Map<String, String> mListParam = new HashMap<String, String>();
        mListParam.put(where, val);
        FB.logEventFlurry(activity, typeEvent, mListParam);
    }
}
