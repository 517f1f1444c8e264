/*
 * Asks an ad SDK to build a banner inside the caller's layout and shows it. It then attaches a
 * listener that maps got-ad, failed and clicked events to showAd, showAdFail and clickAd. Landing
 * page, close and destroy events are ignored.
 */
package com.fendetra.lazymenu.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fendetra.lazymenu.inter.AdInterface;
import com.mediav.ads.sdk.adcore.Mvad;
import com.mediav.ads.sdk.interfaces.IMvAdEventListener;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;

public class Qh360_Sdk extends Ad_Sdk {
	private IMvBannerAd bannerad = null;

	public Qh360_Sdk(Context context, AdInterface adInterface) {
		super(context, adInterface);
	}

    @Override
    public void setAd(ViewGroup adLayout, Context context) {
    	// Both calls cast context to Activity, so a non-Activity context fails here with
    	// ClassCastException.
    	bannerad = Mvad.showBanner(adLayout, (Activity) context, "网站上获取此ID", true);
        bannerad.showAds((Activity) context);
        // The listener is set after showAds, so this listener does not see any event the SDK
        // raises before this line.
        bannerad.setAdEventListener(new Qh360Listen());
    } 

    @Override
   	public void destory() {
   		
   	}

    class Qh360Listen implements IMvAdEventListener {
        public Qh360Listen(){}

        @Override
        public void onAdviewGotAdSucceed() {
            if(adInterface!=null){
            	adInterface.showAd();
            }
        }

        @Override
        public void onAdviewGotAdFail() {
        	if(adInterface!=null){
            	adInterface.showAdFail();
            }
        }

        @Override
        public void onAdviewIntoLandpage() {
        }

        @Override
        public void onAdviewDismissedLandpage() {
        }

        @Override
        public void onAdviewClicked() {
        	 if(adInterface!=null){
             	adInterface.clickAd();
             }
        }

        @Override
        public void onAdviewClosed() {
        }

        @Override
        public void onAdviewDestroyed() {
           
        }
    }
}
