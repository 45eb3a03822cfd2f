/*
 * Sends requests to the billing service through the bound IMarketBillingService and passes each
 * decoded response code to ResponseHandler. setContext must come first, since binding and the
 * package name both read mContext. With no connection, a request binds and waits in
 * mPendingRequests until onServiceConnected runs the queue in order. A RemoteException or a
 * disconnect clears mService, so the next request binds again.
 */
package com.belsario.playstore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;
import com.belsario.AlphaAndroidPlugin.BuildConfig;
import com.belsario.playstore.Consts.ResponseCode;

import java.util.LinkedList;

// Sends requests to the Play Store's in-app billing service (protocol version 2), binding it first.
public class BillingService implements ServiceConnection
{
	static String LogTag = "BillingService";
	
	private Context mContext;
	private IMarketBillingService mService;
	/**
	 * Requests waiting for the connection, oldest first, added by runRequest and drained by
	 * onServiceConnected.
	 */
	private final LinkedList<BillingRequest> mPendingRequests = new LinkedList<BillingRequest>();
	
	abstract class BillingRequest {
		private final String mMethod;
		final String mItemType;
		
		BillingRequest(String method, String itemType) {
			mMethod = method;
			mItemType = itemType;
		}
		
		// sends now when the service is connected, else when it connects; false when it can't be bound
		boolean runRequest() {
			if (mService != null) {
				return run();
			}
			if (!bindToMarketBillingService()) {
				return false;
			}
			// Queued only when bindService accepted; otherwise the request is dropped and the
			// caller gets false.
			mPendingRequests.add(this);
			return true;
		}
		
		boolean run() {
			Bundle request = new Bundle();
			request.putString(Consts.BILLING_REQUEST_METHOD, mMethod);
			request.putInt(Consts.BILLING_REQUEST_API_VERSION, 2);
			request.putString(Consts.BILLING_REQUEST_PACKAGE_NAME, mContext.getPackageName());
			request.putString(Consts.BILLING_REQUEST_ITEM_TYPE, mItemType);
			// Each subclass adds only its own keys; CheckBillingSupported adds none.
			addParams(request);
			try {
				Bundle response = mService.sendBillingRequest(request);
				// Codes are decoded by position in ResponseCode, e.g. 1 gives RESULT_USER_CANCELED
				// and anything out of range gives RESULT_ERROR.
				responseCodeReceived(ResponseCode.valueOf(response.getInt(Consts.BILLING_RESPONSE_RESPONSE_CODE)));
				return true;
			} catch (RemoteException e) {
				if(BuildConfig.DEBUG) Log.d(LogTag, "sendBillingRequest: " + e);
				// Dropping the dead connection makes the next runRequest bind again; this request
				// gets no responseCodeReceived call.
				mService = null;
				return false;
			}
		}
		
		abstract void addParams(Bundle request);
		
		abstract void responseCodeReceived(ResponseCode responseCode);
	}
	
	class CheckBillingSupported extends BillingRequest {
		CheckBillingSupported(String itemType) {
			super(Consts.CHECK_BILLING_SUPPORTED, itemType);
		}
		
		void addParams(Bundle request) {
		}
		
		void responseCodeReceived(ResponseCode responseCode) {
			// Only RESULT_OK counts as supported; every other code, including RESULT_ERROR,
			// reports false.
			ResponseHandler.checkBillingSupportedResponse(responseCode == ResponseCode.RESULT_OK, mItemType);
		}
	}
	
	public class RequestPurchase extends BillingRequest {
		public final String mProductId;
		final String mDeveloperPayload;
		
		RequestPurchase(String productId, String itemType, String developerPayload) {
			super(Consts.REQUEST_PURCHASE, itemType);
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}
		
		void addParams(Bundle request) {
			request.putString(Consts.BILLING_REQUEST_ITEM_ID, mProductId);
			request.putString(Consts.BILLING_REQUEST_DEVELOPER_PAYLOAD, mDeveloperPayload);
		}
		
		void responseCodeReceived(ResponseCode responseCode) {
			// Passes itself so the observer can read mProductId of the purchase being answered.
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}
	
	public class RestoreTransactions {
	}
	
	public void setContext(Context context) {
		mContext = context;
	}
	
	public boolean checkBillingSupported(String itemType) {
		return new CheckBillingSupported(itemType).runRequest();
	}
	
	public boolean requestPurchase(String productId, String itemType, String developerPayload) {
		return new RequestPurchase(productId, itemType, developerPayload).runRequest();
	}
	
	private boolean bindToMarketBillingService() {
		Intent intent = new Intent(Consts.MARKET_BILLING_SERVICE_ACTION).setPackage(Consts.MARKET_PACKAGE);
		boolean bound = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
		if(BuildConfig.DEBUG) Log.d(LogTag, "bindService: " + bound);
		return bound;
	}
	
	public void onServiceConnected(ComponentName name, IBinder service) {
		if(BuildConfig.DEBUG) Log.d(LogTag, "onServiceConnected: " + name);
		mService = IMarketBillingService.Stub.asInterface(service);
		// mService is rechecked each pass because run clears it on a RemoteException, which stops
		// the drain and leaves the remaining requests queued.
		while (mService != null && !mPendingRequests.isEmpty()) {
			mPendingRequests.removeFirst().run();
		}
	}
	
	public void onServiceDisconnected(ComponentName name) {
		mService = null;
	}
	
	public void unbind() {
		// unbindService throws IllegalArgumentException for a connection that isn't bound; it is
		// caught so unbind can be called whether or not binding happened.
		try {
			mContext.unbindService(this);
		} catch (IllegalArgumentException e) {
			// the service was never bound
		}
		mService = null;
	}
}
