/*
 * Declares the calls a payment plug-in answers and passes a payment result, with the plug-in
 * object that produced it, to native code through PluginWrapper's GL-thread queue.
 * PluginWrapper.setGLSurfaceView must therefore have run before any result is reported.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

public class InterfaceIAP {

	public interface IAPAdapter {
		void configDeveloperInfo(Hashtable<String, String> cpInfo);

		void setDebugMode(boolean debug);

		void payForProduct(Hashtable<String, String> productInfo);

		String getSDKVersion();
	}

	/**
	 * ret and msg reach native code unchanged, but only later, when the queued Runnable runs; this
	 * method returns as soon as it is queued.
	 */
	public static void onPayResult(IAPAdapter obj, int ret, String msg) {
		// The result is handed to native code on the GL thread, not on the caller's thread.
		PluginWrapper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnPayResult(obj, ret, msg);
			}
		});
	}

	private static native void nativeOnPayResult(Object obj, int ret, String msg);
}
