// Stand-in for the Tencent GDT mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.qq.e.ads;

import android.app.Activity;
import android.view.View;

/** An empty banner view; it keeps its listener so that an event can be reported through it. */
public class AdView extends View {
    public AdListener listener;

    public AdView(Activity activity, AdSize size, String appId, String posId) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(AdRequest request) {
    }
}
