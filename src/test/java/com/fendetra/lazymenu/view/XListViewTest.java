/*
 * Drives an XListView inside a bare Robolectric activity with synthetic touch events and clicks,
 * counting the listener's callbacks and reading the hint TextViews by id. setUp gives the list a
 * three-row adapter and a fixed 480 by 800 layout before each test. The pull distances are then
 * measured against the header_height resource. Refresh and load-more are checked both while
 * enabled and after being switched off, when the counts must not move.
 */
package com.fendetra.lazymenu.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garveren.spzpart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pull to refresh, footer tap to load more, and the stop calls' hints. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
	private Activity a;
	private XListView lv;
	/**
	 * Counted by the listener; JUnit builds a new instance for each test, so both start at zero.
	 */
	private int refreshes, loads;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(Activity.class).setup().get();
		lv = new XListView(a);
		lv.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" }));
		lv.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				refreshes++;
			}

			public void onLoadMore() {
				loads++;
			}
		});
		// The list is never set as the activity's content view, so it is measured and laid out by
		// hand to give it and its header and footer a size.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 800);
	}

	/**
	 * Down at y 50, a first move to 60, then a move and release dy further down; with dy 100 the
	 * gesture ends at 160.
	 */
	private void pull(int dy) {
		touch(MotionEvent.ACTION_DOWN, 50);
		touch(MotionEvent.ACTION_MOVE, 60);
		touch(MotionEvent.ACTION_MOVE, 60 + dy);
		touch(MotionEvent.ACTION_UP, 60 + dy);
	}

	private void touch(int action, float y) {
		// Down and event times are 0 and x is 100; obtain takes the event from a pool, so it is
		// recycled once dispatched.
		MotionEvent ev = MotionEvent.obtain(0, 0, action, 100, y, 0);
		lv.dispatchTouchEvent(ev);
		ev.recycle();
	}

	private String text(int id) {
		return ((TextView) lv.findViewById(id)).getText().toString();
	}

	@Test
	public void pullPastHeaderRefreshes() {
		// Half the header height must not trigger a refresh, while the full height plus 20 px
		// must.
		int h = a.getResources().getDimensionPixelSize(R.dimen.header_height);
		pull(h / 2);
		assertEquals(0, refreshes);
		pull(h + 20);
		assertEquals(1, refreshes);
		assertEquals(a.getString(R.string.header_hint_refresh_loading), text(R.id.header_hint_text));
		lv.stopRefresh();
		assertEquals(a.getString(R.string.header_hint_refresh_normal), text(R.id.header_hint_text));
		// With pull refresh disabled, the same long pull must leave the count at 1.
		lv.setPullRefreshEnable(false);
		pull(h + 20);
		assertEquals(1, refreshes);
	}

	@Test
	public void footerTapLoadsMore() {
		// A footer click calls onLoadMore and shows footer_hint_load_ready until stopLoadMore
		// restores the normal hint; once load-more is disabled, a click must not call it again.
		lv.findViewById(R.id.footer_layout).performClick();
		assertEquals(1, loads);
		assertEquals(a.getString(R.string.footer_hint_load_ready), text(R.id.footer_hint_text));
		lv.stopLoadMore();
		assertEquals(a.getString(R.string.footer_hint_load_normal), text(R.id.footer_hint_text));
		lv.setPullLoadEnable(false);
		lv.findViewById(R.id.footer_layout).performClick();
		assertEquals(1, loads);
	}
}
