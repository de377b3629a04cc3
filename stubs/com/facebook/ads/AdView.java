/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), written for this build: a load reports loaded, a show reports displayed then dismissed. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A banner: once loaded it shows its placement id as text.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        setText(placementId);
    }
}
