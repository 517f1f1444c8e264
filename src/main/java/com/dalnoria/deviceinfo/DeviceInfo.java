/*
 * Toast helpers for the ad code: a short toast showing the text unchanged, and a long debug toast
 * with a ZmAd prefix.
 */
package com.dalnoria.deviceinfo;

import android.content.Context;
import android.widget.Toast;

public class DeviceInfo {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showDebugToast(Context context, String text) {
		Toast.makeText(context, "ZmAd: " + text, Toast.LENGTH_LONG).show();
	}
}
