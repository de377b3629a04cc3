/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), written for this build: a load reports loaded, a show reports displayed then dismissed. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
