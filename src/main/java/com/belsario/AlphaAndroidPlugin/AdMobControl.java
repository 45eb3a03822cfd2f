/*
 * Places one banner ad over the host activity's content, and sets its corner, visibility and
 * loading from any thread. Every public method posts its work to the UI thread of common.activity,
 * because views may only be changed there. The static fields hold a single view tree: a full-size
 * RelativeLayout added as extra content, which holds a wrap-content sub-layout whose alignment
 * rules pick the corner, which in turn holds the AdView. Init must run before ChangePosition,
 * which uses admobSublayout directly, while Show and Hide do nothing until the layouts exist.
 */
package com.belsario.AlphaAndroidPlugin;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdMobControl
{
	static String LogTag = "AdMob";
	
	/**
	 * Outer container matching the whole content area; it is created once in Init and reused by
	 * every later call.
	 */
	private static RelativeLayout admobBannerlayout 	= null;
	/**
	 * Holds only the banner; its layout params, replaced by Init and ChangePosition, decide where
	 * inside the outer container the ad sits.
	 */
	private static RelativeLayout admobSublayout 		= null;
	/**
	 * Non-null once the view tree has been attached; Init checks it so that views are added to the
	 * activity only on the first call.
	 */
	private static AdView admobView						= null;
	
	/**
	 * One listener shared by the single AdView, which Init attaches before the first load.
	 */
	private static AdListener admobListener = new AdListener() {
		@Override
		public void onDismissScreen(Ad arg0) {
			if(BuildConfig.DEBUG) Log.d(LogTag, "onDismissScreen():arg0:" + arg0.toString());
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "onFailedToReceiveAd():arg0:" + arg0.toString());
			if(BuildConfig.DEBUG) Log.d(LogTag, "onFailedToReceiveAd():arg1:" + arg1.toString());
			// A failed load immediately issues a new AdRequest with no delay or attempt count, so
			// each failure leads to one more request.
			if (admobView != null)
			{
				if(BuildConfig.DEBUG) Log.d(LogTag, "admobView.loadAd(new AdRequest())");
				admobView.loadAd(new AdRequest());
			}
		}

		@Override
		public void onLeaveApplication(Ad arg0) {
		}

		@Override
		public void onPresentScreen(Ad arg0) {
		}

		@Override
		public void onReceiveAd(Ad arg0)
		{
			if(BuildConfig.DEBUG) Log.d(LogTag, "onReceiveAd():arg0:" + arg0.toString());
		}
	};
	
	/**
	 * Builds the view tree on the first call and requests a new ad on every call. unitId is used
	 * only when the AdView is created, so Init("a", 0) followed by Init("b", 4) moves the banner
	 * to bottom center but keeps unit "a".
	 */
	public static void Init( final String unitId, final int position ) {
		common.activity.runOnUiThread( new Runnable(){
			public void run() {
				if(BuildConfig.DEBUG) Log.d(LogTag, "Init");

				// Both layouts are created lazily so that repeated Init calls reuse the same views
				// instead of stacking new ones.
				if( admobBannerlayout == null )
					admobBannerlayout = new RelativeLayout(common.activity);

				if( admobSublayout == null )
					admobSublayout = new RelativeLayout(common.activity);
				
				// A fresh params object starts with no rules, so the rules from an earlier
				// position are not carried over.
				LayoutParams paramSub = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	
				// 위치 표시
				int verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
				// Bottom-right stays in place for any position the switch does not match, such as
				// 5 or -1.
				int horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
	
				// 0 : TopLeft, 1 : TopCenter, 2 : TopRight, 3 : BottomLeft, 4 :
				// BottomCenter, else : BottomRight
				switch( position )
				{
					case 0: { // TopLeft
						verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
						horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
						break;
					}
					case 1: { // TopCenter
						verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
						horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
						break;
					}
					case 2: { // TopRight
						verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
						horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
						break;
					}
					case 3: { // BottomLeft
						verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
						horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
						break;
					}
					case 4: { // BottomCenter
						verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
						horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
						break;
					}
				}
				// One vertical rule and one horizontal rule together pick the spot; for example,
				// position 1 gives ALIGN_PARENT_TOP plus CENTER_HORIZONTAL, which is top center.
				paramSub.addRule(verticalRule);
				paramSub.addRule(horizontalRule);
				admobSublayout.setLayoutParams(paramSub);

				// AdMob Banner
				if( admobView == null )
				{
					admobView = new AdView( common.activity, AdSize.BANNER, unitId );
					admobSublayout.addView( admobView );
					
					admobBannerlayout.bringToFront();
					admobBannerlayout.addView( admobSublayout );
					
					LayoutParams paramBanner = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					// The container fills the parent in both directions, so the sub-layout's
					// alignment rules are measured against the whole content area.
					common.activity.addContentView( admobBannerlayout, paramBanner );
			
					// The listener is attached before the loadAd below, so a failure of the first
					// load already triggers the retry.
					admobView.setAdListener( admobListener );
				}
				
				admobView.loadAd( new AdRequest() );
				// Raises the banner again above any content views added since the last call.
				admobBannerlayout.bringToFront();
			}
		});
	}
	
	/**
	 * Uses the same position mapping as Init but only swaps the sub-layout's params; the ad is not
	 * reloaded.
	 */
	public static void ChangePosition( final int position )
	{
		if(BuildConfig.DEBUG) Log.d(LogTag, "ChangePosition:"+position);
		common.activity.runOnUiThread( new Runnable(){
			public void run() {
				LayoutParams paramSub = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	
				// 위치 표시
				int verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
				int horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
	
				// 0 : TopLeft, 1 : TopCenter, 2 : TopRight, 3 : BottomLeft, 4 :
				// BottomCenter, else : BottomRight
				switch( position )
				{
					case 0: 	{ // TopLeft
						verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
						horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
						break;
					}
					case 1: 	{ // TopCenter
						verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
						horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
						break;
					}
					case 2: 	{ // TopRight
						verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
						horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
						break;
					}
					case 3: 	{ // BottomLeft
						verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
						horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
						break;
					}
					case 4: 	{ // BottomCenter
						verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
						horizontalRule = RelativeLayout.CENTER_HORIZONTAL;
						break;
					}
				}

				paramSub.addRule(verticalRule);
				paramSub.addRule(horizontalRule);
				admobSublayout.setLayoutParams(paramSub);
			}
		});
	}
	
	public static void Show() {
		if(BuildConfig.DEBUG) Log.d(LogTag, "Show");
		common.activity.runOnUiThread( new Runnable() {
			public void run() {
				// Each view is changed only when it differs from the target state; both layouts
				// are set so that either one hidden alone is also restored.
				if( admobSublayout != null && admobSublayout.getVisibility() != View.VISIBLE ) admobSublayout.setVisibility( View.VISIBLE );
				if( admobBannerlayout != null && admobBannerlayout.getVisibility() != View.VISIBLE ) admobBannerlayout.setVisibility( View.VISIBLE );
			}
		});
	}
	
	public static void Hide() {
		if(BuildConfig.DEBUG) Log.d(LogTag, "Hide");
		common.activity.runOnUiThread( new Runnable() {
			public void run() {
				// INVISIBLE keeps the AdView and its loaded ad in place, so Show brings the banner
				// back without a new request.
				if( admobSublayout != null && admobSublayout.getVisibility() != View.INVISIBLE ) admobSublayout.setVisibility( View.INVISIBLE );
				if( admobBannerlayout != null && admobBannerlayout.getVisibility() != View.INVISIBLE ) admobBannerlayout.setVisibility( View.INVISIBLE );
			}
		});
	}
}
