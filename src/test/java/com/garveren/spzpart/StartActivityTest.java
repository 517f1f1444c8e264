/*
 * Checks that StartActivity, with StubServer running, leads to a MainActivity whose ingredient
 * grid, daily recommendation pager, recommendation titles and ad container are filled, and that
 * without a server it toasts and finishes by itself.
 */
package com.garveren.spzpart;

import static com.garveren.spzpart.TestUtil.openHome;
import static com.garveren.spzpart.TestUtil.texts;
import static com.garveren.spzpart.TestUtil.waitForToast;
import static com.garveren.spzpart.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startOpensTheFilledHomeScreen() throws Exception {
		MainActivity home = openHome();

		assertEquals(Arrays.asList("鸡蛋", "土豆", "猪肉", "西红柿", "豆腐", "鸡胸肉", "牛肉", "五花肉"),
				texts(home.findViewById(R.id.main_ingredients), R.id.ingredientsName));
		ViewPager daily = (ViewPager) home.findViewById(R.id.rec_daily).findViewById(R.id.recmid_viewpager);
		// The daily pager has three pages, but only the names on its first child are read.
		assertEquals(3, daily.getAdapter().getCount());
		assertEquals(Arrays.asList("西红柿炒鸡蛋"), texts(daily.getChildAt(0), R.id.recommend_hintA));
		assertEquals(Arrays.asList("酸辣土豆丝"), texts(daily.getChildAt(0), R.id.recommend_hintB));
		assertEquals(Arrays.asList("下饭菜", "快手菜", "滋补汤"),
				texts(home.findViewById(android.R.id.content), R.id.recommend_title_tv));
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());
	}

	@Test
	public void withoutServerToastsAndCloses() throws Exception {
		// Nothing in this class starts the server in a @Before method, so start followed by stop
		// puts it in the same stopped state that the failure tests elsewhere use.
		StubServer.start();
		StubServer.stop();
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();

		waitForToast("请检查您的网络连接！");
		waitUntil(start::isFinishing);
	}
}
