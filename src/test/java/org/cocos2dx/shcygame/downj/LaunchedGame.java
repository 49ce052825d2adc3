/*
 * Base class for the plug-in and activity tests. Before each test it empties both result lists,
 * which are static and would otherwise keep entries from earlier tests, then runs shcygame through
 * create, start and resume. sdk() returns the Downjoy instance that the launch created. idle()
 * runs every Runnable posted to the main looper, which is where plug-in work and native results
 * wait.
 */
package org.cocos2dx.shcygame.downj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.downjoy.Downjoy;

import org.cocos2dx.plugin.ShadowInterfaceAcc;
import org.cocos2dx.plugin.ShadowInterfaceIAP;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches shcygame as Android does, with the native stand-in's results cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
	protected ActivityController<shcygame> controller;
	protected shcygame activity;

	@Before
	public void launch() {
		ShadowInterfaceAcc.results.clear();
		ShadowInterfaceIAP.results.clear();
		controller = Robolectric.buildActivity(shcygame.class).setup();
		activity = controller.get();
	}

	protected static Downjoy sdk() {
		return Downjoy.getInstance();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
