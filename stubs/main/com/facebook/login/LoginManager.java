package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for Facebook's login manager, a sign-in service that is not rebuilt: starts its login
 * screen for result, and signs out.
 */
public class LoginManager {

	private static final String TAG = "LoginManager";
	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance()
	{
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback)
	{
		callbackManager.registerCallback(callback);
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
	{
		Log.i(TAG, "logIn " + permissions);
		// Unlike Facebook's manager, which starts its own login activity, this stub starts a bare
		// com.facebook.LOGIN intent that the tests answer.
		activity.startActivityForResult(new Intent("com.facebook.LOGIN"), CallbackManager.LOGIN_REQUEST_CODE);
	}

	public void logOut()
	{
		AccessToken token = AccessToken.getCurrentAccessToken();
		Log.i(TAG, "logOut " + (token == null ? null : token.getUserId()));
		AccessToken.setCurrentAccessToken(null);
	}
}
