// Stand-in for T store's in-app SDK, not the billing service: the settings of a purchase.
package com.feelingk.iap;

public class IAPLibSetting
{
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
