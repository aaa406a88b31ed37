package com.veldavia.gcld.channel;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game engine's native side, not rebuilt: a Robolectric shadow of ChannelManager's
 * native methods that builds each message from Begin, the Add calls and End, logs it and keeps it.
 */
@Implements(ChannelManager.class)
public class ShadowChannelManager {

	public static final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();
	private static Map<String, Object> message;

	@Implementation
	protected static void nativeMessageBegin()
	{
		message = new LinkedHashMap<String, Object>();
	}

	@Implementation
	protected static void nativeMessageEnd()
	{
		Log.i("Engine", "message " + message);
		messages.add(message);
	}

	@Implementation
	protected static void nativeAddInt(String key, int value)
	{
		message.put(key, value);
	}

	@Implementation
	protected static void nativeAddString(String key, String value)
	{
		message.put(key, value);
	}
}
