package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing helper's inventory: the purchases owned when it was queried.
 */
public class Inventory {

	private final List<Purchase> purchases;

	Inventory(List<Purchase> owned)
	{
		purchases = new ArrayList<Purchase>(owned);
	}

	public List<Purchase> getAllPurchases()
	{
		return purchases;
	}
}
