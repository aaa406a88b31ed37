package com.facebook;

/**
 * Stand-in for Facebook's access token: the signed-in user and the token, and the current one.
 */
public class AccessToken {

	private static AccessToken current;
	private final String userId;
	private final String token;

	public AccessToken(String userId, String token)
	{
		this.userId = userId;
		this.token = token;
	}

	public static AccessToken getCurrentAccessToken()
	{
		return current;
	}

	public static void setCurrentAccessToken(AccessToken accessToken)
	{
		current = accessToken;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getToken()
	{
		return token;
	}
}
