package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for Adjust's SDK, an analytics service that is not rebuilt: logs each tracked event.
 */
public class Adjust {

	public static void trackEvent(AdjustEvent event)
	{
		Log.i("Adjust", "trackEvent " + event);
	}
}
