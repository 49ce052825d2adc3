/*
 * Connects the game's purchase requests to the Downjoy payment dialog. The constructor stores the
 * activity and itself in static fields and forces landscape. On the main thread, payForProduct
 * reads the amount, product name and order prefix from para1 to para3. It builds a unique order
 * number and passes an IAPDownjResult that reports the outcome through InterfaceIAP.
 */
package org.cocos2dx.shcygame.downj;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.downjoy.Downjoy;

import java.util.Hashtable;

import org.cocos2dx.plugin.InterfaceIAP;
import org.cocos2dx.plugin.PluginWrapper;

public class IAPDownj implements InterfaceIAP.IAPAdapter {
	private static Activity mContext = null;
	private static InterfaceIAP.IAPAdapter mAdapter = null;
	
	protected static void LogD(String msg) {
	}
	
	public IAPDownj(Context context) {
	    mContext = (Activity) context;
	    mAdapter = this;
	    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
	    LogD("initDeveloperInfo invoked " + cpInfo.toString());
	}
	
	@Override
	public void setDebugMode(boolean debug) {
	}
	
	@Override
	public void payForProduct(Hashtable<String, String> productInfo) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String money = productInfo.get("para1");
				String productName = productInfo.get("para2");
				String trade_no = productInfo.get("para3");
				LogD("trade_no invoked " + trade_no);
	                // The elapsed milliseconds since this fixed base are appended to the order
	                // prefix. For example, prefix "A12" with 5000 ms elapsed becomes "A125000".
	                long start_time = 1356969600000L; //2013-1-1 0:0:0
                     long time = System.currentTimeMillis()-start_time;
                     trade_no=trade_no+time;
				IAPDownjResult payCB = new IAPDownjResult(mContext, mAdapter);
				// parseFloat throws if para1 is missing or not numeric, and then no dialog opens.
				Downjoy.getInstance().openPaymentDialog(mContext, Float.parseFloat(money), productName, trade_no, payCB);	
			}
		});
	}
	
	@Override
	public String getSDKVersion() {
		return "Unknown version";
	}
	
	/**
	 * Reports through the adapter stored by the most recently constructed instance.
	 */
	public static void payResult(int ret, String msg) {
		InterfaceIAP.onPayResult(mAdapter, ret, msg);
	}
}
