package org.cocos2dx.shcygame.downj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.lib.Cocos2dxMessageService;
import org.junit.Test;

public class ShcygameTest extends LaunchedGame {
	@Test
	public void launchCreatesTheSdkAndStartsTheMessageService() {
		assertEquals("YOUR_MERCHANT_ID YOUR_APP_ID 1 YOUR_APP_KEY",
				sdk().merchantId + " " + sdk().appId + " " + sdk().serverSeqNum + " " + sdk().appKey);
		assertTrue(sdk().iconShownAfterLogin);
		assertEquals(1, sdk().initLocation);
		// The first service the launch started must be the message service.
		assertEquals(Cocos2dxMessageService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void lifecyclePausesResumesAndDestroysTheSdk() {
		controller.pause();
		assertTrue(sdk().paused);
		// isPause follows the SDK's pause state as 1 or 0.
		assertEquals(1, shcygame.isPause);
		controller.resume();
		assertFalse(sdk().paused);
		assertEquals(0, shcygame.isPause);
		controller.pause().stop().destroy();
		assertTrue(sdk().destroyed);
	}
}
