/* Stand-in for the Xiaomi game-center SDK's payment callback; code 0 is a successful payment. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
