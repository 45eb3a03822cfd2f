// Stand-in for the Play Store's in-app billing service, not the real billing host: billing is supported,
// and a purchase is answered in its own RESPONSE_CODE, RESULT_USER_CANCELED (1) unless a test sets paid (RESULT_OK, 0).
package com.android.vending.billing;

import android.os.Bundle;

public class MarketBillingService extends IMarketBillingService.Stub
{
	public static boolean paid = false;
	
	public Bundle sendBillingRequest(Bundle request) {
		String method = request.getString("BILLING_REQUEST");
		int responseCode = 5; // RESULT_DEVELOPER_ERROR
		if ("CHECK_BILLING_SUPPORTED".equals(method)) {
			responseCode = 0;
		} else if ("REQUEST_PURCHASE".equals(method)) {
			responseCode = paid ? 0 : 1;
		}
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", responseCode);
		return response;
	}
}
