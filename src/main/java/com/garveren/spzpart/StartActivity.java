/*
 * Splash screen that loads the main screen's data from four web requests on a worker thread: hot
 * materials, daily recommendations, hot menus and the bottom tag list. On success it puts the four
 * parsed lists into an Intent for MainActivity, starts that activity and finishes. Any exception,
 * from a request, a parse or a cast, shows a network toast, waits three seconds and then finishes.
 */
package com.garveren.spzpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.fendetra.lazymenu.bean.BottomItem;
import com.fendetra.lazymenu.bean.HotMarterials;
import com.fendetra.lazymenu.bean.ShowItem;
import com.fendetra.lazymenu.util.FromJsonToObject;
import com.fendetra.lazymenu.util.HttpUtil;

import java.util.ArrayList;

/**
 * 利用画面数据加载网络数据，全屏无标题
 * 
 */
public class StartActivity extends Activity {

	private ArrayList<ShowItem> lsDaily;// 每日推荐存放的链表

	private ArrayList<ShowItem> lsHot;// 热门推荐存放链表

	private ArrayList<BottomItem> lsBottom;// 底部的存放链表

	/**
	 * Despite its name, this holds HotMarterials objects and not strings.
	 */
	private ArrayList<HotMarterials> stringData;// 热门食材的存放链表

	// 启动页面不需处理复杂逻辑
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置为全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置无title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.startlayout);

		getData();
	}

	/**
	 * 请求网络数据
	 */
	private void getData() {
		// The network calls run off the main thread. Views and toasts are not touched directly
		// here; showToast posts them to the UI thread.
		new Thread(new Runnable() {

			public void run() {
				try {
					String jsonString2 = HttpUtil
							.sendRequest("http://api.recipes.example/api/material/getHotMarterials");
					// 获取流行食材的链表
					stringData = (ArrayList<HotMarterials>) FromJsonToObject
							.getHotMarterials(jsonString2);

					// 获取每日推荐和热门菜单
					String jsonString = HttpUtil
							.sendRequest("http://api.recipes.example/api/category/recommend");
					String jsonString1 = HttpUtil
							.sendRequest("http://api.recipes.example/api/category/hot");
					// 接着进行json解析
					lsDaily = (ArrayList<ShowItem>) FromJsonToObject
							.getShowList(jsonString);
					lsHot = (ArrayList<ShowItem>) FromJsonToObject
							.getShowList(jsonString1);

					// 获取底部条目列表
					String jsonString3 = HttpUtil
							.sendRequest("http://api.recipes.example/api/category/tag_list");
					lsBottom = (ArrayList<BottomItem>) FromJsonToObject
							.getBottomList(jsonString3);

					// 数据加载完毕，交给主界面
					Intent in = new Intent();
					// An ArrayList is passed through the putExtra overload for Serializable, so
					// its elements must be serializable when the intent is delivered.
					in.putExtra("stringData", stringData);
					in.putExtra("lsDaily", lsDaily);
					in.putExtra("lsHot", lsHot);
					in.putExtra("lsBottom", lsBottom);
					in.setClass(StartActivity.this, MainActivity.class);
					startActivity(in);
					StartActivity.this.finish();
				} catch (Exception e) {
					showToast("请检查您的网络连接！");
					try {
						// The three-second sleep leaves the toast on screen before the activity
						// closes. If the thread is interrupted, finish is skipped.
						Thread.sleep(3000);
						StartActivity.this.finish();
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					e.printStackTrace();
				}

			}
		}).start();
	}

	/**
	 * Can be called from any thread, because the toast is built and shown inside runOnUiThread.
	 */
	private void showToast(final String text) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(StartActivity.this, text, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	protected void onResume() {
		super.onResume();
	};

	protected void onPause() {
		super.onPause();
	};
}
