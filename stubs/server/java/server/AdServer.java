/*
 * A plain stand-in for the ZmAd ad server, for tests: it hands out the ads of its data file in
 * turn, serves a download ad's content and its (tiny) app file, and takes the SDK's reports.
 *
 *   GET  /ad/request                -> the next ad: ids, type, clickable, and html + url for a link ad
 *   GET  /ad/content?adId=..        -> a download ad's html, url of its file, direct
 *   GET  /ad/file/<adId>.apk        -> the file's bytes
 *   POST /ad/report                 -> 200
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServer implements HttpHandler {
	public static final String HOST = "ad.zmad.example";

	private final JSONArray ads;
	private final AtomicInteger next = new AtomicInteger();

	public AdServer(Path dataFile) throws IOException {
		try {
			ads = new JSONObject(Files.readString(dataFile)).getJSONArray("ads");
		} catch (JSONException e) {
			throw new IOException(dataFile + ": " + e.getMessage(), e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			in.readAllBytes();
		}
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.equals("/ad/request")) {
				int n = next.getAndIncrement();
				JSONObject ad = ads.getJSONObject(n % ads.length());
				JSONObject answer = new JSONObject()
						.put("sessionId", "zm-session-" + n)
						.put("type", ad.getInt("type"))
						.put("clickable", ad.optBoolean("clickable"));
				for (String key : new String[] {"adId", "appId", "planId", "channelId", "extra"})
					answer.put(key, ad.optString(key));
				if (ad.has("url")) {
					answer.put("html", ad.getString("html")).put("url", ad.getString("url"));
				}
				StubServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/ad/content")) {
				JSONObject ad = find(StubServer.query(exchange.getRequestURI().getRawQuery()).get("adId"));
				if (ad == null || !ad.has("file")) {
					StubServer.send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				JSONObject answer = new JSONObject()
						.put("html", ad.getString("html"))
						.put("url", "http://" + HOST + "/ad/file/" + ad.getString("adId") + ".apk")
						.put("direct", ad.optBoolean("direct"));
				StubServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/ad/file/") && path.endsWith(".apk")) {
				JSONObject ad = find(path.substring("/ad/file/".length(), path.length() - ".apk".length()));
				if (ad == null || !ad.has("file")) {
					StubServer.send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				StubServer.send(exchange, 200, "application/vnd.android.package-archive",
						ad.getString("file").getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/ad/report")) {
				StubServer.send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
			} else {
				StubServer.send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (JSONException e) {
			StubServer.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject find(String adId) throws JSONException {
		for (int i = 0; i < ads.length(); i++) {
			if (ads.getJSONObject(i).optString("adId").equals(adId))
				return ads.getJSONObject(i);
		}
		return null;
	}
}
