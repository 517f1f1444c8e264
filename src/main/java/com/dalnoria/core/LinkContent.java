/*
 * Fixes directDownload to false, so its url is never fetched as a file.
 */
package com.dalnoria.core;

/** A link ad: a tap opens its url in the browser. */
public class LinkContent extends DownloadContent {

	public LinkContent(String html, String url) {
		super(html, url, false);
	}
}
