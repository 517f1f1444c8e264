// Stand-in for the SmartMad mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package cn.smartmad.ads.android;

import android.app.Activity;
import android.view.View;

/** An empty banner view; it keeps its listener so that an event can be reported through it. */
public class SMAdBannerView extends View {
    public SMAdBannerListener listener;

    public SMAdBannerView(Activity activity, String adSpaceId, int size) {
        super(activity);
    }

    public void setSMAdBannerListener(SMAdBannerListener listener) {
        this.listener = listener;
    }
}
