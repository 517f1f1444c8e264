/*
 * Worker-thread job for one ad request. It reports and announces the request, fetches one ad from
 * the owner's source, and records its session id in Globals. Download-type ads get their content
 * loaded separately. It then posts message 102 to the handler: with 200 and the ad when content
 * exists, or with 500 and null otherwise.
 */
package com.dalnoria.adshow;

import com.dalnoria.config.Globals;
import com.dalnoria.model.AdItem;

final class AdRequestTask implements Runnable {
	private AdHelper owner;

	AdRequestTask(AdHelper owner) {
		this.owner = owner;
	}

	public final void run() {
		if (owner.callback != null) {
			owner.callback.reportRequest();
		}
		if (owner.listener != null) {
			owner.listener.onRequest();
		}
		AdItem adItem = owner.adSource.requestAd();
		Globals.sessionId = adItem.getSessionId();
		// 下载类广告需另行获取内容
		if (adItem.getType() == 140002
				|| adItem.getType() == 40002) {
			adItem.setContent(owner.adSource.loadContent(adItem.getAdId(), adItem.getAppId(),
					adItem.getPlanId(), adItem.getChannelId(), adItem.getExtra()));
		}
		if (adItem.getContent() != null) {
			owner.handler.send(102, 200, adItem);
		} else {
			owner.handler.send(102, 500, null);
		}
	}
}
