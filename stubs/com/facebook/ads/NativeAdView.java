/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), written for this build: a load reports loaded, a show reports displayed then dismissed. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {

    /**
     * The ad's view: its placement id as text.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return view(context, nativeAd);
    }

    static View view(Context context, Ad ad) {
        TextView view = new TextView(context);
        view.setText(ad.getPlacementId());
        return view;
    }
}
