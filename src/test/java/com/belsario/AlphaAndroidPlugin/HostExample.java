/*
 * Runs the plug-in end to end. run sets up a host activity and steps AdMobControl through Init,
 * ChangePosition, Hide and Show, printing where and whether the banner shows. It then buys the
 * product in each chosen market and prints the flags from common and the latest toast. Its static
 * helpers host, purchase and banner serve the other tests too.
 */
package com.belsario.AlphaAndroidPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.vending.billing.MarketBillingService;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

// Plays the host's part, as a game engine's Android player does, and Android's part under Robolectric.
// mvn -q test -Dtest=HostExample [-Dmarket=0,1,2,3,4] [-DappID=...] [-DproductID=...] [-Dposition=0..5]
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	/**
	 * Names in the order of RelativeLayout's verb constants from ALIGN_PARENT_LEFT to
	 * CENTER_HORIZONTAL, since print reads rules[ALIGN_PARENT_LEFT + i].
	 */
	static final String[] RULES = { "ALIGN_PARENT_LEFT", "ALIGN_PARENT_TOP", "ALIGN_PARENT_RIGHT", "ALIGN_PARENT_BOTTOM", "CENTER_IN_PARENT", "CENTER_HORIZONTAL" };
	
	@Test
	public void run() throws Exception
	{
		String appID = System.getProperty("appID", "app-0001");
		String productID = System.getProperty("productID", "product-0001");
		int position = Integer.parseInt(System.getProperty("position", "4"));
		
		host();
		AdMobControl.Init("ad-unit-0001", position);
		print("Init(" + position + ")");
		// Moves to another of the six positions, e.g. 4 becomes 1 and 5 becomes 2.
		AdMobControl.ChangePosition((position + 3) % 6);
		print("ChangePosition(" + (position + 3) % 6 + ")");
		AdMobControl.Hide();
		print("Hide()");
		AdMobControl.Show();
		print("Show()");
		
		// the store's side of the setup: Samsung Apps' item group holds the product
		Plasma.itemGroups.put(appID, new ArrayList<ItemInformation>(Arrays.asList(new ItemInformation(productID))));
		for (String market : System.getProperty("market", "0,1,2,3,4").split(","))
		{
			// Cleared so the printed toast belongs to this purchase; null is printed when it
			// showed none.
			ShadowToast.reset();
			purchase(Integer.parseInt(market.trim()), appID, productID);
			System.out.println("Purchase(" + market.trim() + ", " + appID + ", " + productID + "): isFinish=" + common.isFinish
				+ ", isPurchaseSuccess=" + common.isPurchaseSuccess + ", toast=" + ShadowToast.getTextOfLatestToast());
		}
	}
	
	// the host's Activity, handed to the plug-in
	static Activity host()
	{
		common.activity = Robolectric.buildActivity(Activity.class).setup().get();
		common.developMode = true;
		return common.activity;
	}
	
	// the host's call, then Android's part: the started activity checked against the manifest and launched,
	// the billing stand-in bound as the Play Store's service, the main looper run until the purchase finishes
	static void purchase(int market, String appID, String productID) throws Exception
	{
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		application.checkActivities(true);
		// Binding to this component hands back MarketBillingService, whose Stub answers
		// queryLocalInterface, so asInterface gets it directly.
		application.setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", MarketBillingService.class.getName()), new MarketBillingService());
		common.Purchase(market, appID, productID);
		// Null when Purchase started no activity, as for an unknown market.
		Intent started = shadowOf(common.activity).getNextStartedActivity();
		if (started != null)
		{
			// create runs the activity's onCreate with the intent it was started with.
			Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).create();
		}
		// Idles the main looper so Runnables posted to Handlers on it can run, up to 250 × 20 ms,
		// about five seconds. If isFinish never turns true, it returns anyway and the caller sees
		// the flags as they stand.
		for (int i = 0; i < 250 && !common.isFinish; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
	
	static RelativeLayout banner()
	{
		ViewGroup content = common.activity.findViewById(android.R.id.content);
		// The last child of the content view is taken as the banner, so a view added after it
		// would be read instead.
		return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
	}
	
	static void print(String call)
	{
		RelativeLayout banner = banner();
		RelativeLayout sub = (RelativeLayout) banner.getChildAt(0);
		int[] rules = ((RelativeLayout.LayoutParams) sub.getLayoutParams()).getRules();
		String placed = "";
		for (int i = 0; i < RULES.length; i++)
		{
			if (rules[RelativeLayout.ALIGN_PARENT_LEFT + i] != 0) placed += RULES[i] + " ";
		}
		System.out.println(call + ": banner at " + placed + "| banner layout " + visibility(banner) + ", sub-layout " + visibility(sub));
	}
	
	static String visibility(View view)
	{
		// Any other state, including GONE, prints as INVISIBLE.
		return view.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE";
	}
}
