package com.elmeVik.game.slotGirls_Go.stub;

import android.util.Log;

/**
 * Stand-in for the store's in-app billing: it takes a purchase of a product id and answers
 * through the listener whether it was paid. It answers unpaid; only test code may set testPaid.
 */
public class Billing {
	/** Set only by tests: the purchase is answered paid. */
	public static boolean testPaid;

	public interface Listener {
		void OnPurchaseResult(String productId, boolean paid);
	}

	public static void Purchase(String productId, Listener listener) {
		boolean paid = testPaid;
		Log.i("Billing", "purchase of " + productId + ": " + (paid ? "paid" : "unpaid"));
		listener.OnPurchaseResult(productId, paid);
	}
}
