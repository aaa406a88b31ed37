package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's SDK, an analytics service that is not rebuilt: logs each tracked event.
 */
public class AppsFlyerLib {

	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues)
	{
		Log.i("AppsFlyer", "trackEvent " + eventName + " " + eventValues);
	}
}
