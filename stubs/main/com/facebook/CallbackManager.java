package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * Stand-in for Facebook's callback manager: hands the login screen's result, whose intent holds
 * "user_id" and "access_token", or "error", to the registered login callback.
 */
public class CallbackManager {

	public static final int LOGIN_REQUEST_CODE = 0xface;
	private FacebookCallback<LoginResult> loginCallback;

	public void registerCallback(FacebookCallback<LoginResult> callback)
	{
		loginCallback = callback;
	}

	// Returns whether the request was Facebook's login.
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != LOGIN_REQUEST_CODE)
		{
			return false;
		}
		if (resultCode == Activity.RESULT_CANCELED)
		{
			loginCallback.onCancel();
		}
		else if (data.hasExtra("access_token"))
		{
			AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra("user_id"), data.getStringExtra("access_token")));
			loginCallback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
		}
		else
		{
			loginCallback.onError(new FacebookException(data.getStringExtra("error")));
		}
		return true;
	}

	public static class Factory
	{
		public static CallbackManager create()
		{
			return new CallbackManager();
		}
	}
}
