package com.ixbevik.filetransfer.query;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.QueryFlurry;
import com.ixbevik.filetransfer.main.TransferControllerAds;

/**
 * Facebook Audience Network native, native-banner and banner ads, with the ids and switches that
 * QueryFlurry stores from the remote config. A switch is on once the config names an "fb" entry
 * for its format. Nothing is loaded or shown once purchase flag "a" is set. A null view handed to
 * initNativeBannerView or initBannerView has no container, so that ad is skipped.
 */
public class ConfigAds {
    private static NativeAd nativeAd;

    /**
     * Preloads the native ad once the ad network is up.
     */
    public static void funcLoadAds(Activity activity) {
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity);
        }
        loadAdNative(activity, false);
    }

    /**
     * Loads a native ad, unless one is loaded already and reload is false.
     */
    public static void loadAdNative(Activity activity, boolean reload) {
        if (reload || getNativeAd() == null) {
            loadNative(activity, null);
        }
    }

    /**
     * The loaded native ad, or null while none is loaded.
     */
    public static NativeAd getNativeAd() {
        return nativeAd != null && nativeAd.isAdLoaded() ? nativeAd : null;
    }

    public static void initNative(Activity activity) {
        initNative(activity, activity.findViewById(FindViewID.findViewId(activity, "ln_native")));
    }

    /**
     * Shows the loaded native ad in layout.
     */
    public static void initNative(Activity activity, ViewGroup layout) {
        if (isAdsOn(activity) && getNativeAd() != null) {
            layout.addView(NativeAdView.render(activity, nativeAd));
        }
    }

    /**
     * Loads a native ad and shows it in layout when it arrives.
     */
    public static void initNativeFacebookExitApp(Activity activity, ViewGroup layout) {
        loadNative(activity, layout);
    }

    private static void loadNative(final Activity activity, final ViewGroup layout) {
        if (!isAdsOn(activity) || !"fb".equals(QueryFlurry.getEnableNativeFAN(activity))) {
            return;
        }
        nativeAd = new NativeAd(activity, QueryFlurry.getIdNativeFB(activity));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (layout != null) {
                    initNative(activity, layout);
                }
            }
        });
        nativeAd.loadAd();
    }

    public static void initNativeBanner(Activity activity) {
        showNativeBanner(activity, activity.findViewById(FindViewID.findViewId(activity, "native_banner")));
    }

    public static void initNativeBannerView(Activity activity, View view) {
        if (view != null) {
            showNativeBanner(activity, view.findViewById(FindViewID.findViewId(activity, "native_banner")));
        }
    }

    private static void showNativeBanner(final Activity activity, final ViewGroup layout) {
        if (!isAdsOn(activity)) {
            return;
        }
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, QueryFlurry.getIdNativeBannerFB(activity));
        nativeBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                layout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }

    public static void initBannerNormal(Activity activity) {
        showBanner(activity, activity.findViewById(FindViewID.findViewId(activity, "native_banner")));
    }

    public static void initBannerView(Activity activity, View view) {
        if (view != null) {
            showBanner(activity, view.findViewById(FindViewID.findViewId(activity, "native_banner")));
        }
    }

    private static void showBanner(Activity activity, ViewGroup layout) {
        if (!isAdsOn(activity) || !"fb".equals(QueryFlurry.getEnableBannerFAN(activity))) {
            return;
        }
        AdView adView = new AdView(activity, QueryFlurry.getIdBannerFB(activity), AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.loadAd();
    }

    private static boolean isAdsOn(Activity activity) {
        return !TransferControllerAds.isBuy(activity, "a");
    }
}
