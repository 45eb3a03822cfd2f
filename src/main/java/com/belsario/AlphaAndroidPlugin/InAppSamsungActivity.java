/*
 * Buys common.productID as its own activity, through two requests to the store client. onCreate
 * builds the client with common.appID and asks for the item list; onItemInformationListReceived
 * finds the item whose id equals common.productID and requests its purchase. The activity finishes
 * through Hide on any non-zero status, when no item matches, and when the purchase finishes. Only
 * a zero status in onPurchaseItemFinished sets common.isPurchaseSuccess.
 */
package com.belsario.AlphaAndroidPlugin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchaseTicket;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;

public class InAppSamsungActivity extends Activity implements PlasmaListener
{
	static String LogTag = "Samsung";
	
	private Plasma __plasma = null;
	/**
	 * Post-incremented on each request, so ids run 0 for the item list and 1 for the purchase.
	 */
	private int __transactionId = 0;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		runOnUiThread( new Runnable() {
			public void run() {
				initPlasma();
				requestItemInformation();
			}
		});
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		common.isFinish = true;
	}
	
	void Hide()
	{
		common.isFinish = true;
		finish();
	}
	
	public void initPlasma()
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "initPlasma");
		__plasma = new Plasma( common.appID, this );
		__plasma.setPlasmaListener(this);
		// The developer flag is set only in develop mode; otherwise the client keeps its default.
		if( common.developMode )
			__plasma.setDeveloperFlag( 1 );
	}
	
	public void requestItemInformation()
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "requestItemInformation");
		__plasma.requestItemInformationList( __transactionId++, 1, 100 );
	}
	
	public void requestPurchaseItem(ItemInformation item )
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "requestPurchaseItem");
		__plasma.requestPurchaseItem(__transactionId++, item.getItemId());
	}
	
	@Override
	public void onItemInformationListReceived(int transactionId, int statusCode, ArrayList<ItemInformation> itemInformationList) {
		if(BuildConfig.DEBUG) Log.d(LogTag, "onItemInformationListReceived: statusCode=" + statusCode);
		// Do the following, if operation was completed.
		if (statusCode == 0) 
		{
			// Purchase the item matching the requested product id
			for (int i = 0; i < itemInformationList.size(); i++) 
			{
				ItemInformation itemInformation = itemInformationList.get(i);
				String itemId = itemInformation.getItemId();
				if( itemId.equals(common.productID) )
				{
					requestPurchaseItem( itemInformation );
					return;
				}
			}
		}
		Hide();
	}
	
	@Override
	public void onPurchasedItemInformationListReceived(int transactionId, int statusCode, ArrayList<PurchasedItemInformation> purchasedItemInformation)
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "onPurchasedItemInformationListReceived: statusCode=" + statusCode);

		// A zero status leaves the activity open.
		if (statusCode != 0)
		{
			// This is error.
			Hide();
		}
	}
	
	@Override
	public void onPurchaseItemInitialized(int transactionId, int statusCode, PurchaseTicket purchaseTicket) 
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "onPurchaseItemInitialized: statusCode=" + statusCode);

		// On a zero status the activity stays open and waits for onPurchaseItemFinished.
		if (statusCode != 0)
		{
			Hide();
		}
	}
	
	@Override
	public void onPurchaseItemFinished(int transactionId, int statusCode, PurchasedItemInformation purchaseItemInformation) 
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "onPurchaseItemFinished: statusCode=" + statusCode);

		// A non-zero status still closes the activity but leaves isPurchaseSuccess as it was; it
		// is not set to false here.
		if (statusCode == 0)
		{
			common.isPurchaseSuccess = true;
		}
		
		Hide();
	}
}
