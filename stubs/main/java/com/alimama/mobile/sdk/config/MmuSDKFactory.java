// Stand-in for the Alimama (MMU) mobile ads SDK: the ad service can't be had here, so nothing is shown or fetched.
package com.alimama.mobile.sdk.config;

import com.alimama.mobile.sdk.MmuSDK;

public class MmuSDKFactory {
    public static MmuSDK getMmuSDK() {
        return new MmuSDK();
    }
}
