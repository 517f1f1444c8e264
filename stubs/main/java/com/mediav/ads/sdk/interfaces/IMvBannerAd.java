// Stand-in for the Mediav (360) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

public interface IMvBannerAd {
    void showAds(Activity activity);

    void setAdEventListener(IMvAdEventListener listener);
}
