// Stand-in for T store's in-app SDK, not the billing service: what the store answers.
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib
{
	public interface OnClientListener
	{
		Boolean onItemQueryComplete();
		
		void onItemPurchaseComplete();
		
		void onWholeQuery(ItemAuth[] params);
		
		void onItemUseQuery(ItemUse selectedItem);
		
		void onItemAuthInfo(ItemAuthInfo selectedItem);
		
		void onDlgError();
		
		void onDlgPurchaseCancel();
		
		void onError(int errorCode, int detail);
		
		void onJuminNumberDlgCancel();
		
		void onDlgAutoPurchaseInfoCancel();
		
		void onJoinDialogCancel();
		
		void onPurchaseDismiss();
	}
}
