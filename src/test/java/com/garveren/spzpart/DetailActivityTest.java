/*
 * Opens DetailActivity with a recipe id in its Intent and checks what it shows and how its list
 * button stores and removes the recipe through DBConn. open waits for the title to be filled,
 * because the recipe comes from StubServer on a worker thread. The stored ids are read back
 * through DBConn.getInstance with the application, and the assertions on getIds expect the list to
 * be empty when a test begins.
 */
package com.garveren.spzpart;

import static com.garveren.spzpart.TestUtil.texts;
import static com.garveren.spzpart.TestUtil.waitForToast;
import static com.garveren.spzpart.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendetra.lazymenu.database.DBConn;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	private static DetailActivity open(String id) {
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("id", id)).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.detail_tvTitle);
		// An empty title means the reply has not been drawn yet; any text ends the wait.
		waitUntil(() -> title.getText().length() > 0);
		return detail;
	}

	@Test
	public void showsTheRecipeThenAddsAndRemovesIt() {
		DetailActivity detail = open("1");
		View root = detail.findViewById(android.R.id.content);
		assertEquals("西红柿炒鸡蛋", ((TextView) detail.findViewById(R.id.detail_tvTitle)).getText().toString());
		// texts returns every match under root, so a one-element list also shows there is only one
		// such view.
		assertEquals(Arrays.asList("时间：10分钟"), texts(root, R.id.detail_image_descB));
		assertEquals(Arrays.asList("难度：简单"), texts(root, R.id.detail_image_descC));
		// Items fill two cells per row, shop_name then shop_value, so the five items here leave
		// the last shop_value empty, hence the trailing empty string.
		assertEquals(Arrays.asList("鸡蛋", "葱", "糖"), texts(root, R.id.shop_name));
		assertEquals(Arrays.asList("西红柿", "盐", ""), texts(root, R.id.shop_value));
		assertEquals(Arrays.asList("鸡蛋打散，西红柿切块。", "先炒鸡蛋盛出，再炒西红柿出汁。", "倒回鸡蛋，加盐和糖翻匀。"),
				texts(root, R.id.step_tv));

		TextView shop = (TextView) detail.findViewById(R.id.detai_tvShop);
		DBConn conn = DBConn.getInstance(RuntimeEnvironment.getApplication());
		// detail_B toggles: the first tap stores id 1 and relabels detai_tvShop, and the second
		// tap deletes it and restores the label.
		detail.findViewById(R.id.detail_B).performClick();
		waitForToast("已经记录..");
		assertEquals("已加入清单", shop.getText().toString());
		assertEquals(Arrays.asList("1"), conn.getIds());

		detail.findViewById(R.id.detail_B).performClick();
		waitForToast("已经删除..");
		assertEquals("购买清单", shop.getText().toString());
		assertEquals(Collections.emptyList(), conn.getIds());

		detail.findViewById(R.id.detail_btBack).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void listButtonBeforeTheRecipeLoadsDoesNothing() {
		// With the server stopped, the recipe never loads, so a tap has nothing to add and the
		// stored list stays empty.
		StubServer.stop();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("id", "1")).setup().get();
		detail.findViewById(R.id.detail_B).performClick();
		assertEquals(Collections.emptyList(), DBConn.getInstance(RuntimeEnvironment.getApplication()).getIds());
	}

	@Test
	public void recipeAlreadyInTheListShowsSo() {
		// The id is stored before the activity opens; the label is polled rather than read once,
		// because open waits only for the title.
		DBConn.getInstance(RuntimeEnvironment.getApplication()).addItem("3");
		DetailActivity detail = open("3");
		waitUntil(() -> "已加入清单".equals(((TextView) detail.findViewById(R.id.detai_tvShop)).getText().toString()));
	}
}
