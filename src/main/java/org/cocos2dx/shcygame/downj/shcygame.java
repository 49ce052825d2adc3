/*
 * Main game activity. It loads the native library, connects PluginWrapper to itself and its GL
 * view, creates the Downjoy instance with a floating button, and starts the message service.
 * Lifecycle callbacks pause, resume and destroy the SDK.
 */
package org.cocos2dx.shcygame.downj;

import android.content.Intent;
import android.os.Bundle;

import com.downjoy.Downjoy;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxMessageService;
import org.cocos2dx.plugin.PluginWrapper;

public class shcygame extends Cocos2dxActivity {
	private Downjoy downjoy;

	static {
		// Runs when the class loads, so the native library is present before any native call.
		System.loadLibrary("game");
	}

	/**
	 * 0 means resumed and 1 means paused; IAccDownj also reads and writes this flag.
	 */
	public static int isPause = 0;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PluginWrapper.init(this);
		PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		downjoy = Downjoy.getInstance(this, "YOUR_MERCHANT_ID", "YOUR_APP_ID", "1",
				"YOUR_APP_KEY");

		downjoy.showDownjoyIconAfterLogined(true);// 显示悬浮按钮
	    downjoy.setInitLocation(1);//设置悬浮按钮位置

		// The context is set before the service starts, so the service sees it from its first
		// start command.
		Cocos2dxMessageService.setContext(this);
		startService(new Intent(this, Cocos2dxMessageService.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isPause != 0) {
			if (downjoy != null) 
				downjoy.resume(this);
			isPause = 0;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(isPause != 1) {
				if (downjoy != null) 
					downjoy.pause();
				isPause = 1;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (downjoy != null) {
			// The field is cleared after destroy, so the null checks in onResume and onPause skip
			// the SDK.
			downjoy.destroy();
			downjoy = null;
		}
	}
}
