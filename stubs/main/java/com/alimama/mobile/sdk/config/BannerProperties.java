// Stand-in for the Alimama (MMU) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.alimama.mobile.sdk.config;

import android.view.ViewGroup;

public class BannerProperties {
    public final ViewGroup container;
    public MmuController controller;
    public MmuController.ClickCallBackListener clickListener;
    public BannerController.OnStateChangeCallBackListener stateListener;

    public BannerProperties(String slotId, ViewGroup container) {
        this.container = container;
    }

    public void setClickCallBackListener(MmuController.ClickCallBackListener listener) {
        this.clickListener = listener;
    }

    public void setOnStateChangeCallBackListener(BannerController.OnStateChangeCallBackListener listener) {
        this.stateListener = listener;
    }

    public MmuController getMmuController() {
        return controller;
    }
}
