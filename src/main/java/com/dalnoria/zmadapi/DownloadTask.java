/*
 * AsyncTask that fetches one app file. doInBackground streams the first url into a .part file next
 * to the target path, renames it into place, and returns null on any failure. onPostExecute then
 * runs on the main thread. With a file it asks AdHelper to install it and reports an open;
 * otherwise it shows a failure toast and reports an open failure.
 */
package com.dalnoria.zmadapi;

import android.content.Context;
import android.os.AsyncTask;

import com.dalnoria.adshow.AdHelper;
import com.dalnoria.deviceinfo.DeviceInfo;
import com.dalnoria.model.AdItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the app of a download ad into its path, then asks to install it. */
public class DownloadTask extends AsyncTask<String, Void, File> {
	private final Context context;
	private final AdItem adItem;
	private final String path;
	private final AdReporter reporter;

	public DownloadTask(Context context, AdItem adItem, String path,
			AdHelper helper, AdReporter reporter, ZmAdListen listener) {
		this.context = context;
		this.adItem = adItem;
		this.path = path;
		this.reporter = reporter;
	}

	@Override
	protected File doInBackground(String... urls) {
		// The download is written to path plus .part and renamed afterwards, so a half-written
		// file never sits at the target path.
		File file = new File(path);
		File part = new File(path + ".part");
		try {
			// Creates the download folder if needed; the result of mkdirs is not checked, and a
			// failure there surfaces as an exception when the part file is opened.
			file.getParentFile().mkdirs();
			// Only the first url is used.
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			// A non-200 status returns null before any part file is created.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			// The target file is returned only when the rename succeeds; otherwise the result is
			// null.
			return part.renameTo(file) ? file : null;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception removes the partial file, so the next attempt starts from nothing.
			part.delete();
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		// Runs on the main thread once doInBackground finishes, so the toast and the install
		// request start from there; both reports are skipped when no reporter was given.
		if (file != null) {
			AdHelper.installApk(context, file);
			if (reporter != null) {
				reporter.reportOpen(adItem);
			}
		} else {
			DeviceInfo.showToast(context, "应用下载失败。");
			if (reporter != null) {
				reporter.reportOpenFail();
			}
		}
	}
}
