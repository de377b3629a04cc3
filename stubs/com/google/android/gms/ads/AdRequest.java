/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: a load reports loaded, a show reports opened then closed. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
