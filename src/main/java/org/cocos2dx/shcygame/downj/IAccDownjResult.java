/*
 * Turns Downjoy login callbacks into InterfaceAcc results. A successful login sends the member id,
 * token and username joined by tabs. Login errors and general errors send the cancel code with an
 * empty message.
 */
package org.cocos2dx.shcygame.downj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

import org.cocos2dx.plugin.InterfaceAcc;

public class IAccDownjResult extends CallbackListener {
	/**
	 * Static, so the adapter from the most recently constructed callback receives every result.
	 */
	private static InterfaceAcc.AccAdapter mAccAdapter = null;
	private static Activity mContext = null;

	@Override
	public void onLoginSuccess(Bundle bundle) {
		String memberId = bundle.getString("dj_mid"); // 用户id
		String username = bundle.getString("dj_username"); // 用户账号
		String nickName = bundle.getString("dj_nickname"); // 用户呢称
		String accessToken = bundle.getString("dj_token"); // token
		// For example, mid "123", token "abc" and username "bob" give "123\tabc\tbob"; a missing
		// key appears as "null".
		String ret = memberId + "\t" + accessToken + "\t" + username;
		accResult(InterfaceAcc.ACCRESULT_SUCCESS, ret);
	}

	@Override
	public void onLoginError(DownjoyError error) {
		accResult(InterfaceAcc.ACCRESULT_CANCEL, "");
	}

	@Override
	public void onError(Error error) {
		accResult(InterfaceAcc.ACCRESULT_CANCEL, "");
	}

	public IAccDownjResult(Context context, InterfaceAcc.AccAdapter adapter) {
		mContext = (Activity) context;
		mAccAdapter = adapter;
	}

	private static void accResult(int ret, String msg) {
		InterfaceAcc.onAccResult(mAccAdapter, ret, msg);
	}
}
