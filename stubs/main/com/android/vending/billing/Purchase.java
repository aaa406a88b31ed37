package com.android.vending.billing;

/**
 * Stand-in for the billing helper's purchase: its JSON data and the store's signature of it.
 */
public class Purchase {

	private final String originalJson;
	private final String signature;

	public Purchase(String jsonPurchaseInfo, String signature)
	{
		// Unparsed here; the helper's Purchase parses it, throwing JSONException.
		originalJson = jsonPurchaseInfo;
		this.signature = signature;
	}

	public String getOriginalJson()
	{
		return originalJson;
	}

	public String getSignature()
	{
		return signature;
	}
}
