/*
 * Lists every saved combo from dbSetup as a button and lets the user open, delete or toggle a done
 * marker on each one. onCreate reads the rows once into a list, and each button's id is its index
 * in that list; the click, long-click and dialog handlers use that id to find the combo text.
 * Editing hands the list and the index to Main, while marking done rewrites the row and rebuilds
 * the screen through reLoad. The database is opened before each use and closed after it.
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
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class Combos extends Activity {
	Button tricksB, backB;
	EditText de1;
	TextView tv;
	int hm, bnum;

	@Override
	public void onBackPressed() {
		// super is not called, so back does not finish this screen; Main is started on top of it
		// instead.
		Class ourClass;
		try {
			ourClass = Class.forName("com.lorlelin.cm.Main");
			Intent ourIntent = new Intent(Combos.this, ourClass);
			ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(ourIntent);

		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}

	}

	public ScrollView getScrollView() {
		return findViewById(R.id.scrollview);
	}

	public void scrollBottom() {
		// Posting defers the scroll until the queued layout work has run, so fullScroll sees the
		// height of views that were just added.
		getScrollView().post(new Runnable() {
			public void run() {
				getScrollView().fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	// Save last running activity
	@Override
	protected void onPause() {
		super.onPause();
		// Stores the full class name, e.g. "com.lorlelin.cm.Combos". commit writes it
		// synchronously before the pause completes.
		SharedPreferences prefs = this.getSharedPreferences("X",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
		e.putString("lastActivity", this.getClass().getName());
		e.commit();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.combos);
		LinearLayout ll = findViewById(R.id.linearLayout);
		ActionBar actionBar = getActionBar();
		int options = actionBar.getDisplayOptions();
		actionBar.setDisplayOptions(options
				^ ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setDisplayHomeAsUpEnabled(true);
		Typeface type = Typeface.createFromAsset(getAssets(),
				"Roboto-Black.ttf"); // font to use with application set type
		final dbSetup d = new dbSetup(Combos.this);

		try {
			d.open();
			final ArrayList<String> data = d.getData();
			// An empty table gets a placeholder line instead of buttons, and the loop below then
			// adds nothing.
			if (data.size() == 0) {
				TextView txt = new TextView(Combos.this);
				txt.setText("    There are currently no combos saved.");
				txt.setTypeface(type);
				ll.addView(txt);
			}
			for (int i = 0; i < data.size(); i++) {
				Button btn = new Button(Combos.this);
				btn.setText(data.get(i));
				btn.setTypeface(type);
				// The id is the list index, so the third combo gets id 2 and its handlers read
				// data.get(2); ids restart at 0 on every rebuild.
				btn.setId(i);
				ll.addView(btn);
				btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Class ourClass;
						try {
							ourClass = Class.forName("com.lorlelin.cm.Main");
							Intent ourIntent = new Intent(Combos.this, ourClass);
							ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							ourIntent.putExtra("cnum", v.getId());
							// Main reads combo cnum out of arr and, because edit is 1, updates
							// that row in place instead of inserting a new one.
							ourIntent.putExtra("arr", data);
							ourIntent.putExtra("edit", 1);
							startActivity(ourIntent);

						} catch (ClassNotFoundException e) {

							e.printStackTrace();
						}
					}
				});
				btn.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Copied into a final local so the dialog listener can reach the pressed
						// button after this method has returned.
						final View b = v;
						DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									// Yes button clicked
									d.open();
									try {
										// Deleting hides the button rather than rebuilding, so the
										// remaining buttons keep their ids and still index data
										// correctly; a failed delete leaves the button visible.
										d.deleteCombo(data.get(b.getId()));
										b.setVisibility(View.GONE);
									} catch (Exception e) {
										e.printStackTrace();
									}
									d.close();

									break;

								case DialogInterface.BUTTON_NEGATIVE:
									d.open();
									String curr = data.get(b.getId());
									// Toggles the prefix: "kick" is stored as "[DONE]kick", and
									// "[DONE]kick" has every "[DONE]" removed and surrounding
									// spaces trimmed, giving back "kick".
									if (!curr.startsWith("[DONE]")) {

										d.updateEntry(curr,
												"[DONE]" + data.get(b.getId()));
									} else {
										String ed = curr.replace("[DONE]", "")
												.trim();
										d.updateEntry(curr, ed);
									}
									d.close();
									// The list captured by these buttons now holds the old text,
									// so the whole screen is rebuilt from the database.
									reLoad();
									break;

								case DialogInterface.BUTTON_NEUTRAL: // cancel
									break;
								}
							}
						};

						AlertDialog.Builder builder = new AlertDialog.Builder(
								Combos.this);
						builder.setMessage("Delete?")
								.setPositiveButton("Yes\n", dialogClickListener)
								.setNegativeButton("Mark (un)done",
										dialogClickListener)
								.setNeutralButton("No\n", dialogClickListener)
								.show();

						return true;
					}
				});
			}
			TextView tx = new TextView(Combos.this);
			tx.setText("");
			// An empty 70-pixel spacer after the last entry keeps that entry off the very bottom
			// edge.
			tx.setHeight(70);
			ll.addView(tx);
			d.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.combosmenu, menu);
		// Both menu resources go into one menu, so this screen shows its own help item plus the
		// shared navigation actions.
		menuInflater.inflate(R.menu.actions, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {

		case R.id.combos_help:
			AlertDialog aDialog = new AlertDialog.Builder(Combos.this)
					.create();
			aDialog.setTitle("Help");
			aDialog.setMessage("This is where the combos you save appear. Press combo button to edit. Press and hold to delete or mark as done.");
			aDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			aDialog.show();
			break;


		case R.id.action_tricks:

			Class ourClass;
			try {
				ourClass = Class.forName("com.lorlelin.cm.Tricks");
				Intent ourIntent = new Intent(Combos.this, ourClass);
				ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(ourIntent);
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}

			break;

		case R.id.action_combos:
			try {
				ourClass = Class.forName("com.lorlelin.cm.Main");
				Intent ourIntent = new Intent(Combos.this, ourClass);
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
			Intent parentActivityIntent = new Intent(this, Main.class);
			// Unlike the other items, Up here uses CLEAR_TOP alone, so returning to Main keeps the
			// default transition animation.
			parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(parentActivityIntent);
			break;

		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}
		return retval;
	}

	public void reLoad() {
		// Calling onCreate again re-inflates the layout and rebuilds every button from the
		// database; null means no saved state is restored.
		this.onCreate(null);
	}
}
