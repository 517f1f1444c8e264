/*
 * Shows a paged list of items from a remote JSON API, choosing the endpoint by the "catalog" extra
 * and using the "id" extra. A worker thread fetches page number page, appends the parsed items to
 * lsItem and posts message 200 with the new count. The UI handler then builds WeekItem views for
 * just those items into ls, which backs the adapter, and advances page. Load-more repeats the
 * request with the same extras, while pull-to-refresh only ends its spinner after 1.5 seconds.
 * Tapping a row opens DetailActivity with that item's id.
 */
package com.garveren.spzpart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetra.lazymenu.adapter.WeeklyAdapter;
import com.fendetra.lazymenu.bean.ShowItem;
import com.fendetra.lazymenu.util.FromJsonToObject;
import com.fendetra.lazymenu.util.HttpUtil;
import com.fendetra.lazymenu.view.WeekItem;
import com.fendetra.lazymenu.view.XListView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekNew extends Activity implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {
	private XListView lv;
	private Button bt_back;
	private TextView tv_title;
	/**
	 * ls and lsItem grow in step, so ls at i is the view for lsItem at i; onItemClick depends on
	 * this.
	 */
	private List<View> ls = new ArrayList<View>();// 传入listview的list
	private List<ShowItem> lsItem = new ArrayList<ShowItem>();// 储存的数据项集合
	private WeeklyAdapter adapter;// 适配器
	private int page = 1;
	private ProgressDialog pd = null;

	@SuppressLint("HandlerLeak")
	private Handler h = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 200) {
				int start;

				// Builds views only for the last arg1 items of lsItem. For example, 25 stored and
				// 10 new gives start 15, so views 15 to 24 are added. The clamp to 0 covers an
				// arg1 larger than the list.
				if ((lsItem.size() - msg.arg1) < 0) {
					start = 0;
				} else {
					start = lsItem.size() - msg.arg1;
				}

				for (int i = start, len = lsItem.size(); i < len; i++) {
					ls.add(new WeekItem(getApplicationContext(), lsItem.get(i)));
				}
				adapter.notifyDataSetChanged();// 提醒刷新数据
				// page advances only after a successful append, so a failed request asks for the
				// same page on the next load-more.
				page++;

			}
			// Message 300 comes only from onRefresh's delayed message; it stops the list spinners
			// and closes the dialog.
			if (msg.what == 300) {
				onLoad();
				pd.cancel();
			}

		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.weeklylist);

		Intent in = getIntent();

		// Shows the progress dialog and starts the first fetch before the views are looked up.
		requestData(in);// 判断传入数据并做请求

		getElement();// 找控件
		setElement();// 设置控件

		String name = in.getStringExtra("name");
		changeName(name);

	}

	private void requestData(Intent in) {
		String id = in.getStringExtra("id");
		int catalog = in.getIntExtra("catalog", -1);
		setDialog();
		getNetData(id, catalog);
	}

	/**
	 * 找控件
	 */
	private void getElement() {
		bt_back = (Button) this.findViewById(R.id.weeklist_btBack);
		tv_title = (TextView) this.findViewById(R.id.weeklist_title);

		lv = (XListView) findViewById(R.id.weeklist_listView);
		adapter = new WeeklyAdapter(ls);// 传入listview的list
		lv.setAdapter(adapter);

		// 允许可滚动刷新/载入更多
		lv.setPullRefreshEnable(true);
		lv.setPullLoadEnable(true);
		lv.setAutoLoadEnable(false);
		lv.setXListViewListener(this);

		// 设置更新时间
		lv.setRefreshTime(getTime());
	}

	private void setElement() {
		bt_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		lv.setOnItemClickListener(this);
	}

	/**
	 * 当读取的名字太长，替换为“...”
	 * 
	 * @param name
	 */
	private void changeName(String name) {
		// Names longer than 8 characters keep the first 7 plus "...", so a 10-character name shows
		// 7 characters and the ellipsis. A null or empty name leaves the title as the layout set
		// it.
		String text = name;

		if (!(name == null || name.equals(""))) {
			if (text.length() > 8) {
				text = name.substring(0, 7) + "...";
			}

			tv_title.setText(text);
		}
	}

	/**
	 * 设置等待加载框
	 */
	private void setDialog() {
		pd = new ProgressDialog(this);
		pd.setMessage("正在加载中...");
		pd.show();
	}

	/**
	 * 获取网络数据New
	 */
	private void getNetData(final String id, final int catalog) {

		new Thread(new Runnable() {

			public void run() {
				try {
					String jsonResult = null;

					String URL;

					// A missing catalog extra arrives as -1; it is logged and then falls to the
					// default case.
					if (catalog < 0) {
						Log.e(getClass().getSimpleName(), "catalog未传值！！检查WeekNew类");
					}

					// Only the search case URL-encodes id; the other endpoints insert it
					// unchanged. Any catalog other than 0, 1 or 2 uses the material endpoint.
					switch (catalog) {
					case 0:
						URL = "http://api.food.example/api/category/cate_info?id="
								+ id + "&page=" + page;
						break;
					case 1:
						URL = "http://api.food.example/api/material/index?id="
								+ id + "&page=" + page;
						break;
					case 2:
						URL = "http://api.food.example/api/search/index?q="
								+ URLEncoder.encode(id, "UTF-8") + "&page=" + page;
						break;
					default:
						URL = "http://api.food.example/api/material/index?id="
								+ id + "&page=" + page;
						break;

					}

					jsonResult = HttpUtil.sendRequest(URL);



					// Parsing happens only when checkResult accepts the response.
					if (checkResult(jsonResult)) {
						List<ShowItem> netItem = FromJsonToObject.getShowList(jsonResult);

						
						if (netItem != null) {
							// lsItem is extended here on the worker thread before the message is
							// sent, so the handler finds the new items already at the end of the
							// list.
							listAddList(lsItem,netItem);
							Message msg = h.obtainMessage();
							msg.what = 200;
							msg.arg1 = netItem.size();
							h.sendMessage(msg);
						} else {
							Log.e(getClass().getSimpleName(), "解析出错");
						}
					}

					pd.cancel();

				} catch (Exception e) {
					pd.cancel();
					e.printStackTrace();
				}

			}
		}).start();
	}
	

	private void listAddList(List<ShowItem> lsContain,List<ShowItem> ls) {
		Log.e("tag","size_before"+lsContain.size());
		for(int i=0;i<ls.size();i++){
			lsContain.add(ls.get(i));
		}
		Log.e("tag","size_after"+lsContain.size());
	}

	/**
	 * Returns true only for a non-null response whose "code" is 200. Code 100 turns off load-more,
	 * and a malformed body or missing code is logged and returns false.
	 */
	private boolean checkResult(String jsonResult) {
		boolean result = false;
		try {
			if (jsonResult == null) {
				showToast("服务器返回为空");
			} else {

				JSONObject json = new JSONObject(jsonResult);
				int code = json.getInt("code");

				if (code == 200) {
					result = true;
				} else if (code == 100) {
					disableRefresh();// 无需加载刷新功能
					showToast("已经加载到最后咯..");
				} else {
					showToast("该死..没找到..");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	private void disableRefresh() {
		// Called from the fetch thread, so the list changes are posted to the UI thread.
		this.runOnUiThread(new Runnable() {

			public void run() {
				lv.setPullLoadEnable(false);
				lv.setAutoLoadEnable(false);
			}
		});
	}

	/*
	 * 子项点击后转到内容页面
	 */
	@Override
	public void onItemClick(AdapterView<?> viewGroup, View view, int posi,
			long id) {
		Intent in = new Intent(this, DetailActivity.class);
		String _id = lsItem.get(posi - 1).getId();// position 从 1 开始对应第一项
		in.putExtra("id", _id);
		startActivity(in);
	}

	/**
	 * Posts to the UI thread because checkResult calls it from the fetch thread.
	 */
	private void showToast(final String s) {

		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG)
						.show();
			}
		});

	}

	/**
	 * 返回键操作
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 若点击的是返回键
			finish();// 关闭当前页面
			flag = true;
		} else
			flag = super.onKeyDown(keyCode, event);

		return flag;
	}

	@Override
	public void onRefresh() {
		Log.e("tag", "refresh");
		// Refresh fetches nothing; it just ends the refresh indicator after 1.5 seconds through
		// message 300.
		h.sendEmptyMessageDelayed(300, 1500);
	}

	@Override
	public void onLoadMore() {
		Log.e("tag", "loadMore");
		// Starts the next page's fetch with the original intent extras and a new progress dialog.
		// onLoad then stops the footer at once rather than when the data arrives.
		requestData(getIntent());
		onLoad();
	}

	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(getTime());
	}

	// 获取系统时间
	private String getTime() {
		// Formats the current time as month-day and 24-hour hour:minute for the list's refresh
		// label.
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
				.format(new Date());
	}
}
