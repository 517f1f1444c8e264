/*
 * WebViewClient that keeps the AdShowTask it was created for.
 */
package com.dalnoria.adshow;

import android.webkit.WebViewClient;

final class AdWebViewClient extends WebViewClient {
	final AdShowTask showTask;

	AdWebViewClient(AdShowTask showTask) {
		this.showTask = showTask;
	}
}
