/*
 * Splash screen that shows its layout, publishes itself in a static field and then chooses the
 * next step. If TransferControllerAds.isBuy(this, "a") is false, TransferAppSDK.start runs;
 * otherwise TransferAppSDK.showMainAct opens the main screen directly. The other public methods
 * pass ad setup to ConfigAds and more-app promotion to RemotesMoreApp and ActionMoreApp. Some of
 * them use MainTransferActivity's static instance instead of this one, so they depend on the main
 * screen being alive.
 */
package com.ixbevik.filetransfer.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixbevik.filetransfer.ma.ActionMoreApp;
import com.ixbevik.filetransfer.ma.RemotesMoreApp;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.TransferAppSDK;
import com.ixbevik.filetransfer.main.TransferControllerAds;
import com.ixbevik.filetransfer.query.ConfigAds;

public class TransferSplashActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy; initNativeBannerFragment reads it because that
     * method is static.
     */
    public static TransferSplashActivity splashAppActivity;

    public static TransferSplashActivity getSplashAppActivity() {
        return splashAppActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FindViewID.getIdLayout(this, "activity_spl"));
        splashAppActivity = this;
        if (!TransferControllerAds.isBuy(this, "a")) {
            TransferAppSDK.start(this);
        } else {
            TransferAppSDK.showMainAct(this);
        }
    }


    public void initNativeBanner() {
        ConfigAds.initNativeBanner(this);
        ConfigAds.initBannerNormal(this);

    }

    public void initNative() {
        ConfigAds.initNative(this);

    }

    /**
     * Does nothing when no splash instance is alive, for example after onDestroy.
     */
    public static void initNativeBannerFragment(View view) {
        if (getSplashAppActivity() != null) {
            ConfigAds.initNativeBannerView(getSplashAppActivity(), view);
        }
    }

    /**
     * Binds the banner to MainTransferActivity's static instance, which is null unless the main
     * screen is alive; the view argument is passed through unchanged.
     */
    public void initBanner(View view) {
        ConfigAds.initBannerView(MainTransferActivity.getMainAppActivity(), view);
    }

    public void initRemoveAds(View view) {
        // The image is looked up in this activity's layout, not in the view argument. It is hidden
        // when isBuy returns true for "a".
        ImageView imgRemove = findViewById(FindViewID.findViewId(this, "img_remove_ads"));
        if (TransferControllerAds.isBuy(this, "a")) {
            imgRemove.setVisibility(View.GONE);
        } else {
            imgRemove.setVisibility(View.VISIBLE);
        }
    }

    public void funcShowAds(View view) {
        TransferControllerAds.loadAndRunads(MainTransferActivity.getMainAppActivity(), "btn_ads");
    }

    public void funcMA(View view) {
        RemotesMoreApp.showMoreApp(this);
    }

    /**
     * Calls each ad initializer with null views. It then fills the bottom more-app card from this
     * activity's own views.
     */
    public void demo() {
        initBanner(null);
        initNative();
        initNativeBanner();
        initNativeBannerFragment(null);
        ActionMoreApp.showMoreAppBottom(this);
    }

    @Override
    protected void onDestroy() {
        splashAppActivity = null;
        super.onDestroy();
    }
}
