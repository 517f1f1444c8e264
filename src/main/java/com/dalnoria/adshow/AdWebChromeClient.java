/*
 * WebChromeClient that keeps the AdShowTask it was created for.
 */
package com.dalnoria.adshow;

import android.webkit.WebChromeClient;

final class AdWebChromeClient extends WebChromeClient {
	final AdShowTask showTask;

	AdWebChromeClient(AdShowTask showTask) {
		this.showTask = showTask;
	}
}
