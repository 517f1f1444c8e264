/*
 * Runs off the UI thread when a download-type ad is released after a touch. It asks the ad source
 * for a click URL built from the press and release coordinates, stores that URL on the ad's
 * content, and posts the ad to the helper's handler. Any exception is reported as an open failure
 * instead.
 */
package com.dalnoria.adshow;

import com.dalnoria.core.DownloadContent;
import com.dalnoria.model.AdItem;

final class AdClickTask
implements Runnable
{
  private AdTouchListener touchListener;
  private final DownloadContent item;
  private final int x;
  private final int y;
  private final AdItem adItem;

  AdClickTask(AdTouchListener touchListener, DownloadContent item, int x, int y, AdItem adItem)
  {
    this.touchListener = touchListener;
    this.item = item;
    this.x = x;
    this.y = y;
    this.adItem = adItem;
  }

  public final void run()
  {
    try {
      // downX and downY hold the listener's last ACTION_DOWN position, so they pair with this
      // release's x and y.
      String url = touchListener.showTask.helper.adSource.buildClickUrl(item, touchListener.downX, touchListener.downY, x, y);
      ((DownloadContent)adItem.getContent()).setUrl(url);
      touchListener.showTask.helper.handler.send(104, 200, adItem);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      if (touchListener.showTask.helper.callback != null)
        touchListener.showTask.helper.callback.reportOpenFail();
    }
  }
}
