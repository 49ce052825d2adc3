package org.cocos2dx.shcygame.downj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.downjoy.DownjoyError;

import java.util.Hashtable;
import java.util.List;

import org.cocos2dx.plugin.ShadowInterfaceAcc;
import org.junit.Test;

public class IAccDownjTest extends LaunchedGame {
	/**
	 * Wraps value under para1, the key from which createRole reads what to do.
	 */
	private static Hashtable<String, String> para1(String value) {
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("para1", value);
		return table;
	}

	@Test
	public void loginOpensTheDialogOnTheMainThreadAndReportsItsAnswers() {
		new IAccDownj(activity).login();
		// The listener is still null before idle(), which shows that login only posts the dialog
		// to the main looper instead of opening it at once.
		assertNull(sdk().dialogListener);
		idle();
		Bundle signIn = new Bundle();
		signIn.putString("dj_mid", "42");
		signIn.putString("dj_token", "abc");
		signIn.putString("dj_username", "bob");
		sdk().dialogListener.onLoginSuccess(signIn);
		sdk().dialogListener.onLoginError(new DownjoyError(1, "cancelled"));
		sdk().dialogListener.onError(new Error("lost"));
		idle();
		// A login success joins dj_mid, dj_token and dj_username with tabs under ret 0. A login
		// error and a general error both give ret 2 with an empty message.
		assertEquals(List.of("0 42\tabc\tbob", "2 ", "2 "), ShadowInterfaceAcc.results);
	}

	@Test
	public void createRoleHidesAndShowsTheSdkThroughTheSharedPause() {
		IAccDownj acc = new IAccDownj(activity);
		acc.createRole(para1("hide"));
		idle();
		assertTrue(sdk().paused);
		assertEquals(1, shcygame.isPause);
		acc.createRole(para1("show"));
		idle();
		assertFalse(sdk().paused);
		assertEquals(0, shcygame.isPause);
		// "enter" is neither hide nor show, so the SDK stays unpaused as "show" left it.
		acc.createRole(para1("enter"));
		idle();
		assertFalse(sdk().paused);
	}

	@Test
	public void exitLogsOutAndAsksForARestart() {
		new IAccDownj(activity).exit();
		idle();
		assertEquals(List.of("0 restart"), ShadowInterfaceAcc.results);
	}

	@Test
	public void memberCenterReportsOnlyASwitchOfAccount() {
		new IAccDownj(activity).accR2(new Hashtable<String, String>());
		idle();
		sdk().dialogListener.onMemberCenterBack();
		sdk().dialogListener.onSwitchAccountAndRestart();
		idle();
		// Coming back from the member center reports nothing; only the switch of account adds "0
		// restart".
		assertEquals(List.of("0 restart"), ShadowInterfaceAcc.results);
	}
}
