/*
 * Main screen that inflates a layout found by name, publishes itself in a static field and wires
 * taps to other screens and ad calls. onCreate fills the content view first, then sets window
 * flags, binds views and attaches listeners. TransferControllerAds handles the ad calls, using the
 * key "btn_ads". A back press opens ExitAppDialog instead of closing the screen. The static
 * reference exists only between onCreate and onDestroy, so any caller that reads it must handle
 * null.
 */
package com.ixbevik.filetransfer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.ixbevik.filetransfer.exitapp.ExitAppDialog;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.TransferControllerAds;

/**
 * Main screen. Layouts and view ids are looked up by name at runtime through FindViewID.
 */
public class MainTransferActivity extends FragmentActivity {

    /**
     * Live instance for other classes such as TransferSplashActivity. It is set in onCreate and
     * cleared in onDestroy, so it is null before creation and after destruction.
     */
    public static MainTransferActivity mainAppActivity;
    private TextView tvShowAds, moreApp, tvRateApp;
    private SearchView searchView;
    private TextView tvRemoveAds;

    public static MainTransferActivity getMainAppActivity() {
        return mainAppActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is resolved from the name "activity_mn" at runtime. It must be set before
        // initViews, or findViewById returns null and setting the listeners fails.
        setContentView(FindViewID.getIdLayout(this, "activity_mn"));
        mainAppActivity = this;
        funcAddTestDevice();
        transparentStatusAndNavigation();
        initViews();
        initEvent();
    }

    /**
     * Drops the translucent-status flag and asks the window to draw the system bar backgrounds
     * itself. No bar colours are set here.
     */
    private void transparentStatusAndNavigation() {
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    private void initViews() {
        // Each id is resolved by name against this activity's resources.
        tvShowAds = findViewById(FindViewID.findViewId(this, "tv_show_act"));
        moreApp = findViewById(FindViewID.findViewId(this, "more_app"));
        tvRateApp = findViewById(FindViewID.findViewId(this, "rate_app"));
        tvRemoveAds = findViewById(FindViewID.findViewId(this, "tv_remove_ads"));
        // A tap on the view found as "rate_app" starts TransferThreeActivity.
        tvRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainTransferActivity.this, TransferThreeActivity.class);
                startActivity(i);
            }
        });
        // A tap here loads and runs an ad for the key "btn_ads", with this activity as host.
        tvShowAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferControllerAds.loadAndRunads(MainTransferActivity.this, "btn_ads");
            }
        });
    }

    private void showRemoveAds() {
        TransferControllerAds.loadAds(this, "btn_ads");
    }

    /**
     * Goes through the static reference rather than this, and does nothing when no main screen is
     * alive.
     */
    public void loadPramExitApp() {
        if (getMainAppActivity() != null) {
            TransferControllerAds.loadAndRunads(getMainAppActivity(), "btn_ads");
        }
    }

    private void initEvent() {
    }

    public void setAdUnitId() {
        String id = "";
        setAdUnitId(id);
    }

    public void setAdUnitId(String id) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so the default back behaviour never finishes the screen; the exit
     * dialog decides instead.
     */
    @Override
    public void onBackPressed() {
        funcExitApp();
    }

    public void funcExitApp() {
        ExitAppDialog exitAppDialog = new ExitAppDialog(this);
        exitAppDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared first so it does not keep holding a destroyed activity.
        mainAppActivity = null;
        super.onDestroy();
    }

    private void funcAddTestDevice() {
    }

}
