/*
 * Checks that Tricks adds one button per entry of the tricks array, two here. Tapping the second
 * button, Kick, starts Tricksview with its text as the "trick" extra.
 */
package com.lorlelin.cm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TricksTest {

	@Test
	public void aButtonPerTrickOpensIt() {
		Tricks tricks = Robolectric.buildActivity(Tricks.class).setup().get();
		LinearLayout ll = tricks.findViewById(R.id.linearLayout);
		// Fails if the tricks array gains or loses entries.
		assertEquals(2, ll.getChildCount());
		Button kick = (Button) ll.getChildAt(1);
		assertEquals("Kick", kick.getText().toString());
		kick.performClick();
		Intent opened = shadowOf(tricks).getNextStartedActivity();
		assertEquals(Tricksview.class.getName(), opened.getComponent().getClassName());
		assertEquals("Kick", opened.getStringExtra("trick"));
	}
}
