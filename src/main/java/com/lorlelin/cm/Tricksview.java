/*
 * Plays the demo video for one trick, shows its description, keeps a per-trick done flag and
 * offers a web search for the trick. onCreate needs the "trick" extra and derives the description
 * resource id, which setBrowserEnabled later reuses to build the search. The trick button and the
 * options menu both play video through playTrick, with weakFoot choosing between the normal clip
 * and the "w"-prefixed clip. The done flag lives in the TrickStatus preferences, keyed by the
 * button text.
 */
package com.lorlelin.cm;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

public class Tricksview extends Activity {
	Button lookUp, currentTrick;
	TextView txt;
	int id;
	String trick, info;
	VideoView mVideoView;
	WebView browser;

	/**
	 * True when the opposite-foot clip is selected; both the trick button and the menu read it, so
	 * replays stay on the chosen foot.
	 */
	boolean weakFoot;

	public void playTrick(String trick) {
		mVideoView.setVisibility(View.VISIBLE);
		String path = "android.resource://" + getPackageName() + "/raw/"
				+ trick.toLowerCase() + "_x264"; // string path of your video
		mVideoView.setVideoURI(Uri.parse(path));
		mVideoView.requestFocus();
		mVideoView.start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trickview);
		ActionBar actionBar = getActionBar();
		int options = actionBar.getDisplayOptions();
		actionBar.setDisplayOptions(options
				^ ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setDisplayHomeAsUpEnabled(true);

		mVideoView = findViewById(R.id.surface_view);

		Typeface type = Typeface.createFromAsset(getAssets(),
				"Roboto-Black.ttf"); // font to use with application set type

		Bundle extras = getIntent().getExtras();
		// The intent must carry a trick name in its extras; the button text, the resource lookup,
		// the video and the search all derive from it.
		trick = extras.getString("trick");
		info = extras.getString("info");

		currentTrick = findViewById(R.id.trickButton1);
		currentTrick.setText(trick);
		txt = findViewById(R.id.trickInfo);

		try {
			// Looks up a string named after the trick plus "Info", so "Spin" gives SpinInfo; a
			// missing name yields 0, setText(0) then throws, and the catch leaves the text unset.
			id = getApplicationContext().getResources().getIdentifier(
					trick + "Info", "string", getPackageName());
			txt.setText(id);
			txt.setTypeface(type);
		} catch (Exception e) {
			e.printStackTrace();
		}

		lookUp = findViewById(R.id.searchTrick);
		lookUp.setTypeface(type);

		// WEBVIEW STUFF
		browser = findViewById(R.id.webView1);
		// Prevent links from popping up in browser
		browser.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false makes the WebView load every link itself instead of handing it
				// to another app.
				return false;
			}
		});
		// to enable javascript and zooming...
		browser.setWebChromeClient(new WebChromeClient());

		WebSettings webSettings = browser.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

		// When offline, the web view is hidden and the lookUp button lets the user retry once a
		// connection exists.
		if (isNetworkAvailable()) {
			setBrowserEnabled();
		} else {
			browser.setVisibility(View.GONE);
			lookUp.setVisibility(View.VISIBLE);
		}
		// END WEBVIEW STUFF

		weakFoot = false;
		playTrick(trick);

		SharedPreferences settings = getSharedPreferences("TrickStatus",
				Context.MODE_PRIVATE);
		// Only a stored "done", in any letter case, turns the button green; a missing key or any
		// other value leaves the default background.
		if (settings.contains(currentTrick.getText().toString())) {
			if (settings.getString(currentTrick.getText().toString(), "undone")
					.equalsIgnoreCase("done")) {
				currentTrick.setBackgroundResource(R.drawable.btn_green);
			}
		}

		// PRESS VIDEO TO PAUSE/PLAY
		mVideoView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mVideoView.isPlaying()) {
					mVideoView.pause();
				} else {
					mVideoView.start(); // resume video
				}
				// Returning false leaves the touch event unconsumed for the view's own handling.
				return false;
			}
		});

		currentTrick.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// TRIGGER VIDEO
				if (weakFoot) {
					playTrick("w" + trick);
				} else
					playTrick(trick);
			}
		});// end onclick button

		// LISTENERS
		currentTrick
				.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						SharedPreferences settings = getSharedPreferences(
								"TrickStatus", Context.MODE_PRIVATE);
						String trickName = currentTrick.getText().toString();

						// A trick that was never toggled is first stored as "undone"; apply
						// updates the in-memory values at once, so the read below sees it and this
						// press marks the trick done.
						if (!settings.contains(trickName)) {
							SharedPreferences.Editor editor = settings.edit();
							editor.putString(trickName, "undone");
							editor.apply();
						}
						// Flips the flag: "done" becomes "undone" with a red button, and anything
						// else becomes "done" with a green one.
						if (settings.getString(trickName, "undone").equals("done")) {
							SharedPreferences.Editor editor = settings.edit();
							editor.putString(trickName, "undone");
							editor.apply();
							currentTrick.setBackgroundResource(R.drawable.btn_red);
						} else {
							SharedPreferences.Editor editor = settings.edit();
							editor.putString(trickName, "done");
							editor.apply();
							currentTrick.setBackgroundResource(R.drawable.btn_green);
						}

						return true;
					}
				});

		txt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Toggles only between VISIBLE and GONE; a video in any other visibility state is
				// left as it is.
				if (mVideoView.getVisibility() == View.GONE) {
					mVideoView.setVisibility(View.VISIBLE);
				} else if (mVideoView.getVisibility() == View.VISIBLE) {
					mVideoView.setVisibility(View.GONE);
				}

			}
		});

		lookUp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Connectivity is checked again on each press, so the search loads as soon as a
				// network is connected.
				if (isNetworkAvailable()) {
					setBrowserEnabled();
					lookUp.setVisibility(View.GONE);
					browser.setVisibility(View.VISIBLE);

				} else {
					Toast.makeText(getApplicationContext(),
							"Connect to the internet and try again",
							Toast.LENGTH_LONG).show();
				}

			}
		});

	} // oncreate

	public void setBrowserEnabled() {

		// Reuses the description id found in onCreate, so this must run after that lookup.
		String trickInf = getApplicationContext().getResources().getString(id);
		// Short or generic names are looked up by the full name after the colon
		if (trickInf.contains(":")
				&& (trick.length() < 3 || trick.endsWith("MOVE")
						|| trick.endsWith("TRICK") || trick.startsWith("SIT"))) {
			// Element 1 is the text between the first and second colons, so "ab:Full name" gives
			// "Full name" and "ab:Full:x" gives "Full".
			String[] fullTrickName = trickInf.split(":");

			// The name and the word freestyle are each wrapped in single quotes and joined by +,
			// which the search URL reads as a space.
			browser.loadUrl("http://www.google.com/search?q='"
					+ fullTrickName[1] + "'+'freestyle'");
		} else
			browser.loadUrl("http://www.google.com/search?q='" + trick
					+ "'+'freestyle'");
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwarding the activity's resume and pause lets the WebView resume and pause its own
		// work along with the screen.
		browser.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
		browser.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.trickviewmenu, menu);
		menuInflater.inflate(R.menu.actions, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;

		Class ourClass;

		switch (item.getItemId()) {

		case R.id.action_tricks:
			try {
				ourClass = Class.forName("com.lorlelin.cm.Tricks");
				Intent ourIntent = new Intent(Tricksview.this, ourClass);
				ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(ourIntent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			break;

		case R.id.action_combos:
			try {
				ourClass = Class.forName("com.lorlelin.cm.Main");
				Intent ourIntent = new Intent(Tricksview.this, ourClass);
				ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(ourIntent);

			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
			break;

		case R.id.menutrick_help:
			AlertDialog aDialog = new AlertDialog.Builder(Tricksview.this)
					.create();
			aDialog.setTitle("Help");
			aDialog.setMessage("Play trick: Press trick button. View trick in slow motion: Press video screen repeatedly. Expand web view: press orange background.");
			aDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			aDialog.show();
			break;

		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the action bar.
			// Start the parent activity.
			Intent parentActivityIntent = new Intent(this, Tricks.class);
			// CLEAR_TOP returns to an existing Tricks screen, closing this one and anything above
			// it.
			parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(parentActivityIntent);
			break;

		case R.id.menu_oppositeFoot:
			// Plays the other clip and then flips the flag, so a later press of the trick button
			// replays that same foot.
			if (!weakFoot) {
				playTrick("w" + trick);
				weakFoot = true;
			} else {
				playTrick(trick);
				weakFoot = false;
			}
			break;

		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

}
