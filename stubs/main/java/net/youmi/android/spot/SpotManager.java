// Stand-in for the Youmi mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {
    public static SpotManager getInstance(Context context) {
        return new SpotManager();
    }

    public void disMiss() {
    }
}
