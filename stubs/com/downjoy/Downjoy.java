package com.downjoy;

import android.content.Context;

/**
 * Stand-in for the Downjoy SDK (sign-in and payment service), which can't be had here: no dialogs,
 * no UI, no network. It keeps what it is told and prints each call on standard output. The login
 * and member-center dialogs stay open, their listener kept in dialogListener for whoever plays the
 * player; logout succeeds at once; the payment dialog answers unpaid at once and keeps no listener.
 */
public class Downjoy {
	private static Downjoy sInstance = null;

	public final String merchantId, appId, serverSeqNum, appKey;
	public boolean iconShownAfterLogin = false;
	public int initLocation = 0;
	public boolean paused = false;
	public boolean destroyed = false;
	public CallbackListener dialogListener = null;
	public String payment = null;

	private Downjoy(String merchantId, String appId, String serverSeqNum, String appKey) {
		this.merchantId = merchantId;
		this.appId = appId;
		this.serverSeqNum = serverSeqNum;
		this.appKey = appKey;
	}

	private static void print(String call) {
		System.out.println("Downjoy " + call);
	}

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
			String appKey) {
		print("getInstance " + merchantId + " " + appId + " " + serverSeqNum + " " + appKey);
		sInstance = new Downjoy(merchantId, appId, serverSeqNum, appKey);
		return sInstance;
	}

	public static Downjoy getInstance() {
		return sInstance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		print("showDownjoyIconAfterLogined " + show);
		iconShownAfterLogin = show;
	}

	public void setInitLocation(int location) {
		print("setInitLocation " + location);
		initLocation = location;
	}

	public void pause() {
		print("pause");
		paused = true;
	}

	public void resume(Context context) {
		print("resume");
		paused = false;
	}

	public void destroy() {
		print("destroy");
		destroyed = true;
	}

	public void openLoginDialog(Context context, CallbackListener listener) {
		print("openLoginDialog");
		dialogListener = listener;
	}

	public void openMemberCenterDialog(Context context, CallbackListener listener) {
		print("openMemberCenterDialog");
		dialogListener = listener;
	}

	public void logout(Context context, CallbackListener listener) {
		print("logout");
		listener.onLogoutSuccess();
	}

	public void openPaymentDialog(Context context, float money, String productName, String orderNo,
			CallbackListener listener) {
		payment = money + " " + productName + " " + orderNo;
		print("openPaymentDialog " + payment + ": unpaid");
		listener.onPaymentError(new DownjoyError(1, "unpaid"), orderNo);
	}
}
