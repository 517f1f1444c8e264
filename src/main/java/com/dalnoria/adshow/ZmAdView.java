/*
 * Public ad view that a host app adds to its layout. The constructor creates and initialises the
 * ad source, which also serves as the reporter, and in debug mode checks the key and permissions.
 * startShowAd starts an AdLoadThread and adds this view to the caller's container. release clears
 * the alive flag, removes the children, detaches the view and drops the helper. The listener,
 * helper and alive fields are package-visible so other classes here can read them.
 */
package com.dalnoria.adshow;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnoria.core.AdSourceImpl;
import com.dalnoria.deviceinfo.DeviceInfo;
import com.dalnoria.entity.ZmAdShowType;
import com.dalnoria.zmadapi.AdReporter;
import com.dalnoria.zmadapi.AdSource;
import com.dalnoria.zmadapi.ZmAdListen;

public class ZmAdView extends RelativeLayout {
	Context context;
	private AdLoadThread loader;
	ZmAdShowType showType;
	AdHelper helper;
	ZmAdListen listener;
	AdReporter callback;
	AdSource adImpl;
	boolean alive = true;

	public ZmAdView(Context context, ZmAdShowType showType) {
		super(context);
		this.context = context;
		adImpl = new AdSourceImpl(context);
		// The same AdSourceImpl object is both the ad source and the reporter that receives
		// request, show and click reports.
		callback = (AdReporter) adImpl;
		adImpl.init(context);

		this.showType = showType;
		// Debug checks run only when the DEBUG_MODE meta-data ends in "debug". getMetaData never
		// returns null, so a missing entry simply skips them.
		if (AdHelper.getMetaData(context, "DEBUG_MODE").endsWith("debug")) {
			if (check()) {
				DeviceInfo.showDebugToast(context, "配置成功");
			}
		}

	}

	public ZmAdView(final Context context) {
		this(context, ZmAdShowType.BOTTOM);
	}

	/**
	 * The key must be exactly 24 characters long. Then every listed permission is checked, and all
	 * missing ones are named together in one debug toast, e.g.
	 * "android.permission.INTERNET,android.permission.READ_PHONE_STATE,".
	 */
	public boolean check() {
		String key = AdHelper.getMetaData(this.context, "ZMAD_KEY");
		if (key == null || key.length() != 24) {
			DeviceInfo.showDebugToast(this.context, "请检查是否配置了ZMAD_KEY");
			return false;
		}

		boolean permission = true;
		StringBuilder neededPermission = new StringBuilder();
		String pers[] = { "android.permission.INTERNET",
				"android.permission.ACCESS_NETWORK_STATE",
				"android.permission.ACCESS_WIFI_STATE",
				"android.permission.WRITE_EXTERNAL_STORAGE",
				"android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.READ_PHONE_STATE" };
		for (String t : pers) {
			if (context.getPackageManager().checkPermission(t,
					context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				permission = false;
				neededPermission.append(t + ",");
			}
		}
		if (!permission) {
			DeviceInfo.showDebugToast(this.context, "缺少权限：" + neededPermission.toString());
			return false;
		}

		return true;
	}

	public void release() {
		// alive is set false before the views are removed, so anything that checks the flag sees
		// the release first.
		alive = false;

		this.removeAllViews();
		ViewGroup vg = (ViewGroup) this.getParent();
		if (vg != null) {
			vg.removeView(this);
		}
		helper = null;
	}

	public void setAdDalnoRiaListen(ZmAdListen listener) {
		this.listener = listener;
	}

	public void startShowAd(RelativeLayout adContainer) {
		// A second call with the container the view is already in only logs an error and starts no
		// new loader.
		if (this.getParent() == adContainer) {
			Log.e("DALNORIA" + "DALNORIA", "The view already have adcontainer");
		} else {
			loader = new AdLoadThread(this);
			loader.start();
			adContainer.addView(this, new LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
		}
	}

}
