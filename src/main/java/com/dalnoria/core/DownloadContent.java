/*
 * Holds an ad's html together with the url a tap leads to, which setUrl may replace. It also
 * records whether that url is the app file itself.
 */
package com.dalnoria.core;

import com.dalnoria.deviceinfo.DeviceInfo;

/** What an ad shows (its html) and where a tap on it leads. */
public class DownloadContent extends DeviceInfo {
	public String html;
	private String url;
	/**
	 * Fixed when the object is built; LinkContent always passes false.
	 */
	private final boolean directDownload;

	public DownloadContent(String html, String url, boolean directDownload) {
		this.html = html;
		this.url = url;
		this.directDownload = directDownload;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** True when the url is the app file itself, false when it is a page for the browser. */
	public boolean isDirectDownload() {
		return directDownload;
	}
}
