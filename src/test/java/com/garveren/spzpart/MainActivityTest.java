/*
 * Checks the home screen reached through openHome: the search box and the taps that start other
 * screens, each read back as the next Intent Robolectric recorded for the home activity. A search
 * sends catalog 2 with the keyword as its id. An ingredient tile sends only an id, and the bottom
 * recommendation card sends catalog 1 with an id and a name. A recommended dish opens
 * DetailActivity with its id.
 */
package com.garveren.spzpart;

import static com.garveren.spzpart.TestUtil.openHome;
import static com.garveren.spzpart.TestUtil.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void searchOpensTheKeywordListAndAnEmptyKeywordToasts() throws Exception {
		MainActivity home = openHome();
		EditText search = (EditText) home.findViewById(R.id.main_searchText);

		// Searching with nothing typed must only toast; the null Intent shows that no activity was
		// started.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForToast("没关键词你让我搜what？");
		assertNull(shadowOf(home).getNextStartedActivity());

		search.setText("鸡蛋");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(WeekNew.class.getName(), list.getComponent().getClassName());
		assertEquals(2, list.getIntExtra("catalog", -1));
		assertEquals("鸡蛋", list.getStringExtra("id"));
	}

	@Test
	public void tapsOpenTheirScreens() throws Exception {
		MainActivity home = openHome();

		GridView grid = (GridView) home.findViewById(R.id.main_ingredients);
		// Ingredient tile 1 yields id 2 and no catalog extra at all, unlike the category and
		// search lists.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent material = shadowOf(home).getNextStartedActivity();
		assertEquals(WeekNew.class.getName(), material.getComponent().getClassName());
		assertEquals("2", material.getStringExtra("id"));
		assertFalse(material.hasExtra("catalog"));

		home.findViewById(R.id.recBot_B).performClick();
		Intent card = shadowOf(home).getNextStartedActivity();
		assertEquals(1, card.getIntExtra("catalog", -1));
		assertEquals("102", card.getStringExtra("id"));
		assertEquals("快手菜", card.getStringExtra("name"));

		// recmid_viewpager is looked up inside rec_hot, because the other recommendation blocks
		// use the same id; child 0 of the pager is taken as the page under test.
		ViewGroup pager = (ViewGroup) home.findViewById(R.id.rec_hot).findViewById(R.id.recmid_viewpager);
		ViewGroup page = (ViewGroup) pager.getChildAt(0);
		// Once the page is laid out, each dish name lies over its image, inside the pager.
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] { R.id.recommend_hintA, R.id.recommend_hintB }) {
			View name = page.findViewById(id);
			// Window coordinates let the name and the pager be compared even though they sit at
			// different depths; the height check rules out a name collapsed to zero height, which
			// would fit inside any bounds.
			int[] inPager = new int[2], inWindow = new int[2];
			pager.getLocationInWindow(inPager);
			name.getLocationInWindow(inWindow);
			assertTrue(name.getHeight() > 0 && inWindow[1] >= inPager[1]
					&& inWindow[1] + name.getHeight() <= inPager[1] + pager.getHeight());
		}
		// imageB on that page opens DetailActivity for recipe 3.
		page.findViewById(R.id.recommend_imageB).performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));

		home.findViewById(R.id.main_toShopList).performClick();
		assertEquals(ShoppingListActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.main_toCatalog).performClick();
		assertEquals(CatalogActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
