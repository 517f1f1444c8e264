// Stand-in for the Alimama (MMU) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.alimama.mobile.sdk.config;

public class MmuController {
    public interface ClickCallBackListener {
        void onClick();
    }
}
