// Stand-in for the Adwo mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.adwo.adsdk;

import android.content.Context;
import android.view.View;

/** An empty banner view; it keeps its listener so that an event can be reported through it. */
public class AdwoAdView extends View {
    public AdListener listener;

    public AdwoAdView(Context context, String pid, boolean testMode, int refreshInterval) {
        super(context);
    }

    public static void setBannerMatchScreenWidth(boolean match) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
