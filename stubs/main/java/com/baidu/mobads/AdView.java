// Stand-in for the Baidu mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/** An empty banner view; it keeps its listener so that an event can be reported through it. */
public class AdView extends View {
    public AdViewListener listener;

    public AdView(Context context) {
        super(context);
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }
}
