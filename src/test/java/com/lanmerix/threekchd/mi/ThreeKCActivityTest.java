package com.lanmerix.threekchd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanmerix.lib.ecProgress;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreeKCActivityTest {
	private ActivityController<ThreeKCActivity> controller;

	@Before
	public void start() {
		// These are set before setup because the activity's start is when the SDK gets its app id
		// and key.
		System.setProperty("mi.appId", "app-1");
		System.setProperty("mi.appKey", "key-1");
		// Clearing mi.uid and the stored account means a test only sees an account it signed in
		// itself.
		System.clearProperty("mi.uid");
		ThreeKCActivity.SetUserInfo(null, null);
		controller = Robolectric.buildActivity(ThreeKCActivity.class).setup();
	}

	private static void signInAs(String uid, String session) {
		System.setProperty("mi.uid", uid);
		System.setProperty("mi.session", session);
	}

	@Test
	public void startInitialisesSdkWithNativeIdAndKeyOnlyOnFreshStart() {
		assertEquals("app-1", MiCommplatform.getInstance().getAppInfo().getAppId());
		assertEquals("key-1", MiCommplatform.getInstance().getAppInfo().getAppKey());

		// A recreate is not a fresh start, so changing mi.appId now must leave the app-1 info in
		// place.
		System.setProperty("mi.appId", "app-2");
		controller.recreate();
		assertEquals("app-1", MiCommplatform.getInstance().getAppInfo().getAppId());
	}

	@Test
	public void unpackingProgressFromGameThreadFillsSplashThenSignsIn() throws Exception {
		signInAs("7", "s7");
		Thread game = new Thread(new Runnable() {
			@Override
			public void run() {
				ecProgress.static_ShowProgress();
				ecProgress.static_SetProgress(43);
			}
		});
		game.start();
		game.join();
		// The game thread only posts the progress updates; idling the main looper applies them
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		// 43 done out of a maximum of 86 is 43 / 86 = 0.5, hence the text's 50%.
		assertEquals(86, ThreeKCActivity.progressBar.getMax());
		assertEquals(43, ThreeKCActivity.progressBar.getProgress());
		assertEquals("正在解压缩资源，已完成50%.", ThreeKCActivity.progressText.getText().toString());
		assertTrue(ThreeKCActivity.progressBar.isShown());

		// Hiding the progress is expected to take the splash down, so the bar is no longer shown,
		// and to sign in the mi.uid 7 account.
		ecProgress.static_HideProgress();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ThreeKCActivity.progressBar.isShown());
		assertEquals("7", ThreeKCActivity.userId);
		assertEquals("s7", ThreeKCActivity.sessionId);
	}

	@Test
	public void signInKeepsAccountOnlyWhenItSucceeds() {
		signInAs("8", "s8");
		controller.get().doSdkLogin();
		assertEquals("8", ThreeKCActivity.userId);
		assertEquals("s8", ThreeKCActivity.sessionId);

		System.clearProperty("mi.uid");
		controller.get().doSdkLogin();
		assertEquals("8", ThreeKCActivity.userId);
		assertEquals("s8", ThreeKCActivity.sessionId);
	}

	@Test
	public void purchaseIsUnpaidAndPayCodesFold() {
		ThreeKCActivity.ResPurchase(0);
		ThreeKCActivity.Purchase("order-1", "gold", 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ThreeKCActivity.purchaseResult);

		// Each pair is a pay code and its expected result: 0 stays 0, -18004 and -18006 both give
		// -1, and any other code, such as -1, gives 1.
		int[][] folds = {{0, 0}, {-18004, -1}, {-18006, -1}, {-1, 1}};
		for (int[] fold : folds) {
			controller.get().mPayListener.finishPayProcess(fold[0]);
			assertEquals("code " + fold[0], fold[1], ThreeKCActivity.purchaseResult);
		}
	}

	@Test
	public void switchAccountReportsNewAccountLikeFirstSignIn() {
		signInAs("9", "s9");
		// A switch must store the new account in userId and sessionId, just as a first sign-in
		// does.
		ThreeKCActivity.SwitchAccount();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("9", ThreeKCActivity.userId);
		assertEquals("s9", ThreeKCActivity.sessionId);
	}
}
