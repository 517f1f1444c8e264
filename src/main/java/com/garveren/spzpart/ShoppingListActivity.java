/*
 * Shows a shopping list built from the ids stored in the local database. onCreate reads the ids
 * and, if there are any, shows a progress dialog and starts a worker thread that fetches and
 * parses one detail per id into lsDetails. The worker reports back through the handler with code
 * 200 (add the views) or 300 (close the dialog and show a network error). The function button
 * clears both the shown list and the database, but only when pressed twice within two seconds.
 */
package com.garveren.spzpart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fendetra.lazymenu.bean.Detail;
import com.fendetra.lazymenu.database.DBConn;
import com.fendetra.lazymenu.util.FromJsonToObject;
import com.fendetra.lazymenu.util.HttpUtil;
import com.fendetra.lazymenu.view.Dish;
import com.fendetra.lazymenu.view.ShopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买列表页
 */

@SuppressLint("HandlerLeak")
public class ShoppingListActivity extends Activity {

	private LinearLayout linearLayout;// 展示列表容器

	/**
	 * Loaded once in onCreate and not reloaded, so it still holds the old ids after function
	 * clears the database.
	 */
	private List<String> lsid;// 存放所有的ID

	/**
	 * Stays null when there are no ids, since setDialog is then never called.
	 */
	private ProgressDialog pd;

	private List<Detail> lsDetails = new ArrayList<Detail>();// 存放所有的详细

	private DBConn conn = DBConn.getInstance(this);

	/**
	 * 异步消息处理
	 */
	private Handler h = new Handler() {
		// Runs on the main thread, so the view changes in addView and the dialog cancel for 300
		// happen on the UI thread.
		public void handleMessage(Message msg) {
			if (msg.what == 200) {
				addView();
			}
			if (msg.what == 300) {
				pd.cancel();
				Toast.makeText(ShoppingListActivity.this, "请检查您的网络连接！",
						Toast.LENGTH_LONG).show();
			}
		};
	};

	/**
	 * Largest gap in milliseconds between the two presses that confirm deletion in function.
	 */
	private final long WAITTIME = 2000;
	/**
	 * Starts at 0, so the first press always takes the prompt branch, because the current time is
	 * far more than 2000 ms past 0.
	 */
	private long startTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shoppinglist);
		lsid = conn.getIds();

		// The container is bound before the empty check, so it exists even when loading is
		// skipped.
		getElement();
		if (lsid == null || lsid.size() == 0) {// 信息是否为空
			Toast.makeText(ShoppingListActivity.this, "您还没需求我不知道买啥啊...",
					Toast.LENGTH_LONG).show();
			return;
		}

		setDialog();

		getNetData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 获取网络数据
	 */
	private void getNetData() {
		new Thread(new Runnable() {

			public void run() {
				try {
					// Details are fetched one at a time in lsid order, so lsDetails keeps that
					// order. A failed request or parse skips the remaining ids and sends 300
					// instead of 200.
					for (int i = 0; i < lsid.size(); i++) {
						// 通过序列号获取每个封装Detail对象
						String id = lsid.get(i);
						String data = HttpUtil
								.sendRequest("http://api.recipes.example/api/cookbook/detail?id="
										+ id);
						Detail detail = FromJsonToObject.getDetail(data);
						if (detail == null)
							throw new Exception("详细数据解析出错");
						lsDetails.add(detail);
					}
					h.sendEmptyMessage(200);
					pd.cancel();
				} catch (Exception e) {
					e.printStackTrace();
					h.sendEmptyMessage(300);
				}
			}
		}).start();
	}

	/**
	 * 获取元素，在创建结束后调用
	 */
	private void getElement() {
		linearLayout = (LinearLayout) findViewById(R.id.shop_item_layout);// 显示列表的容器
	}

	/**
	 * 计算一共添加多少组viewChild，每个详细对应一组
	 * 
	 * @return
	 */
	private int getChildCount() {
		return lsDetails.size();
	}

	/**
	 * 从网络请求来数据后进行调用，元素加入链表
	 */
	private void addView() {
		// Each detail adds two children, a Dish and then a ShopItem, so three details give six
		// views in fetch order.
		for (int i = 0; i < getChildCount(); i++) {
			linearLayout.addView(new Dish(this.getApplicationContext(),
					lsDetails.get(i)));
			linearLayout.addView(new ShopItem(this, lsDetails.get(i), false));
		}
	}

	/**
	 * 数据加载进度条
	 */
	private void setDialog() {
		pd = new ProgressDialog(ShoppingListActivity.this);

		pd.setMessage("正在加载，请稍等...");

		pd.show();
	}



	/**
	 * 功能按钮
	 * 
	 * @param view
	 */
	public void function(View view) {
		if (lsid == null || lsid.size() == 0) {// 防止用户没添加就点击确认删除按钮
			Toast.makeText(getBaseContext(), "您没添加食材到购买列表..",
					Toast.LENGTH_LONG).show();
			return;
		}

		// For example, a press at t=10000 with startTime 0 prompts and sets startTime to 10000; a
		// second press at t=11500 is 1500 ms later, which is not more than 2000, so it deletes.
		if ((System.currentTimeMillis() - startTime) > WAITTIME) {
			Toast.makeText(ShoppingListActivity.this, "请再次点击确认删除所有购买列表...",
					Toast.LENGTH_LONG).show();
			startTime = System.currentTimeMillis();
		} else {
			linearLayout.removeAllViews();
			conn.deleteAll();
			
			Toast.makeText(ShoppingListActivity.this, "购买列表已经清空！",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void back(View v) {
		ShoppingListActivity.this.finish();
	}
}
