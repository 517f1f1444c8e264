// Stand-in for the Youmi mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

/** An empty banner view; it keeps its listener so that an event can be reported through it. */
public class AdView extends View {
    public AdViewListener listener;

    public AdView(Context context, AdSize size) {
        super(context);
    }

    public void setAdListener(AdViewListener listener) {
        this.listener = listener;
    }
}
