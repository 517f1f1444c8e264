/*
 * Initialises an ad SDK with app credentials when constructed, then adds a screen-fitting banner
 * to the caller's layout on setAd. Its listener reports a failure as showAdFail and each switched
 * ad as showAd, while a received ad is only logged. destory dismisses the SDK's spot manager for
 * the stored context.
 */
package com.fendetra.lazymenu.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.fendetra.lazymenu.inter.AdInterface;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;
import net.youmi.android.spot.SpotManager;

public class Youmi_Sdk extends Ad_Sdk {
    public Youmi_Sdk(Context context, AdInterface adInterface) {
        super(context, adInterface);
        // 应用申请的应用id,及密钥
        AdManager.getInstance(context).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", false);
    }

    @Override
    public void setAd(ViewGroup adLayout, Context context) {
        /** 创建广告条 **/
        AdView adView = new AdView(context, AdSize.FIT_SCREEN);
        adView.setAdListener(new YoumiListen());
        /** 将广告条加入到父控件中 **/
        adLayout.addView(adView);
    }

    @Override
    public void destory() {
        // This uses the context given to the constructor, not the one passed to setAd.
        SpotManager.getInstance(context).disMiss();
    }

    class YoumiListen implements AdViewListener {

        @Override
        public void onFailedToReceivedAd(AdView arg0) {
            Log.i("YoumiAdDemo", "请求广告失败");
            if (adInterface != null) {
                adInterface.showAdFail();
            }
        }

        /**
         * Receipt alone only logs; the caller hears showAd when a banner switches in.
         */
        @Override
        public void onReceivedAd(AdView arg0) {
            Log.i("YoumiAdDemo", "请求广告成功");

        }

        @Override
        public void onSwitchedAd(AdView arg0) {
            Log.i("YoumiAdDemo", "广告条切换");
            if (adInterface != null) {
                adInterface.showAd();
            }
        }

    }

}
