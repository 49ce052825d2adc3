/*
 * Checks that the message service the launched game starts posts exactly one notification, with id
 * 1000, within 75 seconds, even though it is started twice. The notification must carry the
 * expected title and a text ending in "yes!", and tapping it must open shcygame.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.cocos2dx.shcygame.downj.LaunchedGame;
import org.cocos2dx.shcygame.downj.shcygame;
import org.junit.Test;
import org.robolectric.Robolectric;

public class Cocos2dxMessageServiceTest extends LaunchedGame {
	@Test
	public void aServiceStartedTwicePostsTheMessageOnceAfterAMinute() throws InterruptedException {
		// The service is built from the very Intent the launch started, then sent two start
		// commands with start ids 1 and 2 to see whether a second start posts twice.
		Robolectric.buildService(Cocos2dxMessageService.class, shadowOf(activity).getNextStartedService()).create()
				.startCommand(0, 1).startCommand(0, 2);
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		Notification posted = null;
		// Polls once a second, at most 75 times, for notification 1000. If it never appears,
		// posted stays null and the title check fails.
		for (int waited = 0; posted == null && waited < 75; waited++) {
			Thread.sleep(1000);
			posted = shadowOf(manager).getNotification(1000);
		}
		// One more second gives a late, second notification time to appear before size() is
		// checked, so a count of 1 shows it was posted once.
		Thread.sleep(1000);
		assertEquals(1, shadowOf(manager).size());
		assertEquals("新消息", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("yes!"));
		assertEquals(shcygame.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
