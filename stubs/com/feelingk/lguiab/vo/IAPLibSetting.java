// Stand-in for LG U+'s in-app SDK, not the billing service: the settings of a purchase.
package com.feelingk.lguiab.vo;

import android.app.Activity;

import com.feelingk.lguiab.LguIAPLib;

public class IAPLibSetting
{
	public final LguIAPLib.OnClientListener listener;
	
	public IAPLibSetting(Activity activity, String appId, String bpIp, String bpPort, boolean commercial, LguIAPLib.OnClientListener listener) {
		this.listener = listener;
	}
}
