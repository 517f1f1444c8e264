/*
 * Displays one recipe, chosen by the "id" intent extra, and lets the user toggle it in a stored
 * shopping list. onCreate wraps the inflated layout in a ScrollView. A worker thread then
 * downloads and parses the recipe into the detail field and posts message 200. The handler fills
 * the title, header image, ingredient view and one StepItem per step, then setElement checks the
 * database to show whether the recipe is already listed. The bottom bar's tag, "1" or "2", holds
 * the list state, which onClick flips while adding or deleting through DBConn.
 */
package com.garveren.spzpart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetra.lazymenu.bean.Detail;
import com.fendetra.lazymenu.bean.ShopHistory;
import com.fendetra.lazymenu.database.DBConn;
import com.fendetra.lazymenu.util.FromJsonToObject;
import com.fendetra.lazymenu.util.HttpUtil;
import com.fendetra.lazymenu.view.DetailImage;
import com.fendetra.lazymenu.view.ShopItem;
import com.fendetra.lazymenu.view.StepItem;

@SuppressLint("HandlerLeak")
public class DetailActivity extends Activity
{
	private TextView tv_Title; //标题
	private LinearLayout fodderMain;
	private LinearLayout steps;
	private TextView detai_tvWeChat,detai_tvShop;
	private RelativeLayout shoplist,detail_B;
	private String id;
	private Detail detail;

	private String tag = getClass().getSimpleName();

	private DBConn conn = DBConn.getInstance(this);

	private Handler h = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Runs only once detail is set and non-null, because the worker sends 200 only in that
			// case.
			case 200:
				//设置界面
				tv_Title.setText(detail.getName());
				// Image 0 heads the page, and each later image pairs with a step.
				detailImage.setData(detail.getLsImage().get(0), new String[]{detail.getTime(),detail.getDifficult()});
				
				shopItem = new ShopItem(getBaseContext(), detail,true);
				fodderMain.addView(shopItem);

				detail.check();
				// Step i uses details[i] and image i+1; with 3 steps, images 1 to 3 go to the
				// steps and image 0 stays in the header.
				for (int i = 0; i < detail.getSteps(); i++)
				{
					StepItem si = new StepItem(getBaseContext());
					si.setData(detail.getDetails()[i],
							detail.getLsImage().get(i+1));
					steps.addView(si);

				}
				
				// Runs last because isInDataBase needs the loaded recipe's id.
				setElement();
				break;
			}
		}
	};

	private DetailImage detailImage;
	private ShopItem shopItem;

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ScrollView sv = new ScrollView(this);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		sv.setLayoutParams(lp);
		sv.addView(LayoutInflater.from(this).inflate(R.layout.detail, null));
		setContentView(sv);

		// Read as a string and placed into the request URL unchanged.
		this.id = getIntent().getStringExtra("id");

		getElement();

		getNetData();
	}

	private void getNetData()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					String url = "http://menu-api.example/api/cookbook/detail?id=" + id;
					String str = HttpUtil.sendRequest(url);
					detail = FromJsonToObject.getDetail(str);
					
					// A null result logs and tells the user; no message is sent and the screen stays
					// unfilled.
					if (detail == null)
					{
						Log.e(tag, "获取网络数据为空");
						showToast("请检查您的网络连接！");
					} else
					{
						h.sendEmptyMessage(200);
					}

				} catch (Exception e)
				{
					e.printStackTrace();
					showToast("请检查您的网络连接！");
				}
			}
		}).start();
	}

	private void getElement()
	{
		fodderMain = (LinearLayout) findViewById(R.id.detail_fodderMain_layout);
		steps = (LinearLayout) findViewById(R.id.detail_step_layout);

		tv_Title = (TextView) findViewById(R.id.detail_tvTitle);//标题

		detailImage = (DetailImage) findViewById(R.id.detail_ivImage);
		
		detai_tvWeChat = (TextView) findViewById(R.id.detai_tvWeChat);//微信分享
		detai_tvShop = (TextView) findViewById(R.id.detai_tvShop);//购物清单
		shoplist = (RelativeLayout) findViewById(R.id.shoplistLayout);//购物清单
		detail_B = (RelativeLayout) findViewById(R.id.detail_B);//底部布局
	}
	
	/**
	 * Only marks the listed state. When the recipe is not in the database, the bar keeps the tag
	 * and text it already has.
	 */
	private void setElement()
	{
		if(isInDataBase())
		{
			detail_B.setTag("2");
			//设置文字
			detai_tvShop.setText("已加入清单");
			
			//修改透明度
			shoplist.setAlpha(0.8f);
			
			//刷新界面
			shoplist.invalidate();
		}
	}

	/**
	 * Public with a View parameter, so views can use it as a click handler; only the back button
	 * and bottom bar ids are acted on.
	 */
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.detail_btBack:
			finish();
			break;
		case R.id.detail_B:
			// Nothing to add or remove until the recipe has loaded.
			if (detail == null)
				break;
			//改变控件
			String tag = (String) v.getTag();
			// Both checks test the tag read before the change, so one click takes only one branch
			// even though this branch sets the tag to "2".
			if(tag.equals("1"))
			{
				//进行添加进清单操作
				conn.addItem(detail.getId());
				
				//设置文字
				detai_tvShop.setText("已加入清单");
				detail_B.setTag("2");
				
				//修改透明度
				shoplist.setAlpha(0.8f);
				
				//刷新界面
				shoplist.invalidate();
				
				showToast("已经记录..");
			}
			
			if(tag.equals("2"))
			{
				//删除购物清单
				conn.deleteItem(detail.getId());
				
				//设置文字
				detai_tvShop.setText("购买清单");
				detail_B.setTag("1");
				
				//修改透明度
				shoplist.setAlpha(0.5f);
				
				//刷新界面
				shoplist.invalidate();
				showToast("已经删除..");
			}
			break;
		}
	}
	
	/**
	 * Posts the toast to the main thread, so the worker thread in getNetData can call it.
	 */
	private void showToast(final String str)
	{
		runOnUiThread(new Runnable(){

			@Override
			public void run()
			{
				Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Listed means that DBConn returns a non-null ShopHistory for the recipe id.
	 */
	private boolean isInDataBase()
	{
		ShopHistory sh = conn.getItem(detail.getId());
		if(null == sh)
			return false;
		else
			return true;
	}
	
	

}
