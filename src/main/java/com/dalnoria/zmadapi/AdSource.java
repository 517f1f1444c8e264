/*
 * Fetching side of the ad server. Call init before use, then requestAd for the next ad,
 * loadContent for a download ad's details, and buildClickUrl to add a tap's points to its url.
 */
package com.dalnoria.zmadapi;

import android.content.Context;

import com.dalnoria.core.DownloadContent;
import com.dalnoria.model.AdItem;

public interface AdSource {
	void init(Context context);

	/** Fetches the next ad; an item without content when there is none. */
	AdItem requestAd();

	/** Fetches a download ad's content, or null. */
	DownloadContent loadContent(String adId, String appId, String planId,
			String channelId, String extra);

	String buildClickUrl(DownloadContent content, int downX, int downY, int upX, int upY);
}
