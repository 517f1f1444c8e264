/*
 * Opens WeekNew with the id, catalog and name extras that other screens send and checks the rows
 * it loads from StubServer. rows counts through the adapter wrapped inside the
 * HeaderViewListAdapter, because the ListView's own count also includes header and footer views.
 * Paging is driven by calling onLoadMore directly. The category list reaches its end after two
 * pages, 4 rows and then 2, and a third call only toasts.
 */
package com.garveren.spzpart;

import static com.garveren.spzpart.TestUtil.texts;
import static com.garveren.spzpart.TestUtil.waitForToast;
import static com.garveren.spzpart.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeekNewTest {
	private WeekNew list;
	private ListView lv;

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	private void open(Intent in) {
		list = Robolectric.buildActivity(WeekNew.class, in).setup().get();
		lv = (ListView) list.findViewById(R.id.weeklist_listView);
	}

	private int rows() {
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
	}

	@Test
	public void categoryListPagesToTheEndAndOpensADetail() {
		open(new Intent().putExtra("id", "1").putExtra("catalog", 0).putExtra("name", "本周新品"));
		waitUntil(() -> rows() == 4);
		// getView without a convertView builds a fresh row, so its texts can be read whether or
		// not the list has laid that row out.
		View first = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(0, null, lv);
		assertEquals(Arrays.asList("西红柿炒鸡蛋"), texts(first, R.id.listitem_text1));
		assertEquals(Arrays.asList("用料：2人份"), texts(first, R.id.listitem_text2));
		assertEquals(Arrays.asList("时间：10分钟"), texts(first, R.id.listitem_text3));

		list.onLoadMore();
		waitUntil(() -> rows() == 6);
		list.onLoadMore();
		waitForToast("已经加载到最后咯..");
		assertEquals(6, rows());

		lv.performItemClick(lv.getChildAt(2), 2, 2);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("id"));
	}

	@Test
	public void materialListWithoutCatalogAndLongTitleCut() {
		// There is no catalog extra, as with the home screen's ingredient tiles; this list gives
		// two rows for id 1.
		open(new Intent().putExtra("id", "1").putExtra("name", "秘制酱香五花肉焖土豆"));
		waitUntil(() -> rows() == 2);
		// A ten-character name is cut to its first seven characters followed by "...".
		assertEquals("秘制酱香五花肉...", ((TextView) list.findViewById(R.id.weeklist_title)).getText().toString());

		list.findViewById(R.id.weeklist_btBack).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void searchKeywordWithAnAmpersandIsSentWhole() {
		// Getting exactly the one recipe whose name holds the whole keyword shows that the text
		// after the & was not dropped on the way to the server.
		open(new Intent().putExtra("id", "鸡蛋&培根").putExtra("catalog", 2).putExtra("name", "鸡蛋&培根"));
		waitUntil(() -> rows() > 0);
		View first = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(0, null, lv);
		assertEquals(Arrays.asList("鸡蛋&培根三明治"), texts(first, R.id.listitem_text1));
		assertEquals(1, rows());
	}

	@Test
	public void searchWithNoMatchToasts() {
		// No match gives a toast and leaves the wrapped adapter empty.
		open(new Intent().putExtra("id", "不存在的菜").putExtra("catalog", 2).putExtra("name", "不存在的菜"));
		waitForToast("该死..没找到..");
		assertEquals(0, rows());
	}
}
