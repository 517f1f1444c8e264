/*
 * Events the ad code reports; the request and the two failures carry no item, the rest do.
 */
package com.dalnoria.zmadapi;

import com.dalnoria.model.AdItem;

public interface AdReporter {
	void reportRequest();

	void reportShow(AdItem item);

	void reportShowFail();

	void reportClick(AdItem item);

	void reportOpen(AdItem item);

	void reportOpenFail();
}
