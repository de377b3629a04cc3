/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), written for this build: a load reports loaded, a show reports displayed then dismissed. */
package com.facebook.ads;

public class AdSettings {

    /**
     * Test devices get test ads from the network; the stand-in's ads are all test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
