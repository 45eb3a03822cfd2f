// Stand-in for LG U+'s in-app SDK, not the billing service: its log.
package com.feelingk.lguiab.util;

import android.util.Log;

public class Logger
{
	public static void i(String msg) {
		Log.i("LguIAPLib", msg);
	}
}
