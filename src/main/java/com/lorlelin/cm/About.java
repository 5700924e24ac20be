/*
 * Shows a static about screen whose two text views use a font loaded from assets, and routes
 * action-bar items to other screens. onCreate must run first, because it inflates the layout that
 * the fields point to. The options menu then starts Tricks, Main or Start with animations
 * suppressed, and passes unknown items to the framework.
 */
package com.lorlelin.cm;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

public class About extends Activity {

	WebView browser;
	TextView txt, copyright;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		ActionBar actionBar = getActionBar();
		int options = actionBar.getDisplayOptions();
		// XOR flips the title flag rather than clearing it, so a title shown by default becomes
		// hidden; if the theme had already hidden it, this would show it instead.
		actionBar.setDisplayOptions(options
				^ ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setDisplayHomeAsUpEnabled(true);
		Typeface type = Typeface.createFromAsset(getAssets(),
				"Roboto-Black.ttf"); // font to use with application set type
		txt = findViewById(R.id.aboutInfo);
		txt.setTypeface(type);
		copyright = findViewById(R.id.copyright);
		copyright.setTypeface(type);
	}

	private boolean isNetworkAvailable() {
		// Returns true only when an active network exists and is connected; with no active network
		// the null check gives false.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actions, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {

		case R.id.action_tricks:
			Class ourClass;
			try {
				// The target class is resolved by name at run time; if that fails, the stack trace
				// is printed and no screen opens.
				ourClass = Class.forName("com.lorlelin.cm.Tricks");
				Intent ourIntent = new Intent(About.this, ourClass);
				ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(ourIntent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			break;

		case R.id.action_combos:

			try {
				ourClass = Class.forName("com.lorlelin.cm.Main");
				Intent ourIntent = new Intent(About.this, ourClass);
				ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(ourIntent);

			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
			break;
			
			
			
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the action bar.
			// Start the parent activity.
			Intent parentActivityIntent = new Intent(this, Start.class);
			// CLEAR_TOP returns to an existing Start instance by closing the activities above it,
			// rather than stacking a new copy.
			parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(parentActivityIntent);
			break;
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

}
