/*
 * Runs ThreeKCActivity once through create, start and resume and prints the splash bar's progress,
 * maximum and text. It asserts nothing, so it passes whenever setup does not throw.
 */
package com.lanmerix.threekchd.mi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the Android host here, starts ThreeKCActivity as the launcher would and
 * prints what the screen shows. Run it with mvn -B test -Dtest=Launch -Dmi.appId=… -Dmi.appKey=…
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		Robolectric.buildActivity(ThreeKCActivity.class).setup();
		System.out.println("splash: progress " + ThreeKCActivity.progressBar.getProgress() + " of "
				+ ThreeKCActivity.progressBar.getMax() + ", text \"" + ThreeKCActivity.progressText.getText() + "\"");
	}
}
