package com.veldavia.common.platform;

import android.app.Activity;

/**
 * Process-wide singleton that holds the running activity for Device and the engine.
 */
public class PlatformManager {

	private static final PlatformManager instance = new PlatformManager();
	/**
	 * Null until setActivity; AppActivity sets it in onCreate before starting the channel.
	 */
	private Activity activity;

	public static PlatformManager getInstance()
	{
		return instance;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity(Activity a)
	{
		activity = a;
	}
}
