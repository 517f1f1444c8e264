/*
 * Sets up a banner view for an ad SDK and relays its click, failure and show events to AdInterface
 * as clickAd, showAdFail and showAd; the other listener callbacks are empty. The app id and
 * keywords are set globally on every setAd call, before the view is created. The view is not kept
 * after being added.
 */
package com.fendetra.lazymenu.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.fendetra.lazymenu.inter.AdInterface;

import org.json.JSONObject;

public class Baidu_Sdk extends Ad_Sdk {
    public Baidu_Sdk(Context context, AdInterface adInterface) {
        super(context, adInterface);
    }

    @Override
    public void setAd(ViewGroup adLayout, Context context) {
    	AdView.setAppSid(context, "YOUR_BAIDU_APP_SID");
        AdSettings.setKey(new String[] { "baidu", "中 国 " });
        // The view is a local, so after addView only the layout holds it.
        AdView mBaiduAdView = new AdView(context);
        BaiduListen mBaiduListenl= new BaiduListen();
        mBaiduAdView.setListener(mBaiduListenl);
        adLayout.addView(mBaiduAdView);
    }

    @Override
    public void destory() {
    	
    }

    class BaiduListen implements AdViewListener {

		@Override
		public void onAdClick(JSONObject arg0) {
            Log.e("baidu", "百度点击事件触发");
            // Each callback checks adInterface for null because the constructor accepts null.
            if (adInterface != null) {
                adInterface.clickAd();
            }
		}

		@Override
		public void onAdFailed(String arg0) {
            Log.e("baidu", "广告失败");
            if (adInterface != null) {
                adInterface.showAdFail();
            }
		}

		@Override
		public void onAdReady(AdView arg0) {
			
		}

		/**
		 * A show, not onAdReady, is what counts as a displayed ad for the caller.
		 */
		@Override
		public void onAdShow(JSONObject arg0) {
            if (adInterface != null) {
                adInterface.showAd();
            }
		}

		@Override
		public void onAdSwitch() {
			
		}

		@Override
		public void onVideoClickAd() {
			
		}

		@Override
		public void onVideoClickClose() {
			
		}

		@Override
		public void onVideoClickReplay() {
			
		}

		@Override
		public void onVideoError() {
			
		}

		@Override
		public void onVideoFinish() {
			
		}

		@Override
		public void onVideoStart() {
			
		}
    	
    }

}
