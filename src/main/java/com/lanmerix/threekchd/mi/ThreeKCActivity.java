/*
 * Hosts the game screen: onCreate shows a vertical splash (image, horizontal progress bar, text
 * line) and hands the activity to an ecProgress, and After_Splash later removes the splash and
 * starts sign-in. Static members let game code on any thread reach the one live activity.
 * SetUserInfo and ResPurchase only record results for the game to read, while Purchase and
 * SwitchAccount move onto the UI thread before calling the base class's SDK methods. Every static
 * call that goes through mActivity needs onCreate to have run first.
 */
package com.lanmerix.threekchd.mi;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmerix.lib.ecProgress;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class ThreeKCActivity extends SdkUserBaseActivity {
	static {
		// SdkUserBaseActivity's field initialisers call into the game's native library.
		System.loadLibrary("game");
	}

	/**
	 * Holds the most recently created instance; a recreate overwrites it with the new one.
	 */
	private static ThreeKCActivity mActivity;
	public static ecProgress m_progress;
	public static ProgressBar progressBar;
	public static TextView progressText;
	public static String userId;
	public static String sessionId;
	public static int purchaseResult;
	private LinearLayout mSplash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mSplash = new LinearLayout(this);
		mSplash.setOrientation(LinearLayout.VERTICAL);
		ImageView splashImage = new ImageView(this);
		splashImage.setImageResource(R.drawable.splash);
		mSplash.addView(splashImage);
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		mSplash.addView(progressBar);
		progressText = new TextView(this);
		mSplash.addView(progressText);
		setContentView(mSplash);
		m_progress = new ecProgress(this);
	}

	// 资源解压完成：移除闪屏，开始登录
	public void After_Splash() {
		((ViewGroup)mSplash.getParent()).removeView(mSplash);
		doSdkLogin();
	}

	public static void SetUserInfo(String uid, String session) {
		userId = uid;
		sessionId = session;
	}

	public static void ResPurchase(int result) {
		purchaseResult = result;
	}

	// 游戏在自己的线程里调用，支付在 UI 线程进行
	public static void Purchase(String cpOrderId, String productCode, int count) {
		final MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(cpOrderId);
		miBuyInfo.setProductCode(productCode);
		miBuyInfo.setCount(count);
		// From the UI thread, runOnUiThread runs doSdkPay at once; from the game thread it returns
		// immediately and payment starts only when the main looper reaches the Runnable.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.doSdkPay(miBuyInfo);
			}
		});
	}

	public static void SwitchAccount() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.doSdkSwitchAccount();
			}
		});
	}
}
