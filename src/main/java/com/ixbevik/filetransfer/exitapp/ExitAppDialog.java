/*
 * Exit-confirmation dialog tied to an activity. onCreate removes the title, sets a layout resolved
 * by name and then, only when the activity is non-null, sizes the window, binds views and makes
 * the dialog the listener for both buttons. When the device is online a native ad area is filled,
 * either with ConfigAds' cached ad or through the Facebook exit-app loader; offline it is hidden.
 * Exit finishes the activity together with its affinity; cancel only dismisses the dialog.
 */
package com.ixbevik.filetransfer.exitapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.TransferAppSDK;
import com.ixbevik.filetransfer.query.ConfigAds;

public class ExitAppDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies the resources for name lookups and is the activity finished on exit.
     */
    private Activity mActivity;
    private Button btnCancel, btnExit;
    private LinearLayout lnNative;

    public ExitAppDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public ExitAppDialog(Activity activity, int theme) {
        super(activity, theme);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(FindViewID.getIdLayout(mActivity, "dialog_ea"));
        if (mActivity != null) {
            initWindow();
            initViews();
            initEvents();
        }
    }

    private void initWindow() {
        // Full width, height fitted to the content, centred, with a transparent background so the
        // layout's own shape shows.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initViews() {
        btnCancel = findViewById(FindViewID.findViewId(mActivity, "btn_cancel_exit_dialog"));
        btnExit = findViewById(FindViewID.findViewId(mActivity, "btn_exit_dialog"));
        lnNative = findViewById(FindViewID.findViewId(mActivity, "ln_native"));
        if (TransferAppSDK.isNetworkConnected(mActivity)) {
            lnNative.setVisibility(View.VISIBLE);
            // A non-null cached native ad from ConfigAds is reused; otherwise the Facebook
            // exit-app loader fills the container.
            if (ConfigAds.getNativeAd() != null) {
                ConfigAds.initNative(mActivity, lnNative);
            } else {
                ConfigAds.initNativeFacebookExitApp(mActivity, lnNative);
            }
        } else {
            lnNative.setVisibility(View.GONE);
        }
        Log.e("ExitAppDialog", "initViews: " + ConfigAds.getNativeAd());
    }

    private void initEvents() {
        btnExit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * The button is identified by reference equality with the bound fields.
     */
    @Override
    public void onClick(View view) {
        if (view == btnExit) {
            if (mActivity != null) {
                // Asks ConfigAds to load a native ad, with the flag true, before the dialog
                // closes.
                ConfigAds.loadAdNative(mActivity, true);
                dismiss();
                mActivity.finish();
                // finishAffinity also closes activities below this one in the task that share its
                // affinity, not only this screen.
                mActivity.finishAffinity();
            }
        } else if (view == btnCancel) {
            dismiss();
        }
    }
}
