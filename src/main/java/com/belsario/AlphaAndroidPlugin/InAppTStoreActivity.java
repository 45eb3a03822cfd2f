/*
 * Shows the store library's purchase dialog for common.productID as its own activity and records
 * the outcome. onCreate posts initIAP, which sets up the library with common.appID and
 * mClientListener before the dialog opens. Purchase completion sets common.isPurchaseSuccess to
 * true, while dialog errors, cancellations and dismissal set it to false. Each of these also
 * finishes the activity through Hide, which sets common.isFinish.
 */
package com.belsario.AlphaAndroidPlugin;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class InAppTStoreActivity extends IAPActivity
{
	static String LogTag = "TStore";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		runOnUiThread( new Runnable() {
			public void run() {
				initIAP(common.appID, common.productID);
			}
		});
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		common.isFinish = true;
	}
	
	public void initIAP( String appID, String pID )
	{
		IAPLibSetting iabSetting = new IAPLibSetting();
		iabSetting.AppID        = appID;
		iabSetting.BP_IP        = null;
		iabSetting.BP_Port      = 0;
		// The listener goes into the settings before IAPLibInit and the dialog, so every dialog
		// event reaches it; field initialization makes it non-null by then.
		iabSetting.ClientListener = mClientListener;
		IAPLibInit(iabSetting);

		popPurchaseDlg(pID, null, null, null); // 상품 구입 팝업 수행
	}	
	
	public void ShowToast( String str )
	{
		// Uses the host activity as context and the long duration.
		Toast toast = Toast.makeText( common.activity, str, Toast.LENGTH_LONG );
		toast.show();
	}
	
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener()
	{
		@Override
		public Boolean onItemQueryComplete() 
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "onItemQueryComplete");
			return true;
		}

		@Override
		public void onItemPurchaseComplete() 
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "onItemPurchaseComplete");
			
			// Success is recorded before Hide, so it is already set when isFinish becomes true.
			common.isPurchaseSuccess = true;
			Hide();
		}

		@Override
		public void onWholeQuery(ItemAuth[] params) 
		{

		}

		@Override
		public void onItemUseQuery(ItemUse selectedItem) 
		{
		}

		@Override
		public void onItemAuthInfo(ItemAuthInfo selectedItem) 
		{
		}

		@Override
		public void onDlgError() 
		{	 
			if(BuildConfig.DEBUG) Log.d(LogTag, "onDlgError");
			common.isPurchaseSuccess = false;
			Hide();
		}

		@Override
		public void onDlgPurchaseCancel() 
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "onDlgPurchaseCancel");
			common.isPurchaseSuccess = false;
			Hide();
		}

		@Override
		public void onError( int errorCode, int detail ) 
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "onError " + errorCode);
			// The switch has only a default branch, so every error code is just logged and the
			// activity stays open until another callback or onDestroy.
			switch( errorCode ) {
			default:
				return;
			}
		}

		// This and the cancel callbacks below all end the same way: failure recorded, then the
		// activity closes.
		@Override
		public void onJuminNumberDlgCancel() 
		{
			common.isPurchaseSuccess = false;
			Hide();
		}

		@Override
		public void onDlgAutoPurchaseInfoCancel() 
		{
			common.isPurchaseSuccess = false;
			Hide();
		}

		@Override
		public void onJoinDialogCancel() 
		{
			common.isPurchaseSuccess = false;
			Hide();
		}

		@Override
		public void onPurchaseDismiss() 
		{
			common.isPurchaseSuccess = false;
			Hide();
		}
	};
	
	void Hide()
	{
		common.isFinish = true;
		finish();
	}
}
