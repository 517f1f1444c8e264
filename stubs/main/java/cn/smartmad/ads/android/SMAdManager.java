// Stand-in for the SmartMad mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package cn.smartmad.ads.android;

import android.content.Context;

public class SMAdManager {
    public static void setApplicationId(Context context, String appId) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAdRefreshInterval(int seconds) {
    }
}
