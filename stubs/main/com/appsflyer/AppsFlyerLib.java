package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's SDK: logs each tracked event.
 */
public class AppsFlyerLib {

	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues)
	{
		Log.i("AppsFlyer", "trackEvent " + eventName + " " + eventValues);
	}
}
