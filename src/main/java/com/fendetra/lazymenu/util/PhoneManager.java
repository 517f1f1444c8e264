/*
 * Static helpers for a context's system services and for sizing a GridView to fit its content. The
 * service getters return null for a null context and otherwise cast the result of getSystemService
 * for their service name. getNetworkInfo and getWifiInfo go through getConnectivityManager and
 * getWifiManager, then ask those managers for the current network or Wi-Fi connection.
 */
package com.fendetra.lazymenu.util;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PhoneManager {
	// gridView子项固定高度
	public static void setGridViewHeightBasedOnChildren(GridView listView,
			int mCulomCount, int plushight) {

		// Sums the height of the first item in each grid row by stepping mCulomCount items at a
		// time, e.g. 7 items with 3 columns measure items 0, 3 and 6, then sets the grid height to
		// that sum plus plushight. Rows are taken to be as tall as their first item, and
		// mCulomCount must be positive for the loop to advance.
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter there is nothing to measure, so the layout is left as it is.
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		int len = listAdapter.getCount();

		for (int i = 0; i < len; i = i + mCulomCount) {
			View listItem = listAdapter.getView(i, null, listView);
			// Zero specs mean UNSPECIFIED, so each item reports its natural height, unconstrained
			// by the grid.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		// The grid must already have layout params, as it does once added to a parent, or setting
		// the height fails.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + plushight;
		listView.setLayoutParams(params);

	}

	public static ActivityManager getActivityManager(Context context) {
		if (context == null)
			return null;

		return (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	public static WindowManager getWindowManger(Context context) {
		if (context == null) {
			return null;
		}
		return (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	public static TelephonyManager getTelephonyManager(Context context) {
		if (context == null) {
			return null;
		}
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static ConnectivityManager getConnectivityManager(
			Context context) {
		if (context == null) {
			return null;
		}
		return (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static NetworkInfo getNetworkInfo(Context context) {
		if (context == null) {
			return null;
		}
		// Gives the active network, which can be null when no network is connected.
		return getConnectivityManager(context).getActiveNetworkInfo();
	}

	public static WifiManager getWifiManager(Context context) {
		if (context == null) {
			return null;
		}
		return (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
	}

	public static WifiInfo getWifiInfo(Context context) {
		if (context == null) {
			return null;
		}
		return getWifiManager(context).getConnectionInfo();
	}

	public static LocationManager getLocationManager(Context context) {
		if (context == null) {
			return null;
		}
		return (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public static NotificationManager getNotificationManager(
			Context context) {
		if (context == null) {
			return null;
		}
		return (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
