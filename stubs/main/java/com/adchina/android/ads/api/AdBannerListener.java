// Stand-in for the AdChina mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.adchina.android.ads.api;

public interface AdBannerListener {
    void onReceiveAd(AdView view);

    void onFailedToReceiveAd(AdView view);

    void onClickBanner(AdView view);
}
