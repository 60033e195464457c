/*
 * Stand-in for the Xiaomi game-center SDK's MiCommplatform (a sign-in and billing service, not
 * rebuilt here). Init keeps the app info; miLogin signs in the account named by the system
 * properties mi.uid and mi.session, or nobody when mi.uid is unset; miUniPay always answers unpaid.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	private static MiCommplatform sInstance;
	private final MiAppInfo appInfo;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Activity activity, MiAppInfo appInfo) {
		sInstance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		return sInstance;
	}

	public MiAppInfo getAppInfo() {
		return appInfo;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		String uid = System.getProperty("mi.uid");
		if (uid == null) {
			listener.finishLoginProcess(-1, null);
			return;
		}
		// A mi.uid that is not a decimal long makes Long.parseLong throw here instead of reaching
		// the listener; the SDK takes no account from properties.
		listener.finishLoginProcess(0, new MiAccountInfo(Long.parseLong(uid), System.getProperty("mi.session")));
	}

	public void miUniPay(Activity activity, MiBuyInfo miBuyInfo, OnPayProcessListener listener) {
		// -18003: the payment failed. The stand-in takes no payment.
		listener.finishPayProcess(-18003);
	}
}
