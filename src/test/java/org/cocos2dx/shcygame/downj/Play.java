/*
 * Runs its one Robolectric test from main and exits with 0 or 1 depending on the result. The test
 * launches shcygame, starts each service it asked for, and then runs commands read from standard
 * input, one per line, until input ends. Each line names a target and a method, and the values
 * after them become arguments through call and value. Afterwards it prints the notifications that
 * are still active.
 */
package org.cocos2dx.shcygame.downj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start example: Android (here Robolectric) launches shcygame, and standard input plays the
 * native game calling its plug-ins and the player answering the SDK's dialogs. See the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * The exit status is 0 only when play passed; each failure's stack trace is printed first.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Play.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		ActivityController<shcygame> controller = Robolectric.buildActivity(shcygame.class).setup();
		shcygame activity = controller.get();
		// Drains the queue of services the activity asked for, since Robolectric only records
		// them. Each one is created and started with start id 1.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedService()) != null;) {
			Class<? extends Service> service = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Service.class);
			Robolectric.buildService(service, intent).create().startCommand(0, 1);
			System.out.println("Android started " + service.getSimpleName());
		}
		// Only these two plug-in objects can be targets. Each is created once, so state carries
		// over from one input line to the next.
		Map<String, Object> plugins = Map.of("IAccDownj", new IAccDownj(activity), "IAPDownj", new IAPDownj(activity));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			// Splits on runs of whitespace after trimming. For example, "IAPDownj payForProduct
			// 6.50 Gold A1" gives a target, a method and three values.
			String[] words = line.trim().split("\\s+");
			try {
				if (words.length < 2) {
					throw new IllegalArgumentException("give a target and a method or step");
				} else if (words[0].equals("shcygame")) {
					// Only these three names pass on to ActivityController's no-argument methods
					// of the same name.
					if (!words[1].matches("pause|resume|destroy")) {
						throw new IllegalArgumentException("shcygame takes pause, resume or destroy");
					}
					ActivityController.class.getMethod(words[1]).invoke(controller);
				} else if (words[0].equals("Downjoy")) {
					// A Downjoy line answers whichever login or member-center dialog the stub
					// opened last, for example "Downjoy onLoginSuccess dj_mid=42".
					CallbackListener dialog = Downjoy.getInstance().dialogListener;
					if (dialog == null) {
						throw new IllegalStateException("no SDK dialog is open");
					}
					call(CallbackListener.class, dialog, words);
				} else if (plugins.containsKey(words[0])) {
					Object plugin = plugins.get(words[0]);
					call(plugin.getClass(), plugin, words);
				} else {
					throw new IllegalArgumentException("no target " + words[0]);
				}
				// Running the main looper after each command lets posted plug-in work and native
				// results print before the next line is read.
				shadowOf(Looper.getMainLooper()).idle();
			} catch (InvocationTargetException e) {
				System.out.println("failed: " + e.getCause());
			} catch (Exception e) {
				System.out.println("failed: " + e);
			}
		}

		// Once input ends, prints each active notification's id, title and text.
		for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class)
				.getActiveNotifications()) {
			Bundle extras = posted.getNotification().extras;
			System.out.println("notification " + posted.getId() + " " + extras.getCharSequence(Notification.EXTRA_TITLE)
					+ ": " + extras.getCharSequence(Notification.EXTRA_TEXT));
		}
	}

	/** Calls the method named words[1] with the values after it, printing what it returns. */
	private static void call(Class<?> type, Object target, String[] words) throws Exception {
		String[] values = Arrays.copyOfRange(words, 2, words.length);
		// Takes the first public method with that name in the order getMethods returns them, which
		// is not fixed, so for overloaded names the one called can vary.
		for (Method method : type.getMethods()) {
			if (method.getName().equals(words[1])) {
				Class<?>[] types = method.getParameterTypes();
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					args[i] = value(types[i], i, values);
				}
				Object returned = method.invoke(target, args);
				// A method that returns null prints "returned null".
				if (method.getReturnType() != void.class) {
					System.out.println("returned " + returned);
				}
				return;
			}
		}
		throw new IllegalArgumentException(words[0] + " has no method " + words[1]);
	}

	/**
	 * Builds argument i of the given type. Hashtable, Bundle, DownjoyError and Error each take all
	 * the values, so they suit methods whose only parameter is of that type, while other types
	 * take values[i]. For example, values 6.50 Gold A1 give the table {para1=6.50, para2=Gold,
	 * para3=A1}.
	 */
	private static Object value(Class<?> type, int i, String[] values) {
		if (type == Hashtable.class) {
			Hashtable<String, String> table = new Hashtable<String, String>();
			for (int k = 0; k < values.length; k++) {
				table.put("para" + (k + 1), values[k]);
			}
			return table;
		} else if (type == Bundle.class) {
			Bundle bundle = new Bundle();
			for (String pair : values) {
				if (!pair.contains("=")) {
					throw new IllegalArgumentException("expected key=value, not " + pair);
				}
				// Splits at the first '=', so "a=b=c" gives key a and value "b=c".
				bundle.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
			return bundle;
		} else if (type == DownjoyError.class) {
			// The error code is always 1; the message is the values joined by single spaces.
			return new DownjoyError(1, String.join(" ", values));
		} else if (type == Error.class) {
			return new Error(String.join(" ", values));
		} else if (i >= values.length) {
			throw new IllegalArgumentException("a value is missing");
		} else if (type == boolean.class && values[i].matches("true|false")) {
			return Boolean.valueOf(values[i]);
		} else if (type == int.class) {
			// Text that is not an integer makes Integer.valueOf throw NumberFormatException, which
			// the loop reports as failed.
			return Integer.valueOf(values[i]);
		} else if (type == String.class) {
			return values[i];
		}
		// Types with no case here, such as float or long, also end here.
		throw new IllegalArgumentException("can't make a " + type.getSimpleName() + " of " + values[i]);
	}
}
