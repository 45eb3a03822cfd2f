/*
 * Turns billing answers into callbacks on a chosen thread. ResponseHandler calls the post methods,
 * which queue a Runnable on mHandler, so onBillingSupported and onRequestPurchaseResponse run on
 * that Handler's looper rather than on the caller's thread. Subclasses supply the two callbacks.
 */
package com.belsario.playstore;

import android.app.Activity;
import android.os.Handler;

import com.belsario.playstore.BillingService.RequestPurchase;
import com.belsario.playstore.Consts.ResponseCode;

// Gets the billing service's answers from ResponseHandler and runs them on its Handler's thread.
public abstract class PurchaseObserver
{
	private final Handler mHandler;
	
	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}
	
	public abstract void onBillingSupported(boolean supported, String type);
	
	public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);
	
	void postBillingSupported(final boolean supported, final String type) {
		mHandler.post(new Runnable() {
			public void run() {
				onBillingSupported(supported, type);
			}
		});
	}
	
	void postRequestPurchaseResponse(final RequestPurchase request, final ResponseCode responseCode) {
		mHandler.post(new Runnable() {
			public void run() {
				onRequestPurchaseResponse(request, responseCode);
			}
		});
	}
}
