/*
 * Shows recipe categories in one grid at two levels. A background thread downloads the top-level
 * list, and handler message 100 puts it in the grid and closes the progress dialog. Tapping a
 * top-level cell either opens WeekNew at once (first two cells) or downloads that category's
 * sub-list. Message 200 then swaps that sub-list into the grid, retitles the screen and sets the
 * back button's tag to CATALOGTWO. That tag is the shared level marker read by goBack and the item
 * click, and message 300 reports any failed fetch.
 */
package com.garveren.spzpart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.fendetra.lazymenu.adapter.CatalogAdapter;
import com.fendetra.lazymenu.bean.HotMarterials;
import com.fendetra.lazymenu.util.FromJsonToObject;
import com.fendetra.lazymenu.util.HttpUtil;

import java.util.List;

@SuppressLint("HandlerLeak")
public class CatalogActivity extends Activity
{
	/**
	 * Its tag holds CATALOGONE or CATALOGTWO and records which level the grid is showing; goBack
	 * and the item click both branch on it.
	 */
	private Button bt_back;
	private TextView tv_title;
	private EditText tv_search;
	private GridView gv_Catalog;
	/**
	 * Kept so that goBack can restore the top level without fetching it again.
	 */
	private CatalogAdapter adapterA;
	private CatalogAdapter adapterB;
	
	private ProgressDialog pd = null;
	/**
	 * Written by worker threads and read by the handler only after message 100 or 200 has been
	 * sent.
	 */
	private List<HotMarterials> lsCatalogA;
	private List<HotMarterials> lsCatalogB;
	
	private static final String TITLE = "菜谱分类";
	private static final String CATALOGONE = "catalog_1";
	private static final String CATALOGTWO = "catalog_2";
	
