// Stand-in for the Alimama (MMU) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.alimama.mobile.sdk.config;

public class BannerController<T> extends MmuController {
    public interface OnStateChangeCallBackListener {
        void onStateChanged(BannerState state);
    }

    public enum BannerState {
    }
}
