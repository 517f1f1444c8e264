// Stand-in for the Mediav (360) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.mediav.ads.sdk.interfaces;

public interface IMvAdEventListener {
    void onAdviewGotAdSucceed();

    void onAdviewGotAdFail();

    void onAdviewIntoLandpage();

    void onAdviewDismissedLandpage();

    void onAdviewClicked();

    void onAdviewClosed();

    void onAdviewDestroyed();
}
