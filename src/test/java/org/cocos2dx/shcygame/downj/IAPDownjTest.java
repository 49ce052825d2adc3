package org.cocos2dx.shcygame.downj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import java.util.Hashtable;
import java.util.List;

import org.cocos2dx.plugin.ShadowInterfaceIAP;
import org.junit.Test;

public class IAPDownjTest extends LaunchedGame {
	@Test
	public void payForProductOpensThePaymentDialogAndReportsItsAnswer() {
		IAPDownj iap = new IAPDownj(activity);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		Hashtable<String, String> product = new Hashtable<String, String>();
		product.put("para1", "6.50");
		product.put("para2", "Gold");
		product.put("para3", "A1");
		// before and after bracket the call in milliseconds, taken from the same fixed offset that
		// the order number's digits must use.
		long before = System.currentTimeMillis() - 1356969600000L;
		iap.payForProduct(product);
		idle();
		long after = System.currentTimeMillis() - 1356969600000L;
		String[] payment = sdk().payment.split(" ");
		// "6.50" comes back as "6.5" because the stub prints the amount as a float. The order
		// number must start with para3, here "A1".
		assertEquals("6.5 Gold A1", payment[0] + " " + payment[1] + " " + payment[2].substring(0, 2));
		// Everything after the two characters of para3 is parsed as the time, so it has to fall
		// between before and after.
		long elapsed = Long.parseLong(payment[2].substring(2));
		assertTrue(before <= elapsed && elapsed <= after);
		// Replays a success for the same order number. results then expects "1 ", from the stub's
		// immediate unpaid answer, followed by "0 " from this success.
		new IAPDownjResult(activity, iap).onPaymentSuccess(payment[2]);
		idle();
		assertEquals(List.of("1 ", "0 "), ShadowInterfaceIAP.results);
	}

	@Test
	public void versionAndPayResultReachTheGame() {
		assertEquals("Unknown version", new IAPDownj(activity).getSDKVersion());
		IAPDownj.payResult(0, "paid");
		idle();
		assertEquals(List.of("0 paid"), ShadowInterfaceIAP.results);
	}
}
