package com.facebook;

/**
 * Stand-in for Facebook's error, with its text.
 */
public class FacebookException extends RuntimeException {

	public FacebookException(String message)
	{
		super(message);
	}
}
