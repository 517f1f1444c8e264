/*
 * Fetches a banner from an ad SDK and puts it in the caller's layout, replacing whatever the
 * layout held. Its listener logs each event and forwards no-ad, received and clicked events to
 * AdInterface; closed and exposure events are only logged.
 */
package com.fendetra.lazymenu.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.fendetra.lazymenu.inter.AdInterface;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class Gdt_Sdk extends Ad_Sdk {
	public Gdt_Sdk(Context context, AdInterface adInterface) {
		super(context, adInterface);
	}

	@Override
	public void setAd(ViewGroup adLayout, Context context) {
		// The cast means setAd must be given an Activity context.
		AdView mAdView = new AdView((Activity) context, AdSize.BANNER,
				"YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID");
		GDTLintener GDTLintener = new GDTLintener();
		mAdView.setAdListener(GDTLintener);
		// 添加广告事件监听器
		adLayout.removeAllViews();
		// Earlier children were removed just before this, so repeated setAd calls leave only this
		// banner in the layout.
		mAdView.fetchAd(new AdRequest());
		adLayout.addView(mAdView);
		// 将广告添加到开发者指定的ViewGroup中
	}

	@Override
	public void destory() {
		
	}

	class GDTLintener implements AdListener {

		@Override
		public void onNoAd() {
			Log.i("admsg:", "Banner AD LoadFail");
			if (adInterface != null) {
				adInterface.showAdFail();
			}
		}

		@Override
		public void onBannerClosed() {
			Log.i("admsg:", "Banner AD Closed");
		}

		@Override
		public void onAdReceiv() {
			Log.i("admsg:", "Banner AD Ready to show");
			if (adInterface != null) {
				adInterface.showAd();
			}
		}

		@Override
		public void onAdExposure() {
			Log.i("admsg:", "Banner AD Exposured");
		}

		@Override
		public void onAdClicked() {
			Log.i("admsg:", "Banner AD Clicked");
			if (adInterface != null) {
				adInterface.clickAd();
			}
		}

	}

}
