/*
 * Wraps the Facebook login manager. initSDK must run first: it registers one login callback, and
 * each of that callback's three outcomes ends in sendLoginResult. userLogin and userBind share one
 * login flow and differ only in the isBind flag, which is read when the answer arrives. Answers
 * come back through the activity, so onActivityResult must be forwarded for any answer to arrive.
 */
package com.veldavia.gcld.channel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.veldavia.gcld.channel.ChannelManager;

import java.util.Arrays;

/**
 * Facebook login, bind, logout, share and invite; each login's answer goes to the engine as one message.
 */
public class FaceBook {

	private Activity activity;
	private CallbackManager callbackManager;
	/**
	 * Set on each request and read only when the answer comes in. A second request made before the
	 * first answer retags that first answer too.
	 */
	private boolean isBind = false;

	public void initSDK(Activity a, Context c)
	{
		activity = a;
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result)
			{
				AccessToken token = result.getAccessToken();
				// With user 42 and token t this sends method=fbLogin, result=success, userId=42,
				// token=t.
				sendLoginResult("success", "userId", token.getUserId(), "token", token.getToken());
			}

			@Override
			public void onCancel()
			{
				sendLoginResult("cancel");
			}

			@Override
			public void onError(FacebookException error)
			{
				sendLoginResult("error", "error", error.getMessage());
			}
		});
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// initSDK must have run; before it callbackManager is null.
		return callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public void userLogin()
	{
		login(false);
	}

	public void userBind()
	{
		login(true);
	}

	private void login(boolean bind)
	{
		isBind = bind;
		// Asks only for public_profile. The outcome arrives later through onActivityResult and the
		// registered callback, not from this call.
		LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
	}

	// One engine message: login or bind, the result, then the given key and value pairs.
	private void sendLoginResult(String result, String... pairs)
	{
		ChannelManager.nativeMessageBegin();
		ChannelManager.nativeAddString("method", isBind ? "fbBind" : "fbLogin");
		ChannelManager.nativeAddString("result", result);
		// pairs holds keys at even and values at odd positions. An odd count throws
		// ArrayIndexOutOfBoundsException at the last key.
		for (int i = 0; i < pairs.length; i += 2)
		{
			ChannelManager.nativeAddString(pairs[i], pairs[i + 1]);
		}
		ChannelManager.nativeMessageEnd();
	}

	public void logout()
	{
		LoginManager.getInstance().logOut();
	}

	public void shareLink(String name, String caption, String description, String link, String picture)
	{
		// Uri.parse throws NullPointerException for a null link or picture.
		ShareDialog.show(activity, new ShareLinkContent.Builder().setContentTitle(name).setCaption(caption).setContentDescription(description)
				.setContentUrl(Uri.parse(link)).setImageUrl(Uri.parse(picture)).build());
	}

	public void fbInvite(String appLinkUrl, String previewImageUrl)
	{
		AppInviteDialog.show(activity, new AppInviteContent.Builder().setApplinkUrl(appLinkUrl).setPreviewImageUrl(previewImageUrl).build());
	}
}
