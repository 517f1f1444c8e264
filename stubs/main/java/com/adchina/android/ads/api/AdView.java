// Stand-in for the AdChina mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.adchina.android.ads.api;

import android.app.Activity;
import android.view.View;

/** An empty banner view; it keeps its listener so that an event can be reported through it. */
public class AdView extends View {
    public AdBannerListener listener;

    public AdView(Activity activity, String adSpaceId, boolean fullScreen, boolean lock) {
        super(activity);
    }

    public void setAdRefreshTime(int seconds) {
    }

    public void setAdBannerListener(AdBannerListener listener) {
        this.listener = listener;
    }

    public void start() {
    }
}
