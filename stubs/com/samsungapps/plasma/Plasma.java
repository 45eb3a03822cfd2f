// Stand-in for Samsung Apps' in-app SDK, not the billing service: the item groups are lists that the example
// or a test fills, and a purchase finishes unpaid (status 1) unless a test sets paid (status 0).
package com.samsungapps.plasma;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class Plasma
{
	public static final HashMap<String, ArrayList<ItemInformation>> itemGroups = new HashMap<String, ArrayList<ItemInformation>>();
	public static boolean paid = false;
	
	private final String mItemGroupId;
	private PlasmaListener mListener;
	private int mDeveloperFlag;
	
	public Plasma(String itemGroupId, Activity activity) {
		mItemGroupId = itemGroupId;
	}
	
	public void setPlasmaListener(PlasmaListener listener) {
		mListener = listener;
	}
	
	public void setDeveloperFlag(int flag) {
		mDeveloperFlag = flag;
	}
	
	public void requestItemInformationList(int transactionId, int startNum, int endNum) {
		ArrayList<ItemInformation> group = itemGroups.containsKey(mItemGroupId) ? itemGroups.get(mItemGroupId) : new ArrayList<ItemInformation>();
		ArrayList<ItemInformation> list = new ArrayList<ItemInformation>();
		for (int i = startNum; i <= endNum && i <= group.size(); i++) {
			list.add(group.get(i - 1));
		}
		mListener.onItemInformationListReceived(transactionId, 0, list);
	}
	
	public void requestPurchaseItem(int transactionId, String itemId) {
		mListener.onPurchaseItemInitialized(transactionId, 0, new PurchaseTicket());
		mListener.onPurchaseItemFinished(transactionId, paid ? 0 : 1, new PurchasedItemInformation());
	}
}
