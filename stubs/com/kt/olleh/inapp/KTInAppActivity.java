// Stand-in for KT's olleh market in-app SDK, not the billing service: a purchase answers unpaid,
// through OnError with a message, unless a test sets paid.
package com.kt.olleh.inapp;

import android.app.Activity;

public class KTInAppActivity extends Activity
{
	public static boolean paid = false;
	
	private OnInAppListener mListener;
	
	public void init(OnInAppListener listener) {
		mListener = listener;
	}
	
	public void purchase(String appId, String productId) {
		if (paid) {
			mListener.OnResultPurchase("appId=" + appId + "&productId=" + productId);
		} else {
			mListener.OnError("E001", "The purchase of " + productId + " was not paid.");
		}
	}
}
