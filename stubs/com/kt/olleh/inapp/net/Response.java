// Stand-in for KT's olleh market in-app SDK, not the billing service: an API call's answer.
package com.kt.olleh.inapp.net;

public class Response
{
	public String mCode;
}
