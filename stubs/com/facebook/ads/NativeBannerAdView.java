/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), written for this build: a load reports loaded, a show reports displayed then dismissed. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50, HEIGHT_100, HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return NativeAdView.view(context, nativeBannerAd);
    }
}
