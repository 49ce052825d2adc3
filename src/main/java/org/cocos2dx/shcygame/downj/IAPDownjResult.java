/*
 * Maps Downjoy payment callbacks to InterfaceIAP results with an empty message. Success reports 0,
 * and payment errors, cancellations and general errors report 1.
 */
package org.cocos2dx.shcygame.downj;

import android.app.Activity;
import android.content.Context;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import org.cocos2dx.plugin.InterfaceIAP;

//需要继承CallbackListener,并实现对应的处理方法
public class IAPDownjResult extends CallbackListener{
	/**
	 * These fields are static, so each new listener overwrites them and every live listener
	 * reports to the latest adapter.
	 */
	private static InterfaceIAP.IAPAdapter mIapAdapter = null;
	private static Activity mContext = null;
	
	public IAPDownjResult(Context context, InterfaceIAP.IAPAdapter adapter) {
		mContext = (Activity) context;
		mIapAdapter = adapter;
	}
	
	/**
     * 支付成功
     */
	@Override
	public void onPaymentSuccess(String orderNo) {
		InterfaceIAP.onPayResult(mIapAdapter, 0, "");
	}
	/**
     * 支付失败或取消支付
     */
	@Override
	public void onPaymentError(DownjoyError error, String orderNo) {
		InterfaceIAP.onPayResult(mIapAdapter, 1, "");
	}
	
	@Override
	public void onError(Error error) {
		InterfaceIAP.onPayResult(mIapAdapter, 1, "");
	}
}
