/*
 * Helpers shared by the activity tests. waitUntil polls a condition while running the main looper,
 * and nextStarted, waitForToast and openHome are built on it. texts gathers TextView strings by
 * id. Results reach the UI only when the main looper runs the work posted to it, so a test must
 * keep idling it until what it checks has arrived. A condition that never comes true fails the
 * test after 15 seconds.
 */
package com.garveren.spzpart;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Runs the main looper until the app's worker threads have delivered what a test waits for. */
public final class TestUtil {
	public static void waitUntil(BooleanSupplier condition) {
		// The condition is tested before anything else, so one that is already true returns
		// without idling the looper.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			// idle runs whatever has been queued on the main looper so far; the 20 ms sleep gives
			// the worker threads time to post more between rounds.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt is rethrown unchecked, so callers need no throws clause.
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the replacement servers and follows StartActivity to the home screen that it opens. */
	public static MainActivity openHome() throws IOException {
		StubServer.start();
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// StartActivity is built only for the Intent it starts; MainActivity is then built from
		// that Intent, so it receives the same extras.
		return Robolectric.buildActivity(MainActivity.class, nextStarted(start)).setup().get();
	}

	/** Waits for the next activity that an activity starts, from any thread. */
	public static Intent nextStarted(Activity activity) {
		// A one-element array lets the lambda keep the Intent it polled, since a lambda cannot
		// assign a local variable.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the Intent it returns, so it is saved here instead of
		// being fetched a second time.
		waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	public static void waitForToast(String text) {
		// If the latest toast already has this text, the wait ends at once; a repeated message is
		// therefore awaited by counting toasts instead.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The texts of the TextViews under a view with the given id, in layout order. */
	public static List<String> texts(View root, int id) {
		List<String> result = new ArrayList<String>();
		// The root itself is checked too, and children are visited depth-first, which yields
		// layout order.
		if (root.getId() == id && root instanceof TextView)
			result.add(((TextView) root).getText().toString());
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				result.addAll(texts(((ViewGroup) root).getChildAt(i), id));
		}
		return result;
	}
}
