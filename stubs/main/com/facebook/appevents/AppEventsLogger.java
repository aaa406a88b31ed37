package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's app events: logs each event.
 */
public class AppEventsLogger {

	public static AppEventsLogger newLogger(Context context)
	{
		return new AppEventsLogger();
	}

	public void logEvent(String eventName)
	{
		Log.i("AppEventsLogger", "logEvent " + eventName);
	}
}
