package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for Google Play's store behind the in-app billing helper, not rebuilt: answers unpaid
 * unless a test calls setPaid, keeps what was bought until consumed, answers each async operation
 * on the main looper, and throws IllegalStateException when one starts while another is pending.
 */
public class IabHelper {

	private static boolean paid = false;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Owned purchases live in this instance; Play keeps them on the account across helpers.
	 */
	private final List<Purchase> owned = new ArrayList<Purchase>();
	private String pending;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static void setPaid(boolean isPaid)
	{
		paid = isPaid;
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		startAsync("setup", () -> listener.onIabSetupFinished(new IabResult(0, "OK")));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
	{
		// No screen is started; the helper starts Play's purchase screen for result.
		startAsync("launchPurchaseFlow", () -> {
			listener.onIabPurchaseFinished(paid ? new IabResult(0, "OK") : new IabResult(1, "User canceled."), paid ? buy(sku) : null);
		});
	}

	// This store shows no screen, so no activity result is its.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener)
	{
		startAsync("refresh inventory", () -> listener.onQueryInventoryFinished(new IabResult(0, "OK"), new Inventory(owned)));
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		startAsync("consume", () -> {
			boolean consumed = owned.removeIf(p -> p.getOriginalJson().equals(purchase.getOriginalJson()));
			listener.onConsumeFinished(purchase, consumed ? new IabResult(0, "OK") : new IabResult(8, "Item not owned"));
		});
	}

	private void startAsync(String operation, Runnable answer)
	{
		if (pending != null)
		{
			throw new IllegalStateException("Can't start " + operation + " while " + pending + " is in progress.");
		}
		pending = operation;
		handler.post(() -> {
			pending = null;
			answer.run();
		});
	}

	/**
	 * A new owned order; a name-based UUID of its data stands in for Play's RSA signature.
	 */
	private Purchase buy(String sku)
	{
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("productId", sku);
		data.put("orderId", "GPA." + UUID.randomUUID());
		data.put("purchaseToken", UUID.randomUUID().toString());
		String json = new JSONObject(data).toString();
		Purchase purchase = new Purchase(json, UUID.nameUUIDFromBytes(json.getBytes()).toString());
		owned.add(purchase);
		return purchase;
	}
}
