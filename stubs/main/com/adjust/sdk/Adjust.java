package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for Adjust's SDK: logs each tracked event.
 */
public class Adjust {

	public static void trackEvent(AdjustEvent event)
	{
		Log.i("Adjust", "trackEvent " + event);
	}
}
