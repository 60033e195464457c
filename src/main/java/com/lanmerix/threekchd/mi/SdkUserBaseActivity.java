/*
 * Base activity that initializes the game-center SDK with an app id and key taken from native
 * code, and wraps its login and payment calls. Results arrive in the two listener fields. They
 * forward them to ThreeKCActivity's static SetUserInfo and ResPurchase. doSdkSwitchAccount reuses
 * the same login call and listener.
 */
package com.lanmerix.threekchd.mi;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public abstract class SdkUserBaseActivity extends Activity {
	private static final String TAG = "SdkUserBaseActivity";
	protected static boolean mIsLandscape;
	/**
	 * Both initializers call native methods during construction, so the native library must be
	 * loaded before any subclass is instantiated.
	 */
	private final String APPID = APPIDFromJNI();
	private final String APPKEY = APPKEYFromJNI();

	public static int REQUESTCODE_TOKEN = 10001;
    String redirectUri = "http://";
	private String accessToken;

    public native String APPIDFromJNI();
    public native String APPKEYFromJNI();

	public void onGotTokenInfo(String token) {}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized only on a fresh start, not when the activity is recreated from
		// saved state.
		if (savedInstanceState == null) {
			//小米SDK初始化
			MiAppInfo appInfo = new MiAppInfo();
			appInfo.setAppId(APPID);
			appInfo.setAppKey(APPKEY);
			if (appInfo != null) {
				// 初始化 SDK
				MiCommplatform.Init(this, appInfo);
			}
		}
	}

		
	//登录监听回调类，实现finishLoginProcess方法
	protected OnLoginProcessListener mLoginListener = new OnLoginProcessListener() {
		@Override
		public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
			// code == 0 为登录成功
			switch (code) {
			    case 0: 
			    	long id = accountInfo.getUid(); //获取用户的登陆后的 UID（即用户唯一标识）
			    	String session = accountInfo.getSessionId(); //获取用户的登陆的 Session
			    	// 用户成功登陆
			    	ThreeKCActivity.SetUserInfo(Long.toString(id), session);
			        break;
			    default:
			    	// 登录失败
			    	break;
			}
		}
	};
	
	protected void doSdkLogin() {
		// 调用 login 接口，传入 Activity 和登录监听器参数
		MiCommplatform.getInstance().miLogin(this, mLoginListener);
	}

	//支付监听回调类，实现finishPayProcess方法
	protected OnPayProcessListener mPayListener = new OnPayProcessListener(){
		@Override
		public void finishPayProcess(int code) {
			// 处理errCode
			switch (code) {
				// Code 0 gives 0, -18004 and -18006 give -1, and -18003 and every other code give
				// 1.
				case 0:
					ThreeKCActivity.ResPurchase(0);
					break;
				case -18003:
					ThreeKCActivity.ResPurchase(1);
					break;
				case -18004:
					ThreeKCActivity.ResPurchase(-1);
					break;
				case -18006:
					ThreeKCActivity.ResPurchase(-1);
					break;
				default:
					// 支付失败
					ThreeKCActivity.ResPurchase(1);
					break;
			}
		}
	};

	protected void doSdkPay(MiBuyInfo miBuyInfo) {
		//传入计费参数（即 buyInfo ）和支付结果监听器（即 listener ），调用 miUniPay 完成支付
		MiCommplatform.getInstance().miUniPay(this, miBuyInfo, mPayListener);
	}

	protected void doSdkSwitchAccount() {
		// login账号切换
		MiCommplatform.getInstance().miLogin(this, mLoginListener);
	}

}
