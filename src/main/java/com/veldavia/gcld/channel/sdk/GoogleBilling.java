package com.veldavia.gcld.channel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.veldavia.gcld.channel.ChannelManager;

/**
 * Google Play billing through the in-app billing helper. Each purchase goes to the engine with its
 * data and signature for the game's server to verify; once it has, payResult consumes it.
 */
public class GoogleBilling {

	private final String TAG = "GoogleBilling";
	// The product ids in the order of the engine's item ids, which count from 1.
	private static final String[] SKUS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
	private Activity activity;
	private IabHelper helper;

	public void init(Activity a, Context c)
	{
		activity = a;
		helper = new IabHelper();
		helper.startSetup(result -> Log.e(TAG, "billing setup: " + result.getMessage()));
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		helper.handleActivityResult(requestCode, resultCode, data);
	}

	public void pay(String sku)
	{
		// Both success and failure reach the engine through sendPayResult.
		helper.launchPurchaseFlow(activity, sku, 10001, this::sendPayResult, "");
	}

	public void pay(int index)
	{
		// Valid indexes are 0 to 9; any other throws ArrayIndexOutOfBoundsException.
		pay(SKUS[index]);
	}

	// Sends each owned purchase that is not consumed yet to the engine again.
	public void queryInventoryAsync()
	{
		helper.queryInventoryAsync((result, inv) -> {
			for (Purchase purchase : inv.getAllPurchases())
			{
				// Sent in the same form as a new purchase, so the engine handles a resend like
				// one.
				sendPayResult(result, purchase);
			}
		});
	}

	// The game's server has verified the purchase: consume it so that it is not delivered again.
	public void receiveServerVerifyResult(String purchaseData, String dataSignature)
	{
		// Needs the purchaseData and signature from the pay message unchanged, since the purchase
		// is rebuilt from them.
		helper.consumeAsync(new Purchase(purchaseData, dataSignature), (purchase, result) -> Log.e(TAG, "consume: " + result.getMessage()));
	}

	// One engine message: the store's response, then the purchase's data and signature, or its message.
	private void sendPayResult(IabResult result, Purchase purchase)
	{
		ChannelManager.nativeMessageBegin();
		ChannelManager.nativeAddString("method", "pay");
		ChannelManager.nativeAddInt("response", result.getResponse());
		// The purchase is read only on success; on failure it may be null.
		if (result.isSuccess())
		{
			ChannelManager.nativeAddString("purchaseData", purchase.getOriginalJson());
			ChannelManager.nativeAddString("signature", purchase.getSignature());
		}
		else
		{
			ChannelManager.nativeAddString("message", result.getMessage());
		}
		ChannelManager.nativeMessageEnd();
	}
}
