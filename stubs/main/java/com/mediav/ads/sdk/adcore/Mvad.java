// Stand-in for the Mediav (360) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mediav.ads.sdk.interfaces.IMvAdEventListener;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;

public class Mvad {
    /** Puts an empty banner view into the container and returns it. */
    public static IMvBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean test) {
        BannerView banner = new BannerView(activity);
        container.addView(banner);
        return banner;
    }

    /** An empty banner view; it keeps its listener so that an event can be reported through it. */
    public static class BannerView extends View implements IMvBannerAd {
        public IMvAdEventListener listener;

        BannerView(Context context) {
            super(context);
        }

        @Override
        public void showAds(Activity activity) {
        }

        @Override
        public void setAdEventListener(IMvAdEventListener listener) {
            this.listener = listener;
        }
    }
}
