/*
 * Talks to the ad server over HTTP. requestAd and loadContent build GET query strings and parse
 * the JSON answer into an AdItem or a DownloadContent; every failure is turned into a log line
 * plus an empty result. The report methods wrap an item's JSON with event, session and key, then
 * POST it from a new thread, so callers never wait on the network. init must run before any
 * request, because it reads the key that both queries and reports carry.
 */
package com.dalnoria.core;

import android.content.Context;

import com.dalnoria.adshow.AdHelper;
import com.dalnoria.config.Config;
import com.dalnoria.config.Globals;
import com.dalnoria.model.AdItem;
import com.dalnoria.zmadapi.AdReporter;
import com.dalnoria.zmadapi.AdSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/** Fetches ads from the ZmAd ad server and sends it the view's reports. */
public class AdSourceImpl implements AdSource, AdReporter {
	/**
	 * Set by the constructor and replaced by init; it supplies the package name sent as pkg.
	 */
	private Context context;
	private String key = "";

	public AdSourceImpl(Context context) {
		this.context = context;
	}

	public void init(Context context) {
		this.context = context;
		// The ZMAD_KEY meta-data value read here goes into every request query and every report
		// body.
		key = AdHelper.getMetaData(context, "ZMAD_KEY");
	}

	public AdItem requestAd() {
		try {
			// Network errors, non-200 answers and malformed JSON all land in the catch below; a
			// null session id is sent as an empty parameter by enc.
			JSONObject o = new JSONObject(http("ad/request?key=" + enc(key)
					+ "&pkg=" + enc(context.getPackageName())
					+ "&session=" + enc(Globals.sessionId), null));
			// optString falls back to an empty string for a missing field, but type is read with
			// getInt, so an answer without type throws and yields the fallback item.
			AdItem item = new AdItem(o.optString("sessionId"), o.optString("adId"),
					o.optString("appId"), o.optString("planId"), o.optString("channelId"),
					o.optString("extra"), o.getInt("type"), o.optBoolean("clickable"));
			// Only an answer carrying url gets content, and then always as a LinkContent;
			// getString makes html required as well, otherwise the whole request falls back.
			if (o.has("url")) {
				item.setContent(new LinkContent(o.getString("html"), o.getString("url")));
			}
			// Without url the item is returned with null content.
			return item;
		} catch (Exception e) {
			AdHelper.logMessage("requestAd: " + e);
			// Fallback item: current session id, null ids, type 0, not clickable and no content,
			// matching AdSource's promise of an item without content.
			return new AdItem(Globals.sessionId, null, null, null, null, null, 0, false);
		}
	}

	public DownloadContent loadContent(String adId, String appId, String planId,
			String channelId, String extra) {
		try {
			// Null arguments are sent as empty parameters.
			JSONObject o = new JSONObject(http("ad/content?adId=" + enc(adId)
					+ "&appId=" + enc(appId) + "&planId=" + enc(planId)
					+ "&channelId=" + enc(channelId) + "&extra=" + enc(extra), null));
			// html and url are required; direct is false when absent.
			return new DownloadContent(o.getString("html"), o.getString("url"),
					o.optBoolean("direct"));
		} catch (Exception e) {
			AdHelper.logMessage("loadContent: " + e);
			// Null tells the caller the content could not be fetched; the cause is only logged.
			return null;
		}
	}

	/**
	 * Adds the touch down and up points to the content url, joined by ? when the url has no query
	 * yet and by & otherwise; for example x?a=1 with down (30,10) and up (32,11) gives
	 * x?a=1&down_x=30&down_y=10&up_x=32&up_y=11. content must not be null.
	 */
	public String buildClickUrl(DownloadContent content, int downX, int downY, int upX, int upY) {
		String url = content.getUrl();
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "down_x=" + downX
				+ "&down_y=" + downY + "&up_x=" + upX + "&up_y=" + upY;
	}

	public void reportRequest() {
		report("request", null);
	}

	public void reportShow(AdItem item) {
		report("show", item);
	}

	public void reportShowFail() {
		report("show_fail", null);
	}

	public void reportClick(AdItem item) {
		report("click", item);
	}

	public void reportOpen(AdItem item) {
		report("open", item);
	}

	public void reportOpenFail() {
		report("open_fail", null);
	}

	/** Sends one report to the ad server on a thread of its own. */
	private void report(String event, AdItem item) {
		try {
			// AdHelper.toJson supplies the item's fields; a null item, or a null result from
			// toJson, starts from an empty object.
			JSONObject o = item == null ? null : AdHelper.toJson(item);
			if (o == null) {
				o = new JSONObject();
			}
			// These three keys are put after toJson, so they overwrite any item field with the
			// same name.
			o.put("event", event);
			o.put("session", Globals.sessionId);
			o.put("key", key);
			// The body is finished on the calling thread, so the background thread only sends a
			// fixed string.
			final String body = o.toString();
			// Each report gets a thread of its own; an IOException there is only logged and the
			// report is not retried.
			new Thread() {
				public void run() {
					try {
						http("ad/report", body);
					} catch (IOException e) {
						AdHelper.logMessage("report: " + e);
					}
				}
			}.start();
		} catch (Exception e) {
			AdHelper.logMessage("report: " + e);
		}
	}

	/** GETs the path (POSTs the body when there is one) and returns the answer. */
	private static String http(String path, String body) throws IOException {
		// Every path is resolved against Config.adServer, so changing that one string moves all ad
		// traffic.
		HttpURLConnection conn = (HttpURLConnection) new URL(Config.adServer + path).openConnection();
		try {
			// Ten-second connect and read limits bound how long a request or report thread can
			// block.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// A body turns the request into a JSON POST, because setDoOutput makes
			// HttpURLConnection post; without a body it stays a GET.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200 becomes an IOException, so callers treat it like a network
			// failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			// The whole answer is buffered in memory, then decoded as UTF-8.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			// disconnect runs on success and after every exception.
			conn.disconnect();
		}
	}

	/**
	 * Form-encodes one query value as UTF-8; null becomes an empty value rather than the text
	 * null.
	 */
	private static String enc(String s) throws IOException {
		return s == null ? "" : URLEncoder.encode(s, "UTF-8");
	}
}
