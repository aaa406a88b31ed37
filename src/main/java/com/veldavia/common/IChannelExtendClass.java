/*
 * Default, do-nothing implementations of channel hooks for events, login and logout by SDK id,
 * link sharing, invites and like buttons. Each one only writes an error-level log line, so a
 * subclass overrides just the hooks its channel supports and inherits the rest.
 */
package com.veldavia.common;

import android.util.Log;

public abstract class IChannelExtendClass {
	/**
	 * Log tag shared by every default hook below.
	 */
	private final String TAG = "IChannelExtendClass";
	
	public void firstEnterDoSomething()
	{
		Log.e(TAG, "default firstEnterDoSomething method,do nothing");
	}
	
	public void sendEventWithID(int event_id)
	{
		Log.e(TAG, "default sendEventWithID method,do nothing");
	}
	
	//SDK functions
	public void loginWithSdkId(int sdkId)
	{
		Log.e(TAG, "default loginWithSdkId method,do nothing");
	}
	
	public void logoutWithSdkId(int sdkId)
	{
		Log.e(TAG, "default logoutWithSdkId method,do nothing");
		
	}

	//社交服务
	
	//FaceBook 相关服务
	
	public void shareLink(String name, String caption, String description, String link, String picture)
	{
		Log.e(TAG, "default shareLink method, do nothing! ");
	}
	
	public void fbInvite(String appLinkUrl, String previewImageUrl)
	{
		Log.e(TAG, "default fbInvite method, do nothing! ");
	}
	
	public void fbAddLikeButton(String objectID, String args)
	{
		Log.e(TAG, "default fbAddLikeButton method, do nothing! ");
	}
	
	public void fbRemoveLikeButton()
	{
		Log.e(TAG, "default fbRemoveLikeButton method, do nothing! ");
	}

}
