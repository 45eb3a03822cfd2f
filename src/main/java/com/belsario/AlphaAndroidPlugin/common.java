/*
 * Starts an in-app purchase in one of five markets for a host that then polls two static flags for
 * the outcome. Purchase records the IDs and clears both flags. It then runs the Play Store path
 * in-process or starts that market's activity on the host's activity.
 */
package com.belsario.AlphaAndroidPlugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class common
{
	static String LogTag = "common";
	
	// set by the host
	public static Activity activity 	= null;
	public static String appID 			= null;
	public static String productID 		= null;
	public static boolean developMode 	= false;
	
	// polled by the host
	public static boolean isFinish 			= false;
	public static boolean isPurchaseSuccess = false;
	
	// 0 : Google Play, 1 : olleh, 2 : Samsung Apps, 3 : T store, 4 : U+
	public static void Purchase( int market, String appID, String productID )
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "Purchase:" + market + "," + appID + "," + productID);
		common.appID = appID;
		common.productID = productID;
		// Cleared before dispatch so the host never reads the previous purchase's result as this
		// one's.
		isFinish = false;
		isPurchaseSuccess = false;
		
		Class<?> cls = null;
		switch( market )
		{
			case 0: new InAppPlayStore().Init(); return;
			case 1: cls = InAppOllehActivity.class; break;
			case 2: cls = InAppSamsungActivity.class; break;
			case 3: cls = InAppTStoreActivity.class; break;
			case 4: cls = InAppUPlusActivity.class; break;
			// Any other number, e.g. 5, ends at once: finished and unpaid.
			default: isFinish = true; return;
		}
		activity.startActivity( new Intent( activity, cls ) );
	}
}
