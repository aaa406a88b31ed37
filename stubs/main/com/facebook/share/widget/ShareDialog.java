package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for Facebook's share dialog, a social service that is not rebuilt: logs what it would show.
 */
public class ShareDialog {

	public static void show(Activity activity, ShareLinkContent content)
	{
		Log.i("ShareDialog", "show" + content);
	}
}
