/*
 * Callbacks an ad view's user receives for the request, for show success or failure, and for a
 * click.
 */
package com.dalnoria.zmadapi;

public interface ZmAdListen {
	void onRequest();

	void onAdShowSucess();

	void onAdShowFail();

	void onAdClick();
}
