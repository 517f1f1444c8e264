/*
 * Exercises CatalogActivity against StubServer: a main grid of five categories, a second level of
 * sub-categories fetched on a tap, a back button that climbs one level before it closes the
 * screen, keyword search, and what a failed request leaves. Each test starts the server and polls
 * until the grid has five children, because the categories arrive from a worker thread and are
 * drawn only as the main looper runs. A started WeekNew list is read back from the Intent
 * Robolectric recorded, through its catalog extra. That extra is 0 for a main category, 1 for a
 * sub-category and 2 for a search.
 */
package com.garveren.spzpart;

import static com.garveren.spzpart.TestUtil.waitForToast;
import static com.garveren.spzpart.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {
	private CatalogActivity catalog;
	private GridView grid;

	@Before
	public void openCatalog() throws Exception {
		StubServer.start();
		catalog = Robolectric.buildActivity(CatalogActivity.class).setup().get();
		grid = (GridView) catalog.findViewById(R.id.catalog_gridView);
		waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 5);
	}

	@Test
	public void firstTwoCategoriesOpenTheirList() {
		// performItemClick takes the child view, the position and the id; position 1 is one of the
		// first two categories, which start a list straight away.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent list = shadowOf(catalog).getNextStartedActivity();
		assertEquals(WeekNew.class.getName(), list.getComponent().getClassName());
		assertEquals(0, list.getIntExtra("catalog", -1));
		assertEquals("2", list.getStringExtra("id"));
		assertEquals("热门推荐", list.getStringExtra("name"));
	}

	@Test
	public void subCategoriesOpenTheirListAndBackReturnsThenCloses() {
		// Position 3 is past the first two, so the tap loads a sub-level of three items and
		// retitles the screen instead of starting an activity.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		waitUntil(() -> grid.getChildCount() == 3);
		TextView title = (TextView) catalog.findViewById(R.id.titleText);
		assertEquals("按食材", title.getText().toString());

		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent list = shadowOf(catalog).getNextStartedActivity();
		// The sub-category list gets the tapped item's id but the parent level's title as its
		// name.
		assertEquals(1, list.getIntExtra("catalog", -1));
		assertEquals("3", list.getStringExtra("id"));
		assertEquals("按食材", list.getStringExtra("name"));

		// The first back tap returns to the main level and its title; only a second tap finishes
		// the activity.
		Button back = (Button) catalog.findViewById(R.id.btBack);
		back.performClick();
		waitUntil(() -> grid.getChildCount() == 5);
		assertEquals("菜谱分类", title.getText().toString());
		assertFalse(catalog.isFinishing());
		back.performClick();
		assertTrue(catalog.isFinishing());
	}

	@Test
	public void aSecondTapBeforeTheSubCategoriesArriveStaysAtTheMainLevel() {
		// The second tap lands while the first request is pending; the grid must still end at a
		// single sub-level, so item 2 then gives the same catalog 1 and id 3 as after one tap.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		waitUntil(() -> grid.getChildCount() == 3);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent list = shadowOf(catalog).getNextStartedActivity();
		assertEquals(1, list.getIntExtra("catalog", -1));
		assertEquals("3", list.getStringExtra("id"));
	}

	@Test
	public void failedRequestsToastCloseTheDialogAndKeepTheMainGrid() {
		// With the server stopped, the sub-category request fails: it toasts, the main title
		// stays, and back closes at once because no level was entered.
		StubServer.stop();
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		waitForToast("请检查您的网络连接！");
		assertEquals("菜谱分类", ((TextView) catalog.findViewById(R.id.titleText)).getText().toString());
		catalog.findViewById(R.id.btBack).performClick();
		assertTrue(catalog.isFinishing());

		// A fresh activity then fails its own first load; that second toast has the same text as
		// the first, so the toast count is awaited instead. Its dialog must then be closed.
		Robolectric.buildActivity(CatalogActivity.class).setup();
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void searchTrimsTheKeywordAndAnEmptyOneToasts() {
		EditText search = (EditText) catalog.findViewById(R.id.searchTextView);
		// Only spaces trim to an empty keyword, which toasts instead of starting a list.
		search.setText("   ");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForToast("你在逗我么？");

		// The spaces around the word are trimmed before it is sent as the id with catalog 2.
		search.setText(" 豆腐 ");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent list = shadowOf(catalog).getNextStartedActivity();
		assertEquals(2, list.getIntExtra("catalog", -1));
		assertEquals("豆腐", list.getStringExtra("id"));
	}
}
