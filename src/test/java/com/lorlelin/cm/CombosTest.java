/*
 * Tests the Combos screen against the real combos database. Each test saves combos through
 * dbSetup, opens Combos on them, and acts through taps, long presses or the menu. It then reads
 * the database back through MainTest.stored().
 */
package com.lorlelin.cm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CombosTest {

	/**
	 * Rows are inserted before the activity is built so Combos finds them when it sets up. close()
	 * runs first so this helper's connection is released before Combos opens its own.
	 */
	private static Combos open(String... combos) {
		dbSetup d = new dbSetup(RuntimeEnvironment.getApplication());
		d.open();
		for (String combo : combos) {
			d.createEntry(combo);
		}
		d.close();
		return Robolectric.buildActivity(Combos.class).setup().get();
	}

	/**
	 * Long-presses the view with that id, then presses the given button of the dialog that opened.
	 * Idling the main looper runs anything the click posted before the test asserts.
	 */
	private static void longPress(Combos combos, int id, int which) {
		combos.findViewById(id).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void emptyListSaysSo() {
		LinearLayout ll = open().findViewById(R.id.linearLayout);
		assertEquals("    There are currently no combos saved.",
				((TextView) ll.getChildAt(0)).getText().toString());
	}

	@Test
	public void listsCombosAndDeletesOne() {
		Combos combos = open("AT", "Kick");
		// Combo buttons take their list position as view id, so id 1 is the second saved combo.
		assertEquals("Kick", ((Button) combos.findViewById(1)).getText().toString());
		longPress(combos, 0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.GONE, combos.findViewById(0).getVisibility());
		assertEquals(Arrays.asList("Kick"), MainTest.stored());
	}

	@Test
	public void marksAndUnmarksDone() {
		Combos combos = open("AT", "Kick");
		// The negative button toggles the [DONE] prefix: the first press stores "[DONE]Kick" and
		// the second restores "Kick", while AT is left untouched.
		longPress(combos, 1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("AT", "[DONE]Kick"), MainTest.stored());
		assertEquals("[DONE]Kick", ((Button) combos.findViewById(1)).getText().toString());
		longPress(combos, 1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("AT", "Kick"), MainTest.stored());
	}

	@Test
	public void helpShowsItsDialog() {
		Combos combos = open();
		shadowOf(combos).clickMenuItem(R.id.combos_help);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Help", shadowOf(help).getTitle().toString());
	}
}
