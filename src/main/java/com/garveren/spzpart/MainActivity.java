/*
 * Home screen built from data handed in through the launching intent: an ingredient grid, daily
 * and hot recommendation rows, and three bottom cards. getData reads each serialized list and
 * posts a handler message for it. onCreate posts these before getElement finds the views, but the
 * handler fills them only after onCreate has returned. Grid taps, the search field and the bottom
 * cards all open WeekNew with different extras, and two public methods open the shopping list and
 * the catalog. An ad goes into a container, and both it and the timer are released in onDestroy.
 */
package com.garveren.spzpart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.fendetra.lazymenu.ad.Ad_Sdk;
import com.fendetra.lazymenu.ad.Ali_Sdk;
import com.fendetra.lazymenu.adapter.IngredientsAdapter;
import com.fendetra.lazymenu.bean.BottomItem;
import com.fendetra.lazymenu.bean.HotMarterials;
import com.fendetra.lazymenu.bean.ShowItem;
import com.fendetra.lazymenu.util.Constant;
import com.fendetra.lazymenu.util.DipPxUtil;
import com.fendetra.lazymenu.util.PhoneManager;
import com.fendetra.lazymenu.view.RecommendBot;
import com.fendetra.lazymenu.view.RecommendMid;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class MainActivity extends Activity implements OnClickListener
{
	private ScrollView scroll;
	
	private EditText editText;

	private GridView gv;

	/**
	 * Grid position indexes this list directly to find the tapped ingredient's id.
	 */
	private List<HotMarterials> stringData;

	private IngredientsAdapter adapter;

	private RecommendMid rec_daily;
	private RecommendMid rec_hot;
	private RecommendBot botA;
	private RecommendBot botB;
	private RecommendBot botC;
	
	private List<ShowItem> lsDaily;
	private List<ShowItem> lsHot;
	/**
	 * Must hold at least three entries, since indices 0 to 2 feed botA, botB and botC.
	 */
	private List<BottomItem> lsBottom;
	
	private LinearLayout adContainer;
	
	private Ad_Sdk ad;
	private Context context;

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context  = this;
		setContentView(R.layout.activity_main);

		
		getData(getIntent());

		getElement();

		setAd();

		setListener();
		
		
	}
	
	/**
	 * Attaches the ad to adContainer, so it has to run after getElement.
	 */
	private void setAd()
	{
		ad = new Ali_Sdk(context, null);
		ad.setAd(adContainer,context);
	}
	
	@Override
	protected void onDestroy()
	{
		// the ad is only created by setAd(), so it may be missing here
		if (ad != null)
			ad.destory();
		// Cancels the timer so that a pending dialog-closing task does not run after the activity
		// is gone.
		timer.cancel();
		super.onDestroy();
	}
	
	
	/**
	 * Each list is stored before its message is posted. The three messages are queued in order and
	 * handled after onCreate returns, once getElement has found the views.
	 */
	private void getData(Intent in)
	{
		stringData = (List<HotMarterials>) in.getSerializableExtra("stringData");
		h.sendEmptyMessage(Constant.GETHOTMARTERIALS);
		
		lsDaily = (List<ShowItem>)in.getSerializableExtra("lsDaily");
		lsHot = (List<ShowItem>)in.getSerializableExtra("lsHot");
		h.sendEmptyMessage(Constant.GETSHOWRECOMMEND);
		
		lsBottom = (List<BottomItem>) in.getSerializableExtra("lsBottom");
		h.sendEmptyMessage(Constant.GETBOTTOMCOMMEND);
	}

	private void getElement()
	{
		scroll = (ScrollView) findViewById(R.id.scroll);
		editText = (EditText) findViewById(R.id.main_searchText);
		gv = (GridView) findViewById(R.id.main_ingredients);
		
		rec_daily = (RecommendMid) findViewById(R.id.rec_daily);
		rec_hot = (RecommendMid) findViewById(R.id.rec_hot);
		
		botA = (RecommendBot)findViewById(R.id.recBot_A);
		botB = (RecommendBot)findViewById(R.id.recBot_B);
		botC = (RecommendBot)findViewById(R.id.recBot_C);
		
		adContainer = (LinearLayout) findViewById(R.id.adContainer);
	}

	private void setGridViewData()
	{
		// A new adapter is built on every call. The height is set after the adapter so there are
		// children to measure, with 8 dp converted to pixels by DipPxUtil first.
		adapter = new IngredientsAdapter(stringData, getApplicationContext());
		gv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		PhoneManager.setGridViewHeightBasedOnChildren(gv, 4,DipPxUtil.dipToPx(this, 8));

	}

	private void setListener()
	{
		botA.setOnClickListener(this);
		botB.setOnClickListener(this);
		botC.setOnClickListener(this);
		editText.setOnClickListener(this);

		gv.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				Intent in = new Intent(MainActivity.this, WeekNew.class);
				// Unlike the other WeekNew launches here, this one adds no catalog or name extra.
				String _id = stringData.get(position).getId();
				in.putExtra("id", _id);
				startActivity(in);
			}

		});

		editText.setOnEditorActionListener(new OnEditorActionListener()
		{

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event)
			{
				// Called both before and after the search, so the keyboard hides on every editor
				// action.
				hideTypewriting();

				String search = v.getText().toString();
				// The text is not trimmed, so a query made only of spaces is sent as a search.
				if (search == null || search.equals(""))
					Toast.makeText(MainActivity.this.getApplicationContext(),
							"没关键词你让我搜what？", Toast.LENGTH_LONG).show();
				else
				{
					Intent in = new Intent(MainActivity.this, WeekNew.class);
					in.putExtra("id", search);
					in.putExtra("name", search);
					in.putExtra("catalog", 2);//按照关键字查找
					startActivity(in);
				}

				hideTypewriting();
				return true;
			}
		});
	}

	/**
	 * One timer for the whole activity: showWaitDialog schedules on it and onDestroy cancels it.
	 */
	private Timer timer = new Timer();

	/**
	 * Shows a dialog the user cannot cancel and schedules a task that closes it after 10000 ms;
	 * the task then cancels itself.
	 */
	@SuppressLint("InflateParams")
	private void showWaitDialog()
	{
		View dialog = LayoutInflater.from(this).inflate(
				R.layout.progressdialog, null);
		Builder builder = new Builder(this);
		builder.setView(dialog);
		builder.create();
		builder.setCancelable(false);
		final AlertDialog show = builder.show();
		task = new TimerTask()
		{
			@Override
			public void run()
			{
				show.cancel();
				task.cancel();
			}
		};
		timer.schedule(task, 10000);
	}

	/**
	 * Holds the latest close task so that its own run() can cancel it.
	 */
	private TimerTask task;
	
	/**
	 * Built on the main thread during construction, so its messages run there and may update
	 * views.
	 */
	private Handler h = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case Constant.GETHOTMARTERIALS:
				setGridViewData();
				break;
			case Constant.GETSHOWRECOMMEND:
				rec_daily.setData(lsDaily);
				rec_hot.setData(lsHot);
				break;
			case Constant.GETBOTTOMCOMMEND:
				// Throws if lsBottom has fewer than three entries.
				botA.setData(lsBottom.get(0));
				botB.setData(lsBottom.get(1));
				botC.setData(lsBottom.get(2));
				break;
			}
		}

	};


	private void hideTypewriting()
	{
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				editText.getWindowToken(),
				0);
	}
	
	/**
	 * Public with a View parameter, so a view can use it as a click handler.
	 */
	public void toShopList(View v)
	{
		Intent in = new Intent(getApplicationContext(),ShoppingListActivity.class);
		startActivity(in);
	}
	
	public void toAllCatalog(View v)
	{
		Intent in = new Intent(MainActivity.this,CatalogActivity.class);
		startActivity(in);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// A tap makes the field focusable in touch mode so that it can take typing.
		case R.id.main_searchText:
			editText.setFocusableInTouchMode(true);
			break;
		// Each bottom card opens WeekNew with catalog 1 plus that card's own id and name.
		case R.id.recBot_A:
		{
			Intent in = new Intent(MainActivity.this,WeekNew.class);
			in.putExtra("id", botA.getItemId());
			in.putExtra("catalog", 1);
			in.putExtra("name", botA.getItemData().getName());
			startActivity(in);
			break;
		}
			
		case R.id.recBot_B:
		{
			Intent in = new Intent(MainActivity.this,WeekNew.class);
			in.putExtra("id", botB.getItemId());
			in.putExtra("catalog", 1);
			in.putExtra("name", botB.getItemData().getName());
			startActivity(in);
			break;
		}
		case R.id.recBot_C:
		{
			Intent in = new Intent(MainActivity.this,WeekNew.class);
			in.putExtra("id", botC.getItemId());
			in.putExtra("catalog", 1);
			in.putExtra("name", botC.getItemData().getName());
			startActivity(in);
			break;
		}
		}
	}
}
