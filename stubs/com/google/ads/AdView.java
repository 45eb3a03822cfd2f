// Stand-in for the legacy AdMob SDK, not the ad service: a banner of its AdSize filled with one colour,
// whose every load is received.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad
{
	private AdListener mListener;
	
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
		setBackgroundColor(Color.rgb(255, 160, 0));
	}
	
	public void setAdListener(AdListener listener) {
		mListener = listener;
	}
	
	public void loadAd(AdRequest request) {
		if (mListener != null) {
			mListener.onReceiveAd(this);
		}
	}
}
