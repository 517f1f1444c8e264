/*
 * Checks ShoppingListActivity against ids stored through DBConn before it opens. Each stored
 * recipe is fetched from StubServer and shown in shop_item_layout as two children, one holding the
 * dish and one holding its ingredients, so two recipes give four children. Tapping an ingredient
 * toggles both its strike-through and its stored mark, which a second activity must restore. The
 * delete button needs a confirming second tap, and a failed fetch or an empty list gives a toast.
 */
package com.garveren.spzpart;

import static com.garveren.spzpart.TestUtil.texts;
import static com.garveren.spzpart.TestUtil.waitForToast;
import static com.garveren.spzpart.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {
	private DBConn conn;

	@Before
	public void startServer() throws Exception {
		StubServer.start();
		conn = DBConn.getInstance(RuntimeEnvironment.getApplication());
	}

	private static ShoppingListActivity open() {
		return Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
	}

	private static ViewGroup items(ShoppingListActivity list) {
		return (ViewGroup) list.findViewById(R.id.shop_item_layout);
	}

	private static boolean struck(TextView tv) {
		// Compares with == rather than testing the bit, so a view with any other paint flag set
		// also reads as not struck.
		return tv.getPaintFlags() == Paint.STRIKE_THRU_TEXT_FLAG;
	}

	@Test
	public void listsStoredRecipesAndMarksIngredients() {
		conn.addItem("1");
		conn.addItem("2");
		ShoppingListActivity list = open();
		waitUntil(() -> items(list).getChildCount() == 4);
		assertEquals(Arrays.asList("西红柿炒鸡蛋", "酸辣土豆丝"), texts(items(list), R.id.dishName));

		// Child 1 holds recipe 1's ingredients; its first shop_name is the first ingredient,
		// stored under index "0".
		TextView egg = (TextView) items(list).getChildAt(1).findViewById(R.id.shop_name);
		egg.performClick();
		assertTrue(struck(egg));
		// Each tap flips the mark both on screen and in the stored item, which checkMindex reads
		// by the ingredient's index as a string.
		assertTrue(conn.getItem("1").checkMindex("0"));
		egg.performClick();
		assertFalse(struck(egg));
		assertFalse(conn.getItem("1").checkMindex("0"));
		// A third tap leaves the egg marked, so that the next activity can show it restored from
		// storage.
		egg.performClick();

		ShoppingListActivity again = open();
		waitUntil(() -> items(again).getChildCount() == 4);
		assertTrue(struck((TextView) items(again).getChildAt(1).findViewById(R.id.shop_name)));
		// Only the tapped cell comes back struck; the shop_value beside it in the same row stays
		// plain.
		assertFalse(struck((TextView) items(again).getChildAt(1).findViewById(R.id.shop_value)));

		items(again).getChildAt(2).findViewById(R.id.dishButton).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("id"));
	}

	@Test
	public void deleteClearsOnlyOnASecondTapWithinTwoSeconds() {
		conn.addItem("1");
		ShoppingListActivity list = open();
		waitUntil(() -> items(list).getChildCount() == 2);

		// The first tap only asks for confirmation and leaves storage alone; the second clears
		// both the rows and the stored ids.
		list.findViewById(R.id.shop_bt_delete).performClick();
		waitForToast("请再次点击确认删除所有购买列表...");
		assertEquals(Arrays.asList("1"), conn.getIds());
		list.findViewById(R.id.shop_bt_delete).performClick();
		waitForToast("购买列表已经清空！");
		assertEquals(0, items(list).getChildCount());
		assertEquals(Collections.emptyList(), conn.getIds());
	}

	@Test
	public void aRecipeThatFailsToLoadToastsAndClosesTheDialog() {
		conn.addItem("1");
		// StubServer does not serve id 99; that one failure leaves no rows at all, not even for id
		// 1, and the dialog must be dismissed.
		conn.addItem("99");
		ShoppingListActivity list = open();
		waitForToast("请检查您的网络连接！");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, items(list).getChildCount());
	}

	@Test
	public void emptyListToastsAndBackCloses() {
		// With nothing stored, the activity toasts as it opens, and delete gives a different toast
		// instead of asking for confirmation.
		ShoppingListActivity list = open();
		waitForToast("您还没需求我不知道买啥啊...");
		list.findViewById(R.id.shop_bt_delete).performClick();
		waitForToast("您没添加食材到购买列表..");
		list.findViewById(R.id.shop_bt_back).performClick();
		assertTrue(list.isFinishing());
	}
}
