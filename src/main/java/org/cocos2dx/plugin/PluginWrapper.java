/*
 * Two static handles carry Runnables to their threads: init sets the Handler on the given
 * Context's main Looper, and setGLSurfaceView sets the view whose event queue stands for the GL
 * thread. Calling a run method before its setter dereferences null and throws
 * NullPointerException.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

/**
 * Joins the plug-ins to the activity's main thread and to the game's GL thread.
 */
public class PluginWrapper {
	private static Handler sMainThreadHandler = null;
	private static GLSurfaceView sGLSurfaceView = null;

	public static void init(Context context) {
		// Runnables posted here run on the main thread, one after another in the order they were
		// posted.
		sMainThreadHandler = new Handler(context.getMainLooper());
	}

	public static void setGLSurfaceView(GLSurfaceView value) {
		sGLSurfaceView = value;
	}

	public static void runOnMainThread(Runnable r) {
		sMainThreadHandler.post(r);
	}

	public static void runOnGLThread(Runnable r) {
		sGLSurfaceView.queueEvent(r);
	}
}
