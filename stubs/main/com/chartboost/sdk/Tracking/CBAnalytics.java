package com.chartboost.sdk.Tracking;

import android.util.Log;

/**
 * Stand-in for Chartboost's analytics, an ad service that is not rebuilt: logs each level event.
 */
public class CBAnalytics {

	public enum CBLevelType
	{
		CHARACTER_LEVEL
	}

	public static void trackLevelInfo(String eventLabel, CBLevelType type, int mainLevel, String description)
	{
		Log.i("Chartboost", "trackLevelInfo " + eventLabel + " " + type + " " + mainLevel + " " + description);
	}
}
