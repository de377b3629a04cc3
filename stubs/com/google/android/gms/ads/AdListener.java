/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: a load reports loaded, a show reports opened then closed. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
