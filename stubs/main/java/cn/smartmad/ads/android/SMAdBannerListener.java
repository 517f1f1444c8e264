// Stand-in for the SmartMad mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package cn.smartmad.ads.android;

public interface SMAdBannerListener {
    void onReceivedAd(SMAdBannerView view);

    void onAppResumeFromAd(SMAdBannerView view);

    void onAppSuspendForAd(SMAdBannerView view);

    void onAttachedToScreen(SMAdBannerView view, SMRequestEventCode code);

    void onClickedAd();

    void onClosedAdExpand(SMAdBannerView view);

    void onDetachedFromScreen(SMAdBannerView view);

    void onExpandedAd(SMAdBannerView view);

    void onFailedToReceiveAd(SMAdBannerView view, SMRequestEventCode code);

    void onLeaveApplication(SMAdBannerView view);
}
