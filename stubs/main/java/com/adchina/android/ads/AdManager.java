// Stand-in for the AdChina mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.adchina.android.ads;

public class AdManager {
    public static void setEnableLbs(boolean enable) {
    }

    public static void setAnimation(boolean enable) {
    }

    public static void setLogMode(boolean enable) {
    }
}
