/*
 * Holds the state for one ad slot: context, ad source, current ad, reporter, listener, handler,
 * container and WebView. The request, show, touch and click tasks in this package read these
 * fields directly. onAdAction handles a click. For a direct download it fetches the app package
 * into Config.downloadDir under a name derived from an MD5 hash and then opens the installer;
 * otherwise it opens the ad's link through an ACTION_VIEW intent. The static helpers read manifest
 * meta-data, reflect an object into JSON, and hash strings to hex.
 */
package com.dalnoria.adshow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dalnoria.config.Config;
import com.dalnoria.core.DownloadContent;
import com.dalnoria.core.LinkContent;
import com.dalnoria.deviceinfo.DeviceInfo;
import com.dalnoria.entity.ZmAdShowType;
import com.dalnoria.handler.BaseHandler;
import com.dalnoria.model.AdItem;
import com.dalnoria.zmadapi.AdReporter;
import com.dalnoria.zmadapi.AdSource;
import com.dalnoria.zmadapi.DownloadTask;
import com.dalnoria.zmadapi.ZmAdListen;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class AdHelper {
	Context context;
	AdSource adSource;
	AdItem adItem;
	ZmAdShowType showType;
	ZmAdListen listener;
	AdReporter callback;
	BaseHandler handler;
	ViewGroup container;
	WebView webView;
	private DownloadTask downloadTask;

	public AdHelper(Context c, ZmAdView layout, AdSource source, ZmAdShowType st) {
		context = c;
		container = layout;
		adSource = source;
		showType = st;
		// The handler is bound to the main looper so that tasks running on worker threads can hand
		// their results back to the UI thread.
		handler = new AdHandler(this, c.getMainLooper());
	}

	public static WindowManager getWindowManager(Context context) {
		if (context == null)
			return null;
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Returns the manifest meta-data value for key as a string. A missing bundle, a missing key or
	 * any error all give an empty string, never null, so callers can call string methods on the
	 * result directly.
	 */
	public static String getMetaData(Context context, String key) {
		String value = "";
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			if (bundle == null)
				return "";
			Object obj = bundle.get(key);
			if (obj != null)
				value = obj.toString();
		} catch (Throwable e) {
			e.printStackTrace();
			value = "";
		}
		return value;
	}

	public static void logMessage(String message) {
	}

	public final void onAdAction(AdItem adItem) {
		// Non-clickable ads are ignored completely: nothing is reported and the listener is not
		// told.
		if (adItem.isClickable()) {
			if (callback != null) {
				callback.reportClick(adItem);
			}
			if (listener != null) {
				listener.onAdClick();
			}
			// （网）下载应用
			if (adItem.getType() == 140002 || adItem.getType() == 40002) {
				DownloadContent cur = (DownloadContent) adItem.getContent();
				final boolean exist = cur.isDirectDownload();
				String url = cur.getUrl();
				if (exist) {
					// 直接下载
					if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
						DeviceInfo.showToast(context, "当前应用已处于下载当中。");
					} else {
						// The file name is the MD5 hex of the URL, so the same URL always maps to
						// the same file. A file left by an earlier finished download is installed
						// directly instead of being fetched again.
						String fp = Config.downloadDir
								+ md5Hex(url);

						File file = new File(fp);
						if (file.exists()) {
							installApk(context,
									file);
						} else {
							downloadTask = new DownloadTask(
									context, adItem, fp,
									AdHelper.this,
									callback, listener);
							downloadTask.execute(url);
						}
					}
				} else {
					// 跳转浏览器
					try {
						// reportOpen is reached only if startActivity did not throw; a URL that no
						// activity can handle goes to reportOpenFail.
						openUrl(context,
								url);
						if (callback != null) {
							callback.reportOpen(adItem);
						}
					} catch (Exception e) {
						if (callback != null) {
							callback.reportOpenFail();
						}
					}
				}

			}
			// （网）跳转界面
			else if (adItem.getType() == 140001 || adItem.getType() == 40001) {
				LinkContent cur = (LinkContent) adItem.getContent();

				String url = cur.getUrl();
				try {
					// Link ads report only a failure here; a successful open is not reported
					// separately, unlike the download branch.
					openUrl(context, url);
				} catch (Exception e) {
					if (callback != null) {
						callback.reportOpenFail();
					}
				}

			}

		}
	}

	/**
	 * Converts the declared fields of an object to a JSONObject.
	 * 
	 * @param live
	 * @return the JSONObject, or null on failure
	 */
	public static JSONObject toJson(Object live) {

		// Reads only the fields declared on the runtime class, not inherited ones. Each field is
		// matched by the end of its type's toString; for example "class java.lang.String" ends in
		// "String". List elements are converted recursively, and fields of any other type are
		// skipped. Any exception, such as a null list or a cast that doesn't fit, makes the whole
		// result null.
		JSONObject obj = null;
		try {
			obj = new JSONObject();

			Field[] fs = live.getClass().getDeclaredFields();

			for (int i = 0; i < fs.length; i++) {

				Field f = fs[i];

				f.setAccessible(true);

				Object val = f.get(live);

				String key = f.getName();

				String name = f.getType().toString();

				if (name.endsWith("String")) {

					obj.put(key, (String) val);

				} else if (name.endsWith("int") || name.endsWith("Integer")) {

					obj.put(key, (Integer) val);

				} else if (name.endsWith("boolean") || name.endsWith("Boolean")) {

					obj.put(key, (Boolean) val);

				} else if (name.endsWith("long") || name.endsWith("Long")) {

					obj.put(key, (Long) val);

				} else if (name.endsWith("double") || name.endsWith("Double")) {

					obj.put(key, (Double) val);

				} else if (name.endsWith("List")) {

					JSONArray array = new JSONArray();

					List<?> list = (List<?>) val;

					for (int k = 0; k < list.size(); k++) {
						array.put(toJson(list.get(k)));
					}

					obj.put(key, array);
				}
			}
		} catch (Exception e) {
			obj = null;
		}
		return obj;
	}

	public static boolean installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(
				Uri.parse("file://" + file.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(intent);

		return true;
	}
	private static void openUrl(Context context,String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(it);
	}

	private static String md5Hex(String input) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		// Hashes the bytes of the platform default charset, unlike md5, which uses UTF-8.
		byte[] digest = md.digest(input.getBytes());
		String value = "";
		for (int j = 0; j < digest.length; j++) {
			// Each byte becomes two hex digits by adding 256 and dropping the leading digit: byte
			// 0x0a gives 266, written as "10a", which becomes "0a".
			value = value
					+ Integer.toString((digest[j] & 0xff) + 256, 16).substring(
							1);
		}
		return value;
	}

	public static String md5(String s)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// Gives the same hex form as md5Hex. Padding here is an explicit '0' before values below
		// 0x10, so 0x0a also becomes "0a".
		final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		messageDigest.update(s.getBytes("UTF-8"));
		final byte[] resultByte = messageDigest.digest();
		final StringBuilder sb = new StringBuilder(resultByte.length << 1);
		for (final byte b : resultByte) {
			final int i = b & 0xFF;
			if (i < 0x10) {
				sb.append('0');
			}
			sb.append(Integer.toHexString(i));
		}
		return sb.toString();
	}

}
