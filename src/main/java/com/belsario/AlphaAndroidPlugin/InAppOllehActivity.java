/*
 * Runs one purchase as its own activity on top of the store library's base activity. onCreate
 * registers mInAppListener through init, then starts the purchase of common.productID under
 * common.appID. Every callback ends the activity through Hide, which sets common.isFinish; only
 * OnResultPurchase also sets common.isPurchaseSuccess. onDestroy sets isFinish too, so a close by
 * any other route is still recorded.
 */
package com.belsario.AlphaAndroidPlugin;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.Response;

public class InAppOllehActivity extends KTInAppActivity {
	
	static String LogTag = "Olleh";
	
	/**
	 * Field initialization creates the listener before onCreate runs, so it is never null when it
	 * is passed to init.
	 */
	OnInAppListener mInAppListener = new OnInAppListener() 
	{
		@Override
		public void OnResultPurchase(String purchaseData)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "OnResultPurchase:" + purchaseData);
			common.isPurchaseSuccess = true;
			Hide();
		}

		@Override
		public void OnResultOLDAPI(String cDoid, String result)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "OnResultOLDAPI:" + cDoid + "," + result);
			Hide();
		}

		@Override
		public void OnResultFileURL(String result, String url)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "OnResultFileURL:" + result + "," + url);
			Hide();
		}

		@Override
		public void OnResultAPI(String cDoid, Response api)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "OnResultAPI:" + cDoid + "," + api.mCode);
			Hide();
		}

		@Override
		public void OnError(String aDoid, String aMessage)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "OnError:" + aDoid + "," + aMessage);				
			// Error codes I001 and I002 close without a message; any other code is first shown as
			// a toast, then the activity closes.
			if ( aDoid.equals( "I001" )==true  || aDoid.equals( "I002" )==true)
			{
				Hide();
			}
			else
			{
				ShowMsg( aDoid, aMessage );
				Hide();
			}
		}
    };
    
	public void onCreate(Bundle saveInstanceState)
	{
			super.onCreate(saveInstanceState);
			if(BuildConfig.DEBUG) Log.d(LogTag, "onCreate:init");
	        // init must come before purchase, because the purchase reports its outcome through the
	        // listener registered here.
	        init(mInAppListener);
			if(BuildConfig.DEBUG) Log.d(LogTag, "onCreate:purchase");
	        purchase( common.appID, common.productID );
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
	
	void ShowMsg( String errCode, String alertData )
	{
		// The toast uses the host activity as its context rather than this one, which is about to
		// finish.
		Toast toast = Toast.makeText( common.activity, alertData, Toast.LENGTH_SHORT );
		toast.show();
	}
}
