// Stand-in for KT's olleh market in-app SDK, not the billing service: what the store answers.
package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.Response;

public interface OnInAppListener
{
	void OnResultPurchase(String purchaseData);
	
	void OnResultOLDAPI(String cDoid, String result);
	
	void OnResultFileURL(String result, String url);
	
	void OnResultAPI(String cDoid, Response api);
	
	void OnError(String aDoid, String aMessage);
}
