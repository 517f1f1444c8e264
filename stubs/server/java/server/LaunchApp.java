/*
 * Host stand-in: starts the app the way a device would, under Robolectric. It starts the
 * replacement servers, launches StartActivity, follows it to the home screen, prints what that
 * shows, and stops. Run it with the README's start command.
 */
package server;

import static com.garveren.spzpart.TestUtil.openHome;
import static com.garveren.spzpart.TestUtil.texts;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garveren.spzpart.R;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		try {
			Activity home = openHome();
			System.out.println("Home screen");
			System.out.println("  ingredients: " + texts(home.findViewById(R.id.main_ingredients), R.id.ingredientsName));
			System.out.println("  daily: " + dishes(home.findViewById(R.id.rec_daily)));
			System.out.println("  hot: " + dishes(home.findViewById(R.id.rec_hot)));
			System.out.println("  cards: " + texts(home.findViewById(android.R.id.content), R.id.recommend_title_tv));
		} finally {
			StubServer.stop();
		}
	}

	/** The dish names of every page of a pager, paging through it. */
	private static Set<String> dishes(View recommendMid) {
		ViewPager pager = (ViewPager) recommendMid.findViewById(R.id.recmid_viewpager);
		Set<String> names = new LinkedHashSet<String>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			pager.setCurrentItem(i, false);
			for (int c = 0; c < pager.getChildCount(); c++) {
				names.addAll(texts(pager.getChildAt(c), R.id.recommend_hintA));
				names.addAll(texts(pager.getChildAt(c), R.id.recommend_hintB));
			}
		}
		return names;
	}
}
