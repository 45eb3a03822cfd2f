// Stand-in for LG U+'s in-app SDK, not the billing service: the purchase dialog is cancelled (unpaid)
// unless a test sets paid, on either server.
package com.feelingk.lguiab;

import android.app.Activity;

import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;

import java.util.List;

public class LguIAPLib extends Activity
{
	public static boolean paid = false;
	
	public interface OnClientListener
	{
		boolean lguIABonItemQueryComplete();
		
		void lguIABonItemPurchaseComplete();
		
		void lguIABonWholeQuery(List<ProductItemInfo> list);
		
		void lguIABonItemUseQuery(UseItemInfo result);
		
		void lguIABonItemAuthInfo(ProductItemInfo result);
		
		void lguIABonError(int aResultCode, int aStatus);
		
		void lguIABonDlgPurchaseCancel();
		
		void lguIABonDlgClick();
	}
	
	public void LguIAPLibInit(IAPLibSetting setting) {
	}
	
	public void lguIABpopPurchaseDlg(Activity activity, String appId, String productId, String tid, String bpInfo, IAPLibSetting setting) {
		if (paid) {
			setting.listener.lguIABonItemPurchaseComplete();
		} else {
			setting.listener.lguIABonDlgPurchaseCancel();
		}
	}
}
