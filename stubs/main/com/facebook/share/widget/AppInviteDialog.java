package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.AppInviteContent;

/**
 * Stand-in for Facebook's app invite dialog, a social service that is not rebuilt: logs what it
 * would show.
 */
public class AppInviteDialog {

	public static void show(Activity activity, AppInviteContent content)
	{
		Log.i("AppInviteDialog", "show" + content);
	}
}
