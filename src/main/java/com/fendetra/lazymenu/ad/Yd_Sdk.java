/*
 * Configures an ad SDK with the app id, debug mode off and a refresh interval, then adds a banner
 * view for an ad space to the caller's layout. Its listener forwards received ads to showAd,
 * failures to showAdFail and clicks to clickAd, logging each one. The other lifecycle callbacks
 * are left empty, with notes on when they fire.
 */
package com.fendetra.lazymenu.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import cn.smartmad.ads.android.SMAdBannerListener;
import cn.smartmad.ads.android.SMAdBannerView;
import cn.smartmad.ads.android.SMAdManager;
import cn.smartmad.ads.android.SMRequestEventCode;

import com.fendetra.lazymenu.inter.AdInterface;

public class Yd_Sdk extends Ad_Sdk {
	private SMAdBannerView mSMAdBannerView;

    public Yd_Sdk(Context context, AdInterface adInterface) {
        super(context, adInterface);
    }

    @Override
    public void setAd(ViewGroup adLayout, Context context) {
    	// These manager settings are global and are applied before the banner is built, so it
    	// starts with them; each setAd call repeats them.
    	SMAdManager.setApplicationId(context, "YOUR_SMARTMAD_APP_ID");
    	SMAdManager.setDebugMode(false);
    	// The value 20 is passed as is; the SDK defines its unit.
    	SMAdManager.setAdRefreshInterval(20);
    	Log.i("SWT", "time1");
    	// This requires an Activity context; the view is kept in a field, replacing any earlier
    	// one.
    	mSMAdBannerView = new SMAdBannerView((Activity) context, "YOUR_SMARTMAD_ADSPACE_ID", 0);
    	mSMAdBannerView.setSMAdBannerListener(new YiDongListen());
    	adLayout.addView(mSMAdBannerView);
    }

    @Override
    public void destory() {

    }

    class YiDongListen implements SMAdBannerListener {

    	@Override
    	public void onReceivedAd(SMAdBannerView arg0) {
            Log.i("SWT_yidong", "onReceivedAd");
            if (adInterface != null) {
                adInterface.showAd();
            }
    	}
    	
    	@Override
    	public void onAppResumeFromAd(SMAdBannerView arg0) {
    		// 当用户退出触屏广告使用户返回本应用后触发此事件
    	}

		@Override
		public void onAppSuspendForAd(SMAdBannerView arg0) {
			//用户点击后，离开应用的进入广告时，触发此回调
		}

		@Override
		public void onAttachedToScreen(SMAdBannerView arg0,
				SMRequestEventCode arg1) {
			//当广告请求成功，并附加到界面时，触发此回调
		}

		@Override
		public void onClickedAd() {
			//在广告显示时，用户点击触发此回调
			Log.i("SWT_yidong", "onClickedAd");
			if (adInterface != null) {
                adInterface.clickAd();
            }
		}

		@Override
		public void onClosedAdExpand(SMAdBannerView arg0) {
			//当触屏广告被关闭时，触发此事件
		}

		@Override
		public void onDetachedFromScreen(SMAdBannerView arg0) {
			//当广告从应用内移除时，触发此回调
		}

		@Override
		public void onExpandedAd(SMAdBannerView arg0) {
			//用户点击广告时，此回调监听是否进入触屏广告
		}

		/**
		 * Logs the event code with the failure so the reason shows in the log, then reports
		 * showAdFail.
		 */
		@Override
		public void onFailedToReceiveAd(SMAdBannerView arg0,
				SMRequestEventCode arg1) {
			//监听广告请求是否失败
			Log.i("SWT_yidong", "onFailedToReceiveAd:"+arg1);
			if(adInterface!=null)
				adInterface.showAdFail();
		}

		@Override
		public void onLeaveApplication(SMAdBannerView arg0) {
			//若用户进入了非安装该应用的上下文，触发此事件
		}
    }
}
