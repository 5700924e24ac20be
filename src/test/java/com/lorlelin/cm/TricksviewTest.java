/*
 * Tests Tricksview for one trick name at a time, passed as the "trick" extra. It covers the text
 * and clip shown, the search page loaded, the opposite-foot clip switch, the offline look-up
 * fallback, and the long-press done status kept in preferences.
 */
package com.lorlelin.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TricksviewTest {

	private static Tricksview open(String trick) {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, Tricksview.class).putExtra("trick", trick);
		return Robolectric.buildActivity(Tricksview.class, intent).setup().get();
	}

	/**
	 * The last URL the web view loaded, or null if it loaded none.
	 */
	private static String search(Tricksview view) {
		return shadowOf((WebView) view.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	/** The clip playing, which must open as the app's raw resource. */
	private static String clip(Tricksview view) throws IOException {
		String uri = shadowOf((VideoView) view.findViewById(R.id.surface_view)).getVideoURIString();
		// Opening and closing a stream on the URI proves the clip resource exists, not just that a
		// URI string was set.
		view.getContentResolver().openInputStream(Uri.parse(uri)).close();
		return uri;
	}

	/**
	 * The drawable resource id the trick button's background came from, used to tell the done and
	 * undone looks apart.
	 */
	private static int background(Tricksview view) {
		Button trick = view.findViewById(R.id.trickButton1);
		return shadowOf(trick.getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTrickAndSearchesIt() throws IOException {
		Tricksview at = open("AT");
		assertEquals("AT", ((Button) at.findViewById(R.id.trickButton1)).getText().toString());
		assertEquals("AT: Around the World",
				((TextView) at.findViewById(R.id.trickInfo)).getText().toString());
		assertEquals("android.resource://com.lorlelin.cm/raw/at_x264", clip(at));
		// For AT the query quotes ' Around the World', the info text after the colon with its
		// leading space; for Kick it quotes the trick name itself.
		assertEquals("http://www.google.com/search?q=' Around the World'+'freestyle'", search(at));
		assertEquals("http://www.google.com/search?q='Kick'+'freestyle'", search(open("Kick")));
	}

	@Test
	public void oppositeFootSwitchesTheClip() throws IOException {
		Tricksview kick = open("Kick");
		shadowOf(kick).clickMenuItem(R.id.menu_oppositeFoot);
		assertEquals("android.resource://com.lorlelin.cm/raw/wkick_x264", clip(kick));
		// A tap on the trick button replays the clip, and the opposite-foot choice survives it.
		kick.findViewById(R.id.trickButton1).performClick();
		assertEquals("android.resource://com.lorlelin.cm/raw/wkick_x264", clip(kick));
		shadowOf(kick).clickMenuItem(R.id.menu_oppositeFoot);
		assertEquals("android.resource://com.lorlelin.cm/raw/kick_x264", clip(kick));
	}

	@Test
	public void offlineLookUpWaitsForTheNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so the test can restore it after going offline.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Tricksview at = open("AT");
		View lookUp = at.findViewById(R.id.searchTrick);
		assertEquals(View.GONE, at.findViewById(R.id.webView1).getVisibility());
		assertEquals(View.VISIBLE, lookUp.getVisibility());
		// While offline the tap only shows a toast and loads no page.
		lookUp.performClick();
		assertEquals("Connect to the internet and try again", ShadowToast.getTextOfLatestToast());
		assertNull(search(at));

		shadowOf(cm).setActiveNetworkInfo(online);
		// Back online, the same button hides itself and shows the web view with the AT search.
		lookUp.performClick();
		assertEquals(View.GONE, lookUp.getVisibility());
		assertEquals(View.VISIBLE, at.findViewById(R.id.webView1).getVisibility());
		assertEquals("http://www.google.com/search?q=' Around the World'+'freestyle'", search(at));
	}

	@Test
	public void longPressMarksDoneAndUndoneAndIsKept() {
		Tricksview at = open("AT");
		at.findViewById(R.id.trickButton1).performLongClick();
		assertEquals(R.drawable.btn_green, background(at));
		// A new Tricksview for AT still shows green, so the done status outlives the activity.
		Tricksview reopened = open("AT");
		assertEquals(R.drawable.btn_green, background(reopened));
		reopened.findViewById(R.id.trickButton1).performLongClick();
		assertEquals(R.drawable.btn_red, background(reopened));
		// The status lives in the "TrickStatus" preferences under the trick's name, as "undone"
		// after the second long press.
		assertEquals("undone", reopened.getSharedPreferences("TrickStatus", Context.MODE_PRIVATE)
				.getString("AT", null));
	}
}
