/*
 * Drives a purchase of one item through a billing service, in steps chained by timers and
 * callbacks. Init builds the handler, observer and service on the UI thread and registers the
 * observer, then checks billing support 200 ms later. onBillingSupported schedules the purchase
 * request after another 200 ms, and onRequestPurchaseResponse records the result in common and
 * unbinds. A negative support result at either check ends the flow with isFinish true and
 * isPurchaseSuccess false.
 */
package com.belsario.AlphaAndroidPlugin;

import android.os.Handler;
import android.util.Log;

import com.belsario.playstore.BillingService;
import com.belsario.playstore.Consts;
import com.belsario.playstore.PurchaseObserver;
import com.belsario.playstore.ResponseHandler;

import java.util.Timer;
import java.util.TimerTask;

public class InAppPlayStore {
	
	static String LogTag = "PlayStore";
	/**
	 * Developer payload sent with every purchase request.
	 */
	static String DefaultPayload = "PlayStore";
	
	/**
	 * A Handler binds to the looper of the thread that creates it, and here that is the UI thread.
	 */
	Handler mHandler;
    PlayStorePurchaseObserver mPlayStorePurchaseObserver;
    BillingService mBillingService;
    
    
    public void Init() {
		if(BuildConfig.DEBUG) Log.d(LogTag, "Purchase: init");
		common.activity.runOnUiThread( new Runnable() {
			public void run() {
				mHandler = new Handler();
				mPlayStorePurchaseObserver = new PlayStorePurchaseObserver(mHandler);
			    mBillingService = new BillingService();
			    mBillingService.setContext( common.activity );
			    
			    ResponseHandler.register(mPlayStorePurchaseObserver);
			    if(BuildConfig.DEBUG) Log.d(LogTag, "Purchase: ResponseHandler.register");			    
			}
		});
			
		// The check runs 200 ms later and is then posted to the UI thread, so it is queued behind
		// the setup runnable above and mBillingService is already assigned.
		timer = new Timer(); 
		timerCallBack = new TimerTask() { 
			public void run() { 
				// UI만 UI쓰레드로 처리를 해준다. 
				common.activity.runOnUiThread( new Runnable()
				{ 
					public void run() { 
						// A false return ends the flow at once; a true return leaves the outcome
						// to onBillingSupported.
						if( !mBillingService.checkBillingSupported("inapp") ) {
							common.isFinish = true;
							common.isPurchaseSuccess = false;
							Close();
						}
					} 
				}); 
			} 
		}; 
		timer.schedule(timerCallBack, 200);
		
		// timerPay is only prepared here. onBillingSupported is what schedules it, so no purchase
		// is requested until support is confirmed.
		timerPay = new Timer(); 
		timerPayCallBack = new TimerTask() { 
			public void run() { 
				// UI만 UI쓰레드로 처리를 해준다. 
				common.activity.runOnUiThread( new Runnable()
				{ 
					public void run() { 
						mBillingService.requestPurchase(common.productID, "inapp", DefaultPayload);
						if(BuildConfig.DEBUG) Log.d(LogTag, "Purchase: requestPurchase");
					} 
				}); 
			} 
		};
    }
    
	/**
	 * Every path that ends the flow calls this to unbind the service.
	 */
	public void Close() {
		mBillingService.unbind();
	}
    
    private class PlayStorePurchaseObserver extends PurchaseObserver {
    	
        public PlayStorePurchaseObserver(Handler handler) {
            super(common.activity, handler);
        }
        
        public void onBillingSupported(boolean supported, String type) {
            if(BuildConfig.DEBUG) Log.d(LogTag, "onBillingSupported: " + supported);
            if( supported )
            {
    			// A TimerTask can be scheduled only once, so each Init supports one purchase
    			// request.
    			timerPay.schedule(timerPayCallBack, 200);	
            }
            else
            {
            	common.isFinish = true;
            	common.isPurchaseSuccess = false;
            	Close();
            }
        }
        
        /**
         * Only logs; the result of the flow is decided in onRequestPurchaseResponse.
         */
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) {
            if(BuildConfig.DEBUG) Log.d(LogTag, "onPurchaseStateChange: itemId=" + itemId);
            if(BuildConfig.DEBUG) Log.d(LogTag, "onPurchaseStateChange: purchaseState=" + purchaseState);
        }

        public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
            if(BuildConfig.DEBUG) Log.d(LogTag, "onRequestPurchaseResponse: mProductId=" + request.mProductId);
            if(BuildConfig.DEBUG) Log.d(LogTag, "onRequestPurchaseResponse: responseCode=" + responseCode);
            
            common.isFinish = true;
            // Only RESULT_OK counts as success; any other response code ends the flow with
            // isPurchaseSuccess false.
            common.isPurchaseSuccess = responseCode == Consts.ResponseCode.RESULT_OK;
            Close();
        }

        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
            if(BuildConfig.DEBUG) Log.d(LogTag, "onRestoreTransactionsResponse: " + responseCode);
        }
    }
    
    /**
     * Init replaces these four fields on every call, and the observer reads them later.
     */
    Timer timer;
	TimerTask timerCallBack; 
	Timer timerPay;
	TimerTask timerPayCallBack;
}
