/*
 * Reads a GET answer fully into memory and decodes it as UTF-8, using
 * Constant.CONNECTION_Max_TIMEOUT as both the connect and the read limit.
 */
package com.fendetra.lazymenu.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET; a failed connection throws.
 */
public class HttpUtil {
	public static String sendRequest(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(Constant.CONNECTION_Max_TIMEOUT);
		conn.setReadTimeout(Constant.CONNECTION_Max_TIMEOUT);
		try {
			// getInputStream throws for statuses of 400 and above, so callers see those as an
			// IOException; the connection is closed in finally either way.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
