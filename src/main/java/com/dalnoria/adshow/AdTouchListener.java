/*
 * Watches touches on the ad WebView. The press position is remembered, and on release a clickable
 * ad is handled in one of two ways. Download types start an AdClickTask thread, because they need
 * a click URL built from both points. Other types post message 104 with 200 straight to the
 * helper's handler.
 */
package com.dalnoria.adshow;

import android.view.MotionEvent;
import android.view.View;

import com.dalnoria.core.DownloadContent;
import com.dalnoria.model.AdItem;

final class AdTouchListener
implements View.OnTouchListener
{
  protected int downX;
  protected int downY;
  AdShowTask showTask;
  private final AdItem adItem;
  private final DownloadContent clickItem;

  AdTouchListener(AdShowTask showTask, AdItem adItem, DownloadContent clickItem)
  {
    this.showTask = showTask;
    this.adItem = adItem;
    this.clickItem = clickItem;
    this.downX = 0;
    this.downY = 0;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    int x = (int)event.getX();
    int y = (int)event.getY();
    int actionType = event.getAction();

    // Move and cancel events are ignored; only the most recent press is kept.
    if (actionType == MotionEvent.ACTION_DOWN)
    {
      downX = x;
      downY = y;
    }
    else if (actionType == MotionEvent.ACTION_UP)
    {
      if (adItem.isClickable())
        if ((adItem.getType() == 140002) || (adItem.getType() == 40002))
          new Thread(new AdClickTask(this, clickItem, x, y, adItem)).start();
        else
          showTask.helper.handler.send(104, 200, adItem);
    }
    // Returns false so the WebView still receives every event and handles scrolling and link taps
    // itself.
    return false;
  }
}
