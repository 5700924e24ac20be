/*
 * Tests Main's save paths. A Main opened with no extras inserts a new row on each Update, while a
 * Main opened from a Combos button edits that combo's row; View starts Combos.
 */
package com.lorlelin.cm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Reads every saved combo text in row-id order, opening and closing its own connection;
	 * CombosTest uses it too.
	 */
	static ArrayList<String> stored() {
		dbSetup d = new dbSetup(RuntimeEnvironment.getApplication());
		d.open();
		ArrayList<String> data = d.getData();
		d.close();
		return data;
	}

	private static void update(Main main, String text) {
		((EditText) main.findViewById(R.id.sqlCombo)).setText(text);
		main.findViewById(R.id.sqlUpdate).performClick();
	}

	@Test
	public void updateSavesNewCombosAndViewOpensCombos() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		update(main, "AT Kick");
		update(main, "Kick AT");
		assertEquals(Arrays.asList("AT Kick", "Kick AT"), stored());
		assertEquals("Combo saved", ShadowToast.getTextOfLatestToast());

		main.findViewById(R.id.sqlView).performClick();
		assertEquals(Combos.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void comboOpenedFromCombosIsUpdatedInPlace() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		update(main, "AT");
		update(main, "Kick");
		Combos combos = Robolectric.buildActivity(Combos.class).setup().get();
		combos.findViewById(1).performClick();
		Intent edit = shadowOf(combos).getNextStartedActivity();

		// The intent Combos started for button 1 is replayed into a new Main, which should load
		// "Kick" as the combo to edit.
		main = Robolectric.buildActivity(Main.class, edit).setup().get();
		assertEquals("Kick", ((EditText) main.findViewById(R.id.sqlCombo)).getText().toString());
		// The first Update rewrites "Kick" to "Kick AT" and makes that the text to match next, so
		// the second Update turns it into "Kick AT Kick". The row keeps its place after "AT".
		update(main, "Kick AT");
		update(main, "Kick AT Kick");
		assertEquals(Arrays.asList("AT", "Kick AT Kick"), stored());
	}
}
