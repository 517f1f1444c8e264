/*
 * Builds and attaches the WebView that shows an ad. The view has JavaScript enabled, this
 * package's WebView and chrome clients, and a transparent background, and it is centred
 * horizontally with its vertical place taken from the helper's show type. The ad's HTML is loaded
 * and a touch listener is attached to turn taps into clicks. Success is then reported to the
 * listener and the reporter; any exception reports show failure to both instead. helper is
 * package-visible because the clients and the touch listener reach the shared AdHelper through
 * this task.
 */
package com.dalnoria.adshow;

import android.graphics.Color;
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

  AdShowTask(AdHelper ownerHelper, DeviceInfo deviceInfo, AdItem adItem)
  {
    this.helper = ownerHelper;
    this.deviceInfo = deviceInfo;
    this.adItem = adItem;
  }

  public final void run()
  {
    try {
      // Creating a WebView and adding it to the container must happen on the UI thread, so this
      // runnable has to run there.
      helper.webView = new WebView(helper.context);
      WebSettings ws = helper.webView.getSettings();
      DownloadContent adInfo = (DownloadContent)this.deviceInfo;

      ws.setJavaScriptEnabled(true);
      helper.webView.setWebViewClient(new AdWebViewClient(this));
      helper.webView.setWebChromeClient(new AdWebChromeClient(this));
      helper.webView.setBackgroundColor(Color.TRANSPARENT);

      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      // A show type other than TOP, CENTER or BOTTOM adds no vertical rule, which leaves the view
      // at the top of its parent.
      switch (helper.showType) {
      case TOP:
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        break;
      case CENTER:
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        break;
      case BOTTOM:
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        break;
      }
      helper.webView.setLayoutParams(layoutParams);

      helper.webView.setOnTouchListener(new AdTouchListener(this, adItem, adInfo));
      String body = adInfo.html;
      // Null base and history URLs; the HTML string is passed as UTF-8 text.
      helper.webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

      // Listener and reporter are told of success only after the view is actually added to the
      // container.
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
