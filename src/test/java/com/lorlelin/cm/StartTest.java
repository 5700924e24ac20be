/*
 * Checks that the package's launch intent resolves to Start and that Start's three buttons start
 * Tricks, Main and About. It also checks that Start jumps to the last screen only when entered
 * through a launch.
 */
package com.lorlelin.cm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone's launcher would; the README's command to run it here. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Start launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager()
				.getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Start.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Start.class, launcher).setup().get();
	}

	private static String next(Start start) {
		return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherOpensStartWhoseButtonsOpenTheirScreens() {
		Start start = launch();
		// Nothing has stored a lastActivity yet in this test, so Start must stay put.
		assertNull(shadowOf(start).getNextStartedActivity());
		start.findViewById(R.id.startTricks).performClick();
		assertEquals(Tricks.class.getName(), next(start));
		start.findViewById(R.id.startCombos).performClick();
		assertEquals(Main.class.getName(), next(start));
		start.findViewById(R.id.startAbout).performClick();
		assertEquals(About.class.getName(), next(start));
	}

	@Test
	public void lastActivityIsReopenedOnlyFromTheLauncher() {
		// Pausing Combos is expected to record it as lastActivity, so the following launch reopens
		// Combos at once.
		Robolectric.buildActivity(Combos.class).setup().pause();
		assertEquals(Combos.class.getName(), next(launch()));

		// An explicit intent like this carries no ACTION_MAIN, so Start must stay showing although
		// lastActivity is still set.
		Intent up = new Intent(RuntimeEnvironment.getApplication(), Start.class);
		Start fromUp = Robolectric.buildActivity(Start.class, up).setup().get();
		assertNull(shadowOf(fromUp).getNextStartedActivity());
	}
}
