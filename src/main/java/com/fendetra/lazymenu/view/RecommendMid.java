/*
 * Shows recommended dishes two per page in a swipe pager with three page-indicator dots. setData
 * groups the items in pairs, builds one RecommendMidItem per pair and hands the list to a new
 * adapter that adds and removes those same views as pages. Each page measures its picture and
 * posts the height to the handler h, which resizes the pager to match; the page listener only
 * updates the dots.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendetra.lazymenu.bean.ShowItem;
import com.fendetra.lazymenu.util.Constant;
import com.garveren.spzpart.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendMid extends RelativeLayout {
	private ViewPager viewPager;
	private Adapter adapter;
	/**
	 * Pages are appended here and never removed, so each setData call adds to the pages from
	 * earlier calls.
	 */
	private List<RecommendMidItem> lsView = new ArrayList<RecommendMidItem>();
	private ImageView p1, p2, p3;
	private ImageView[] ivs;

	public RecommendMid(Context context) {
		super(context);
		inflate(context, R.layout.recommendmid, this);
		getElement();
		setElement();
	}

	public RecommendMid(Context context, AttributeSet as) {
		super(context, as);
		inflate(context, R.layout.recommendmid, this);
		getElement();
		setElement();
	}

	private void getElement() {
		viewPager = (ViewPager) findViewById(R.id.recmid_viewpager);
		adapter = new Adapter();
		p1 = (ImageView) findViewById(R.id.recmid_pointA);
		p2 = (ImageView) findViewById(R.id.recmid_pointB);
		p3 = (ImageView) findViewById(R.id.recmid_pointC);
		ivs = new ImageView[] { p1, p2, p3 };
	}

	private void setElement() {
		viewPager.setOnPageChangeListener(new Listener());
	}

	/** 设置数据，内容为两两一组 */
	public void setData(List<ShowItem> lsData) {
		// Stops before size - 1 so i + 1 stays in range; with five items i takes 0 and 2, giving
		// two pages and leaving the fifth item out.
		for (int i = 0; i < lsData.size() - 1; i += 2) {
			// h comes from a field initializer, which has finished by the time setData can be
			// called.
			RecommendMidItem item = new RecommendMidItem(getContext(), h);
			String[] text = { lsData.get(i).getName(),
					lsData.get(i + 1).getName() };
			String[] imageUrl = { lsData.get(i).getImageUrl(),
					lsData.get(i + 1).getImageUrl() };
			String[] ids = { lsData.get(i).getId(), lsData.get(i + 1).getId()};
			item.setElement(imageUrl, text, ids);
			lsView.add(item);
		}
		viewPager.setAdapter(new Adapter());
	}

	private void setCurrentPoint(int page) {
		for (int i = 0; i < ivs.length; i++) {
			ImageView iv = ivs[i];
			// Every dot gets radio_sel and the selected one then gets radio; pages past index 2
			// have no dot, so none is marked for them.
			iv.setImageResource(R.drawable.radio_sel);
			if (i == page) {
				iv.setImageResource(R.drawable.radio);
			}
		}
	}

	private class Adapter extends PagerAdapter {

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(lsView.get(position));
			return lsView.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(lsView.get(position));
		}

		@Override
		public int getCount() {
			return lsView.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are the views themselves, so an identity comparison matches a page to its
			// object.
			return arg0 == arg1;
		}

	}

	private class Listener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			setCurrentPoint(arg0);
		}

	}

	private Handler h = new Handler () {
		@Override
		public void handleMessage(Message msg) {
			// Message HANDHEIGHT comes from RecommendMidItem, with arg1 holding the image height. The
			// pager is resized to fit the page.
			if (msg.what==Constant.HANDHEIGHT) {
				LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
				lp.height=msg.arg1;
				viewPager.setLayoutParams(lp);
			}
		};
	};
	
}
