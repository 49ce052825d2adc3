/*
 * Defines the account contract that platform adapters implement and the result codes they report.
 * onAccResult passes each result to native code on the GL thread through PluginWrapper.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

public class InterfaceAcc {

	public interface AccAdapter{
		void accR1(Hashtable<String, String> accInfo);
		
		void createRole(Hashtable<String, String> accInfo);
			
		void setAccount();
		
		void login();
		
		void logout();
		
		void accR2(Hashtable<String, String> accInfo);
		
		void exit();
	}
	
	public static final int ACCRESULT_SUCCESS = 0;
	public static final int ACCRESULT_FAIL = 1;
	public static final int ACCRESULT_CANCEL = 2;
	
	/**
	 * The native call is queued on the GL thread instead of running on the thread that delivered
	 * the SDK callback.
	 */
	public static void onAccResult(AccAdapter obj, int ret, final String msg){
		PluginWrapper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnAccResult(obj, ret, msg);
			}
		});
	}
	
	private static native void nativeOnAccResult(Object obj, int ret, String msg);
}
