package com.android.vending.billing;

/**
 * Stand-in for the billing helper's result: the store's response code (0 is success) and message.
 */
public class IabResult {

	private final int response;
	private final String message;

	IabResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return response == 0;
	}

	public int getResponse()
	{
		return response;
	}

	public String getMessage()
	{
		return message;
	}
}
