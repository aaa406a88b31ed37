package com.adjust.sdk;

/**
 * Stand-in for Adjust's event: its token, and the revenue with its currency when set.
 */
public class AdjustEvent {

	private final String token;
	private String revenue = "";

	public AdjustEvent(String eventToken)
	{
		token = eventToken;
	}

	public void setRevenue(double amount, String currency)
	{
		revenue = " revenue " + amount + " " + currency;
	}

	@Override
	public String toString()
	{
		return token + revenue;
	}
}
