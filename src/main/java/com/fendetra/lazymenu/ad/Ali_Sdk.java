/*
 * Shows a banner from an ad SDK obtained through a factory. The constructor initialises the SDK
 * with the host application. setAd then builds banner properties for the slot and the target
 * layout, registers click and state listeners that only log, and attaches the properties to the
 * SDK. No event in this adapter reaches AdInterface.
 */
package com.fendetra.lazymenu.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alimama.mobile.sdk.MmuSDK;
import com.alimama.mobile.sdk.config.BannerController;
import com.alimama.mobile.sdk.config.BannerProperties;
import com.alimama.mobile.sdk.config.MmuController;
import com.alimama.mobile.sdk.config.MmuSDKFactory;
import com.fendetra.lazymenu.inter.AdInterface;

public class Ali_Sdk extends Ad_Sdk {
    String slotId = "YOUR_ALIMAMA_SLOT_ID";
    MmuSDK mmuSDK = MmuSDKFactory.getMmuSDK();

    private BannerProperties properties;
    private BannerController<?> mController;

    public Ali_Sdk(Context context, AdInterface adInterface) {
        super(context, adInterface);
        // The cast requires the context passed to the constructor to be an Activity; any other
        // Context throws ClassCastException here.
        mmuSDK.init(((Activity)context).getApplication()); // 初始化
    }

    @Override
    public void setAd(ViewGroup adLayout, Context context) {
    	// Centring applies only to RelativeLayout parents; other ViewGroups are passed on
    	// unchanged.
    	if (adLayout instanceof RelativeLayout) {
            ((RelativeLayout) adLayout).setGravity(Gravity.CENTER_HORIZONTAL);
        }
    	
        properties = new BannerProperties(slotId, adLayout);
        properties.setClickCallBackListener(new MmuController.ClickCallBackListener() {

            @Override
            public void onClick() {
            	Log.e("munion", "onclick");
            }
        });

        properties.setOnStateChangeCallBackListener(new BannerController.OnStateChangeCallBackListener() {

            @Override
            public void onStateChanged(BannerController.BannerState state) {
            	Log.e("munion", "state = " + state);
            }
        });
        // attach is called after both listeners are set, so they are already registered when the
        // SDK receives the properties.
        mmuSDK.attach(properties);
        mController = (BannerController<?>) properties.getMmuController();

    }

    @Override
    public void destory() {

    }
}
