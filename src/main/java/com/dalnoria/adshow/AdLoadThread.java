/*
 * Builds an AdHelper from the view's fields, stores it on the view, then runs the ad request on
 * this thread; a view that is no longer alive is skipped.
 */
package com.dalnoria.adshow;

final class AdLoadThread extends Thread {
	private final ZmAdView view;

	AdLoadThread(ZmAdView view) {
		this.view = view;
	}

	public void run() {
		if (!view.alive) {
			return;
		}
		AdHelper helper = new AdHelper(view.context, view, view.adImpl, view.showType);
		helper.listener = view.listener;
		helper.callback = view.callback;
		view.helper = helper;
		new AdRequestTask(helper).run();
	}
}
