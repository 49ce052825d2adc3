/*
 * Implements the account plugin on top of Downjoy. Login opens the login dialog with an
 * IAccDownjResult callback, accR2 opens the member center, exit logs out, and createRole pauses or
 * resumes the SDK. SDK user-interface work is posted to the main thread. Pause state is shared
 * with the activity through shcygame.isPause, so neither side repeats a pause or resume the other
 * already made.
 */
package org.cocos2dx.shcygame.downj;

import android.app.Activity;
import android.content.Context;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

import java.util.Hashtable;

import org.cocos2dx.plugin.InterfaceAcc;
import org.cocos2dx.plugin.PluginWrapper;

public class IAccDownj implements InterfaceAcc.AccAdapter {
	private static Activity mContext = null;
	private static IAccDownj mAdapter = null;

	protected static void LogD(String msg) {
	}

	public IAccDownj(Context context) {
		mContext = (Activity) context;
		mAdapter = this;
	}

	@Override
	public void accR1(Hashtable<String, String> accInfo) {
	}

	@Override
	public void createRole(Hashtable<String, String> accInfo) {
		String action = accInfo.get("para1");
		String role_id = accInfo.get("para2");
		String server_id = accInfo.get("para3");
		String roleName = accInfo.get("para4");
		// A missing para1 throws here, and any value other than "show" or "hide" does nothing.
		if (action.equals("show")) {
			if (Downjoy.getInstance() != null) {
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						// The SDK is resumed only if it is not already marked resumed, which keeps
						// this call and the activity's onResume from doing it twice.
						if(shcygame.isPause != 0) {
							Downjoy.getInstance().resume(mContext);
							shcygame.isPause = 0;
						}
					}
				});
			}
		}else if(action.equals("hide")) {
			if (Downjoy.getInstance() != null) {
				PluginWrapper.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if(shcygame.isPause != 1) {
							Downjoy.getInstance().pause();
							shcygame.isPause = 1;
						}
					}
				});
			}
		}
	}

	@Override
	public void exit() {
		if (Downjoy.getInstance() != null) {
			// Every logout outcome, including errors, reports success with "restart", so the game
			// takes the same path whatever the SDK returns.
			CallbackListener exitcb = new CallbackListener() {

				@Override
				public void onError(Error error) {
					accResult(InterfaceAcc.ACCRESULT_SUCCESS, "restart");
				}

				@Override
				public void onLogoutError(DownjoyError error) {
					accResult(InterfaceAcc.ACCRESULT_SUCCESS, "restart");
				}

				@Override
				public void onLogoutSuccess() {
					accResult(InterfaceAcc.ACCRESULT_SUCCESS, "restart");
				}
			};
			// If no Downjoy instance exists, no callback is registered and no result is reported.
			Downjoy.getInstance().logout(mContext, exitcb);
		}
	}

	@Override
	public void setAccount() {
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				IAccDownjResult loginCB = new IAccDownjResult(mContext,
						mAdapter);
				Downjoy.getInstance().openLoginDialog(mContext, loginCB);

			}
		});
	}

	@Override
	public void logout() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public void accR2(Hashtable<String, String> accInfo) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				CallbackListener centerCB = new CallbackListener() {
					@Override
					public void onError(Error error) {
					}

					@Override
					public void onMemberCenterBack() {
					}

					@Override
					public void onMemberCenterError(DownjoyError error) {
					}

					// Only an account switch reports back; returning from the member center or a
					// member-center error sends nothing to the game.
					@Override
					public void onSwitchAccountAndRestart() {
						accResult(InterfaceAcc.ACCRESULT_SUCCESS, "restart");
					}
				};
				Downjoy.getInstance().openMemberCenterDialog(mContext, centerCB);
			}
		});
	}

	private static void accResult(int ret, String msg) {
		InterfaceAcc.onAccResult(mAdapter, ret, msg);
	}
}
