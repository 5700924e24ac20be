package com.lorlelin.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void showsInfoAndNavigates() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals(about.getString(R.string.about_info),
				((TextView) about.findViewById(R.id.aboutInfo)).getText().toString());
		assertEquals(about.getString(R.string.copyright),
				((TextView) about.findViewById(R.id.copyright)).getText().toString());

		shadowOf(about).clickMenuItem(R.id.action_tricks);
		assertEquals(Tricks.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		shadowOf(about).clickMenuItem(R.id.action_combos);
		assertEquals(Main.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// android.R.id.home is the Up item. With FLAG_ACTIVITY_CLEAR_TOP, the Start already in the
		// task is brought back and the screens above it are closed, instead of a second Start
		// being stacked on top.
		shadowOf(about).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(about).getNextStartedActivity();
		assertEquals(Start.class.getName(), up.getComponent().getClassName());
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
