package org.cocos2dx.plugin;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library: a Robolectric shadow that prints each payment result
 * that reaches native code and keeps it as "ret msg" in results.
 */
@Implements(InterfaceIAP.class)
public class ShadowInterfaceIAP {
	public static final List<String> results = new ArrayList<String>();

	@Implementation
	protected static void nativeOnPayResult(Object obj, int ret, String msg) {
		results.add(ret + " " + msg);
		System.out.println("native onPayResult ret=" + ret + " msg=\"" + msg + "\"");
	}
}
