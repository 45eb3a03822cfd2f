/*
 * Forwards each billing answer from BillingService to one static PurchaseObserver. register
 * replaces any earlier observer, and all methods lock the class so a swap can't interleave with a
 * delivery.
 */
package com.belsario.playstore;

import com.belsario.playstore.BillingService.RequestPurchase;
import com.belsario.playstore.Consts.ResponseCode;

// Hands the billing service's answers to the registered PurchaseObserver.
public class ResponseHandler
{
	private static PurchaseObserver sPurchaseObserver;
	
	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}
	
	public static synchronized void checkBillingSupportedResponse(boolean supported, String type) {
		// With no observer registered the answer is dropped.
		if (sPurchaseObserver != null) {
			sPurchaseObserver.postBillingSupported(supported, type);
		}
	}
	
	public static synchronized void responseCodeReceived(RequestPurchase request, ResponseCode responseCode) {
		if (sPurchaseObserver != null) {
			sPurchaseObserver.postRequestPurchaseResponse(request, responseCode);
		}
	}
}
