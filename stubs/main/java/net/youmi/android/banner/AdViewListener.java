// Stand-in for the Youmi mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package net.youmi.android.banner;

public interface AdViewListener {
    void onFailedToReceivedAd(AdView view);

    void onReceivedAd(AdView view);

    void onSwitchedAd(AdView view);
}
