/*
 * Creates a rotating banner view for an ad space, adds it to the caller's layout, sets global
 * manager options and a refresh time, then starts it. Its listener forwards each received rotation
 * to showAd, a rotation cycle with no ad to showAdFail, and banner clicks to clickAd.
 */
package com.fendetra.lazymenu.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.adchina.android.ads.AdManager;
import com.adchina.android.ads.api.AdBannerListener;
import com.adchina.android.ads.api.AdView;
import com.fendetra.lazymenu.inter.AdInterface;

public class Yi_Sdk extends Ad_Sdk {
    public Yi_Sdk(Context context, AdInterface adInterface) {
        super(context, adInterface);
    }

    @Override
    public void setAd(ViewGroup adLayout, Context context) {
    	// Casting to Activity means setAd needs an Activity context.
    	AdView adView = new AdView((Activity) context, "YOUR_ADCHINA_ADSPACE_ID", false, false);
    	adLayout.addView(adView);
    	AdManager.setEnableLbs(true);
    	AdManager.setAnimation(true);
    	AdManager.setLogMode(false);
    	adView.setAdRefreshTime(30);
    	adView.setAdBannerListener(new YiListener());
    	// start comes last, after the listener is set, so the first result is forwarded to
    	// AdInterface.
    	adView.start();
    }

    @Override
    public void destory() {

    }

    class YiListener implements AdBannerListener {

		@Override
		public void onReceiveAd(AdView arg0) {
			// 每次轮播时触发此回调
			Log.i("SWTyi", "YiListener_onReceiveAd");
			// Because this fires on each rotation, showAd can be called many times for one view.
			if (adInterface != null) {
                adInterface.showAd();
            }
		}

		@Override
		public void onFailedToReceiveAd(AdView arg0) {
			// 当一个轮播周期没获取到广告时触发此回调
			Log.i("SWTyi", "YiListener_onFailedToReceiveAd");
			if (adInterface != null) {
                adInterface.showAdFail();
            }
		}

		@Override
		@Deprecated
		public void onClickBanner(AdView arg0) {
			Log.i("SWTyi", "YiListener_onClickBanner");
	// 点击横幅/通栏时触发此回调
			if (adInterface != null) {
                adInterface.clickAd();
            }
		}
    	
    }

}
