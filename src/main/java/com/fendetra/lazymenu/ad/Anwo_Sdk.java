/*
 * Adds a banner view to the caller's layout and forwards its receive and failure callbacks to
 * AdInterface as showAd and showAdFail. The view is held in a static field, so it is shared across
 * all instances, and destory only clears that reference.
 */
package com.fendetra.lazymenu.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.fendetra.lazymenu.inter.AdInterface;
import com.adwo.adsdk.AdListener;
import com.adwo.adsdk.AdwoAdView;
import com.adwo.adsdk.ErrorCode;

public class Anwo_Sdk extends Ad_Sdk {
    String Adwo_PID = "YOUR_ADWO_PID";
    static AdwoAdView adView = null;

    public Anwo_Sdk(Context context, AdInterface adInterface) {
        super(context, adInterface);

    }
    @Override
    public void setAd(ViewGroup adLayout, Context context) {
    	  // This is set statically before the view is created, so the new banner spans the screen
    	  // width.
    	  AdwoAdView.setBannerMatchScreenWidth(true);
          adView = new AdwoAdView(context, Adwo_PID, false, 30);
          adView.setListener(new AdWoListen());
          adLayout.addView(adView);
	}

    @Override
	public void destory() {
		adView = null;
	}

    class AdWoListen implements AdListener {

        @Override
        public void onDismissScreen() {
        }


        @Override
        public void onFailedToReceiveAd(AdwoAdView adwo, ErrorCode reason) {
            if (adInterface != null) {
                adInterface.showAdFail();
            }
        }

        @Override
        public void onPresentScreen() {
        }

        @Override
        public void onReceiveAd(AdwoAdView adwo) {
            if (adInterface != null) {
                adInterface.showAd();
            }
        }

    }

}
