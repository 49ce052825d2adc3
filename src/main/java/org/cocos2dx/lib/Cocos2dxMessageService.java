/*
 * Runs a background Android service that checks for a message every minute and posts each
 * non-empty one as a notification that opens the game's launcher activity. onStartCommand rebuilds
 * the notification, the manager and the pending intent on every start. It starts the single inner
 * polling thread only the first time. The thread reads those shared fields, so a later start
 * changes what it posts. Destroying the service ends the whole process.
 */
package org.cocos2dx.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.cocos2dx.shcygame.downj.R;
import org.cocos2dx.shcygame.downj.shcygame;

public class Cocos2dxMessageService extends Service {
	/**
	 * Set by the activity through setContext; a null value is only logged.
	 */
	private static Context sContext = null;
	private static final String TAG = Cocos2dxMessageService.class.getSimpleName();
	
	private messagethread messagethread = null;
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;
	/**
	 * Id for the next notification, starting at 1000 and raised after each post, so every message
	 * gets its own entry instead of replacing the previous one.
	 */
	private int messagenotificationid = 1000;
	private Notification messagenotification = null;
	private NotificationManager messagenotificationmanager = null;
	
	public static void setContext(Context pContext) {
    	Log.d(TAG,"setContext");
    	sContext = pContext;
    	if(sContext == null) {
    		Log.d(TAG,"setContext err!!!!!");
    	}
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startid) {
    	Log.d(TAG,"onStartCommand11");
		// Every start command builds a fresh notification; the polling thread starts with the first
		// and runs while its isrunning is true.
		messagenotification = new Notification();
		messagenotification.icon = R.drawable.icon;
		messagenotification.tickerText = "新消息";
		messagenotification.defaults = Notification.DEFAULT_SOUND;
		
		messagenotificationmanager =(NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
		messageintent = new Intent(Intent.ACTION_MAIN);
		messageintent.addCategory(Intent.CATEGORY_LAUNCHER);
		messageintent.setClass(this, shcygame.class);
		messageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Request code 0 and flags 0; tapping the notification brings the launcher activity
		// forward in a new or reset task.
		messagependingintent = PendingIntent.getActivity(getApplicationContext(), 0, messageintent, 0);
		
		// The guard keeps repeated start commands from creating more polling threads.
		if(messagethread == null) {
			messagethread = new messagethread();
			messagethread.isrunning = true;
			messagethread.start();
		}
		return super.onStartCommand(intent, flags, startid);
	}
	
	@Override
	public void onDestroy() {
		// Ends the whole process, which also stops the polling thread.
		System.exit(0);  
		super.onDestroy();
	}
	
	public String getservermessage() {
		// Always returns the same non-empty string, so every polling cycle posts a notification.
		return "yes!";
	}
	
	 class messagethread extends Thread {
		public boolean isrunning = true;
		
		@Override
		public void run() {
			// Polls once a minute and posts a new notification for each non-empty message
			while(isrunning) {
				try {
					// The thread sleeps before the first check, so the first notification appears
					// a minute after the service starts.
					Thread.sleep(60000);
					String servermessage = getservermessage();
					if(servermessage != null && !"".equals(servermessage)) {
						messagenotification.setLatestEventInfo(getApplicationContext(), "新消息", "奥巴马宣布,本拉登兄弟挂了!" + servermessage, messagependingintent);
						messagenotificationmanager.notify(messagenotificationid, messagenotification);
						messagenotificationid++;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
