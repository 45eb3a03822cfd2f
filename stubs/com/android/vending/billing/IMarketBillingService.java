// Stand-in: the interface that the Play Store's in-app billing service (protocol version 2) publishes, local calls only.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface
{
	Bundle sendBillingRequest(Bundle bundle) throws RemoteException;
	
	abstract class Stub extends Binder implements IMarketBillingService
	{
		private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";
		
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}
		
		public static IMarketBillingService asInterface(IBinder obj) {
			// A binder from another process gives null here; AIDL-generated code wraps it in a
			// proxy.
			return obj == null ? null : (IMarketBillingService) obj.queryLocalInterface(DESCRIPTOR);
		}
		
		public IBinder asBinder() {
			return this;
		}
	}
}