	/**
	 * Shared across clicks: a top-level click sets its WeekNew target and "name". A later
	 * sub-level click reuses both and overwrites only "catalog" and "id".
	 */
	private Intent in;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.catalog_activity);

		getElement();
		
		setListener();
		
		// The fetch starts before setDialog, yet pd is set in time: messages 100 and 300 are
		// handled on the main thread, which is busy until onCreate returns.
		getNetData();
		
		setDialog();
	}

	private void getElement()
	{
		bt_back = (Button) findViewById(R.id.btBack);
		tv_title = (TextView) findViewById(R.id.titleText);
		tv_search = (EditText) findViewById(R.id.searchTextView);
		gv_Catalog = (GridView) findViewById(R.id.catalog_gridView);
		in = new Intent();
	}
	
	/**
	 * A null parse result is turned into an exception, so both a parse failure and a network
	 * failure end in message 300.
	 */
	private void getNetData()
	{
		new Thread(new Runnable()
		{
			
			@Override
			public void run()
			{
				try
				{
					String url = "http://menu-api.example/api/category/cate_list";
					String json = HttpUtil.sendRequest(url);
					lsCatalogA = FromJsonToObject.getHotMarterials(json);
					if (lsCatalogA == null)
						throw new Exception("分类数据解析出错");
					
					h.sendEmptyMessage(100);
					
				} catch (Exception e)
				{
					e.printStackTrace();
					h.sendEmptyMessage(300);
				}
			}
		}).start();
	}
	
	private void setDialog()
	{
		pd = new ProgressDialog(this);
		pd.setMessage("正在加载中...");
		pd.show();
	}
	
	/**
	 * Steps back one level. At the top level it finishes the activity; at the sub level it
	 * reattaches adapterA and restores the fixed title with no new fetch. A null or empty tag does
	 * nothing.
	 */
	private void goBack()
	{
		String tag = (String) bt_back.getTag();
		if (tag != null && !tag.equals(""))
		{
			if (tag.equals(CATALOGONE))
				finish();
			if (tag.equals(CATALOGTWO))
			{
				bt_back.setTag(CATALOGONE);
				gv_Catalog.setAdapter(adapterA);
				tv_title.setText(TITLE);
			}
		}
	}
	
	private void setListener()
	{
		bt_back.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				goBack();
			}
		});
		
		gv_Catalog.setOnItemClickListener(new OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id)
			{
				// Reads the item from whichever adapter is attached, so position indexes the list
				// of the level on screen.
				CatalogAdapter adp = (CatalogAdapter) gv_Catalog.getAdapter();
				final HotMarterials item = adp.getData().get(position);

				String tag = (String) bt_back.getTag();
				if (tag.equals("") || tag == null)
					return;
				if (tag.equals(CATALOGONE)) //目前为主分类页面
				{
					
					if (in == null)
					{
						Log.e(getClass().getSimpleName(), "intent为空了！！");
						return;
					}
					in.setClass(getApplicationContext(), WeekNew.class);
					in.putExtra("name", item.getName());
					
					// The first two top-level cells skip the sub-category fetch and open WeekNew
					// with catalog 0 and the category id.
					if (position == 0 || position == 1)
					{
						in.putExtra("catalog", 0 );
						in.putExtra("id", item.getId());	
						startActivity(in);
						return;
					}
					
					new Thread(new Runnable()
					{
						
						@Override
						public void run()
						{
							try
							{
								String url = "http://menu-api.example/api/category/cate_info?id="+item.getId();
								String json = HttpUtil.sendRequest(url);
								lsCatalogB = FromJsonToObject.getCatalog(json);
								if (lsCatalogB == null)
									throw new Exception("子分类数据解析出错");
								// Passes the category name as obj so that message 200 can make it
								// the title.
								h.obtainMessage(200, item.getName()).sendToTarget();
							} catch (Exception e)
							{
								e.printStackTrace();
								h.sendEmptyMessage(300);
							}
						}
					}).start();
				}
				// Tests the local tag, which message 200 switches only once the sub-category grid
				// is shown, so one click never runs both branches.
				if (tag.equals(CATALOGTWO))//目前为子分类页面，要进入详情页面
				{
					if (in == null)
						Log.e(getClass().getSimpleName(), "intent为空了！！");
					else
					{
						// catalog 1 plus a material id is the same pair MainActivity's bottom
						// cards send to WeekNew.
						in.putExtra("catalog", 1);
						// item comes from the list behind the grid now shown.
						in.putExtra("id",
								item.getMaterial_id());
						startActivity(in);
					}
				}
			}
		});
		
		tv_search.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Lets the field take focus from a touch, so that it can receive typing.
				tv_search.setFocusableInTouchMode(true);
			}
		});
		
		tv_search.setOnEditorActionListener(new OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Trimmed, so a keyword made only of spaces counts as empty and gets the toast.
				String keyWord = tv_search.getText().toString().trim();
				if (keyWord == null || keyWord.equals(""))
					Toast.makeText(CatalogActivity.this, "你在逗我么？", Toast.LENGTH_SHORT).show();
				else
				{
					Intent in = new Intent(CatalogActivity.this,WeekNew.class);
					in.putExtra("id", keyWord);
					in.putExtra("name", keyWord);
					// catalog 2 marks a keyword search; the keyword is sent as both id and name.
					in.putExtra("catalog", 2);
					startActivity(in);
				}
				
				hideTypewriting();
				// Returns true for every editor action, so the event is always consumed here.
				return true;
			}
		});
	}
	
	private void hideTypewriting()
	{
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean isHandle = true;
		// The back key always goes through goBack and is reported as handled. At the sub level it
		// therefore returns to the top level instead of closing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
		}
		else
		{
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}
	
	/**
	 * Created during construction on the main thread, so its messages run there and may touch
	 * views; worker threads only post to it.
	 */
	private Handler h = new Handler()
	{
	
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 100:
				pd.cancel();
				adapterA = new CatalogAdapter(lsCatalogA, getApplicationContext());
				gv_Catalog.setAdapter(adapterA);
				break;
			case 200:
				// Each sub-category fetch builds a new adapter, replacing the previous adapterB.
				adapterB = new CatalogAdapter(lsCatalogB, getApplicationContext());
				gv_Catalog.setAdapter(adapterB);
				tv_title.setText((String) msg.obj);
				bt_back.setTag(CATALOGTWO);
				break;
			case 300:
				// When a sub-level fetch fails, the grid and the tag stay at the top level.
				pd.cancel();
				Toast.makeText(CatalogActivity.this, "请检查您的网络连接！", Toast.LENGTH_SHORT).show();
				break;
				
			default:
				break;
			}
		}
	};
	
}
