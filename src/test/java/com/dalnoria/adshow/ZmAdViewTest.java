/*
 * Robolectric tests that run ZmAdView against StubServer. They cover a full request and show, the
 * failure path when the server is down, taps on link and download ads, the missing-key check, and
 * AdHelper's JSON and digest helpers. show builds a view, attaches a listener that records events
 * in order, and waits until shown or failed arrives.
 */
package com.dalnoria.adshow;

import static com.garveren.spzpart.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dalnoria.config.Config;
import com.dalnoria.model.AdItem;
import com.dalnoria.zmadapi.ZmAdListen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZmAdViewTest {
	private Activity activity;
	private RelativeLayout container;

	@Before
	public void setUp() throws Exception {
		// StubServer starts before each test; showsAdInWebViewOrTellsOfNone stops it partway
		// through to force the failure path.
		StubServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new RelativeLayout(activity);
		activity.setContentView(container);
	}

	/** Starts a new ad view in the container and waits until its listener heard the outcome. */
	private ZmAdView show(final List<String> heard) {
		// Callers pass a synchronized list, since events are recorded while waitUntil polls the
		// list.
		ZmAdView view = new ZmAdView(activity);
		view.setAdDalnoRiaListen(new ZmAdListen() {
			public void onRequest() { heard.add("request"); }
			public void onAdShowSucess() { heard.add("shown"); }
			public void onAdShowFail() { heard.add("failed"); }
			public void onAdClick() { heard.add("click"); }
		});
		view.startShowAd(container);
		// Returns as soon as either outcome is heard; a click is not waited for here.
		waitUntil(() -> heard.contains("shown") || heard.contains("failed"));
		return view;
	}

	/**
	 * A down and up two pixels apart and 80 ms apart, which the tests expect the web view to take
	 * as a click.
	 */
	private static void tap(WebView web) {
		long t = SystemClock.uptimeMillis();
		web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 10, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 32, 11, 0));
	}

	@Test
	public void showsAdInWebViewOrTellsOfNone() {
		List<String> heard = Collections.synchronizedList(new ArrayList<String>());
		ZmAdView view = show(heard);
		// The order is exact: request, then shown, and nothing else.
		assertEquals(Arrays.asList("request", "shown"), heard);
		// The view has placed itself as the container's first child.
		assertEquals(view, container.getChildAt(0));
		WebView web = (WebView) view.getChildAt(0);
		// The ad html reaches the web view through loadDataWithBaseURL and starts with a div.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<div"));

		// With the stub server down the next request fails, and the view gets no children.
		StubServer.stop();
		heard.clear();
		view = show(heard);
		assertEquals(Arrays.asList("request", "failed"), heard);
		assertEquals(0, view.getChildCount());
	}

	@Test
	public void tapOpensLinkAdOrDownloadsAndInstallsApp() throws Exception {
		// Empties the download folder so the apk found below must come from this run.
		File dir = new File(Config.downloadDir);
		File[] old = dir.listFiles();
		for (int i = 0; old != null && i < old.length; i++)
			old[i].delete();
		// the server hands out a link ad and a download ad in turn
		Set<String> kinds = new HashSet<String>();
		// Up to four rounds, stopping as soon as both kinds have been seen.
		for (int i = 0; i < 4 && kinds.size() < 2; i++) {
			List<String> heard = Collections.synchronizedList(new ArrayList<String>());
			ZmAdView view = show(heard);
			tap((WebView) view.getChildAt(0));
			// The tap starts an activity asynchronously, so the test polls until one is recorded.
			waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
			assertEquals(Arrays.asList("request", "shown", "click"), heard);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			Uri uri = intent.getData();
			// A file uri means a download ad: the apk sits in Config.downloadDir and is handed
			// over with the package-archive type.
			if ("file".equals(uri.getScheme())) {
				assertEquals("application/vnd.android.package-archive", intent.getType());
				File apk = new File(uri.getPath());
				assertEquals(dir, apk.getParentFile());
				// The file must equal the stub server's apk body in full.
				assertEquals("PK kitchen-timer demo apk",
						new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
				// once that download is done, a second tap downloads and installs again
				tap((WebView) view.getChildAt(0));
				waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
				// The second tap starts an install with the same type.
				assertEquals(intent.getType(), shadowOf(activity).getNextStartedActivity().getType());
				kinds.add("download");
			} else {
				// Otherwise it is a link ad, opened by a VIEW intent on the ad's url.
				assertEquals("http://market.zmad.example/spring", uri.toString());
				kinds.add("link");
			}
		}
		assertEquals(new HashSet<String>(Arrays.asList("link", "download")), kinds);
	}

	@Test
	public void checkWithoutKeyFailsWithToast() {
		// Removes ZMAD_KEY from the shadow package manager's meta-data; meta is null when the
		// manifest declares none.
		Bundle meta = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		if (meta != null)
			meta.remove("ZMAD_KEY");
		// check fails and its toast names the missing key.
		assertFalse(new ZmAdView(activity).check());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("ZMAD_KEY"));
	}

	@Test
	public void toJsonAndMd5() throws Exception {
		// The values pass through unchanged; content stays null, so toJson leaves the content key
		// out.
		JSONObject json = AdHelper.toJson(new AdItem("s1", "a1", "app", "p1", "c1", "", 140001, true));
		assertEquals("s1", json.getString("sessionId"));
		assertEquals(140001, json.getInt("type"));
		assertTrue(json.getBoolean("clickable"));
		assertFalse(json.has("content"));
		// md5 returns 32 lowercase hex digits.
		assertEquals("5d41402abc4b2a76b9719d911017c592", AdHelper.md5("hello"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", AdHelper.md5(""));
	}
}
