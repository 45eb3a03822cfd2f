// Stand-in for T store's in-app SDK, not the billing service: the purchase dialog is cancelled (unpaid)
// unless a test sets paid. No address is called.
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity
{
	public static boolean paid = false;
	
	private IAPLibSetting mSetting;
	
	public void IAPLibInit(IAPLibSetting setting) {
		mSetting = setting;
	}
	
	public void popPurchaseDlg(String productId, String tid, String bpInfo, String userInfo) {
		if (paid) {
			mSetting.ClientListener.onItemPurchaseComplete();
		} else {
			mSetting.ClientListener.onDlgPurchaseCancel();
		}
	}
}
