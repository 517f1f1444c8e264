package com.dalnoria.adshow;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dalnoria.core.DownloadContent;
import com.dalnoria.deviceinfo.DeviceInfo;
import com.dalnoria.model.AdItem;

final class AdShowTask
implements Runnable
{
  final AdHelper helper;
  private final DeviceInfo deviceInfo;
  private final AdItem adItem;

  AdShowTask(AdHelper ownerHelper, DeviceInfo globals, AdItem adItem)
  {
    this.helper = ownerHelper;
    this.deviceInfo = globals;
    this.adItem = adItem;
  }

  public final void run()
  {
    try {
      helper.webView = new WebView(helper.context);
      WebSettings ws = helper.webView.getSettings();
      DownloadContent adInfo = (DownloadContent)this.deviceInfo;

      ws.setJavaScriptEnabled(true);
      helper.webView.setWebViewClient(new AdWebViewClient(this));
      helper.webView.setWebChromeClient(new AdWebChromeClient(this));
      helper.webView.setBackgroundColor(0);

      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
      layoutParams.addRule(14);
      switch (helper.showType) {
      case TOP:
        layoutParams.addRule(10);
        break;
      case CENTER:
        layoutParams.addRule(15);
        break;
      case BOTTOM:
        layoutParams.addRule(12);
        break;
      }
      helper.webView.setLayoutParams(layoutParams);

      helper.webView.setOnTouchListener(new AdTouchListener(this, adItem, adInfo));
      String body = adInfo.html;
      helper.webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

      helper.container.addView(helper.webView);
      if (helper.listener != null) {
        helper.listener.onAdShowSucess();
      }
      if (helper.callback != null)
        helper.callback.reportShow(adItem);
    }
    catch (Exception e)
    {
      if (helper.listener != null) {
        helper.listener.onAdShowFail();
      }
      if (helper.callback != null)
        helper.callback.reportShowFail();
    }
  }
}
