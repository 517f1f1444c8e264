// Stand-in for the Youmi mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package net.youmi.android;

import android.content.Context;

public class AdManager {
    public static AdManager getInstance(Context context) {
        return new AdManager();
    }

    public void init(String appId, String appSecret, boolean test) {
    }
}
