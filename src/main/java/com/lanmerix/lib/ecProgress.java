/*
 * Carries splash-screen progress updates from any thread to the UI. The static helpers post
 * messages with codes 0, 1 and 2 to the handler in ThreeKCActivity.m_progress. handleMessage then
 * sets the progress bar's maximum, updates the bar and text, or ends the splash.
 */
package com.lanmerix.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanmerix.threekchd.mi.ThreeKCActivity;

public class ecProgress extends Handler{

	protected static ThreeKCActivity mContext;
	protected static int unzipFile = 86;

	public ecProgress(Activity context){
		// The context is static, so HideProgressDialog uses the activity of the most recently
		// constructed handler.
		mContext = (ThreeKCActivity)context;
	}
	
	public static void static_ShowProgress(){
		
		Message tempmsg = new Message();
		tempmsg.what = 0;
		tempmsg.obj = 0;
		ThreeKCActivity.m_progress.sendMessage(tempmsg);
	}
	
	public static void static_HideProgress(){
		Message tempmsg = new Message();
		tempmsg.what = 1;
		tempmsg.obj = 1;
		ThreeKCActivity.m_progress.sendMessage(tempmsg);
	}
	
	public static void static_SetProgress(int progress){
		Message tempmsg = new Message();
		tempmsg.what = 2;
		tempmsg.obj = progress;
		ThreeKCActivity.m_progress.sendMessage(tempmsg);
	}
	
	@Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        // Every static helper stores an Integer in obj, so this unboxing succeeds for their
        // messages.
        int param = (Integer)msg.obj;
        switch (msg.what){
	        case 0:
	            ShowProgressDialog();
	            break;
	        case 1:
	        	HideProgressDialog();
	        	break;
	        case 2:
	        	SetProgress(param);
	        	break;
        }
    }
	
	private void ShowProgressDialog(){
			ThreeKCActivity.progressBar.setMax(unzipFile);
	}

	
	public void HideProgressDialog(){
		mContext.After_Splash();
	}
	
	private void SetProgress(int progress){
		ThreeKCActivity.progressBar.setProgress(progress);
		// With the maximum of 86, progress 43 gives (int)(43/86f*100) = 50 percent.
		ThreeKCActivity.progressText.setText("正在解压缩资源，已完成" + (int)((float)progress/unzipFile*100) +"%.");
	}
}
