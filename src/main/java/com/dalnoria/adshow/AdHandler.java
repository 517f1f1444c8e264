/*
 * Dispatches results posted to the handler's looper. Message 102 with arg1 200 runs AdShowTask on
 * the item's content. Any other 102 tells both listener and callback of a show failure, and 104
 * with arg1 200 passes the item to onAdAction.
 */
package com.dalnoria.adshow;

import android.os.Looper;
import android.os.Message;

import com.dalnoria.deviceinfo.DeviceInfo;
import com.dalnoria.handler.BaseHandler;
import com.dalnoria.model.AdItem;

final class AdHandler extends BaseHandler {
	private final AdHelper helper;

	AdHandler(AdHelper helper, Looper looper) {
		super(looper);
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		AdItem item = (AdItem) msg.obj;
		switch (msg.what) {
		case 102:
			if (msg.arg1 == 200) {
				new AdShowTask(helper, (DeviceInfo) item.getContent(), item).run();
			} else {
				if (helper.listener != null) {
					helper.listener.onAdShowFail();
				}
				if (helper.callback != null) {
					helper.callback.reportShowFail();
				}
			}
			break;
		case 104:
			if (msg.arg1 == 200) {
				helper.onAdAction(item);
			}
			break;
		}
	}
}
