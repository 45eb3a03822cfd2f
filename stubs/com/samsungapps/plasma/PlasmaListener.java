// Stand-in for Samsung Apps' in-app SDK, not the billing service: what the store answers.
package com.samsungapps.plasma;

import java.util.ArrayList;

public interface PlasmaListener
{
	void onItemInformationListReceived(int transactionId, int statusCode, ArrayList<ItemInformation> itemInformationList);
	
	void onPurchasedItemInformationListReceived(int transactionId, int statusCode, ArrayList<PurchasedItemInformation> purchasedItemInformation);
	
	void onPurchaseItemInitialized(int transactionId, int statusCode, PurchaseTicket purchaseTicket);
	
	void onPurchaseItemFinished(int transactionId, int statusCode, PurchasedItemInformation purchaseItemInformation);
}
