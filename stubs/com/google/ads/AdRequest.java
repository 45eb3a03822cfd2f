// Stand-in for the legacy AdMob SDK, not the ad service: a request for an ad, and why a load fails.
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode {
		INVALID_REQUEST,
		NO_FILL,
		NETWORK_ERROR,
		INTERNAL_ERROR
	}
}
