/*
 * Buys through each market under Robolectric, toggling the paid flags that decide each store's
 * answer. It then checks the two flags common leaves once HostExample.purchase returns. Every test
 * starts from a fresh host activity. tearDown resets the paid flags and Samsung's item groups
 * because they are static and would otherwise carry into the next test.
 */
package com.belsario.AlphaAndroidPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.vending.billing.MarketBillingService;
import com.belsario.playstore.Consts;
import com.feelingk.iap.IAPActivity;
import com.feelingk.lguiab.LguIAPLib;
import com.kt.olleh.inapp.KTInAppActivity;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest
{
	@Before
	public void setUp()
	{
		HostExample.host();
	}
	
	@After
	public void tearDown()
	{
		MarketBillingService.paid = KTInAppActivity.paid = Plasma.paid = IAPActivity.paid = LguIAPLib.paid = false;
		Plasma.itemGroups.clear();
	}
	
	static void assertResult(boolean paid)
	{
		assertTrue(common.isFinish);
		assertEquals(paid, common.isPurchaseSuccess);
	}
	
	@Test
	public void unknownMarketEndsFinishedAndUnpaid()
	{
		// Set first so the test proves Purchase clears it even when no market runs.
		common.isPurchaseSuccess = true;
		common.Purchase(5, "app", "product");
		assertResult(false);
	}
	
	@Test
	public void playStore() throws Exception
	{
		HostExample.purchase(0, "app", "product");
		assertResult(false);
		// Exactly one connection has been unbound by the end of the purchase.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
		
		MarketBillingService.paid = true;
		HostExample.purchase(0, "app", "product");
		assertResult(true);
	}
	
	@Test
	public void playStoreMissingEndsFinishedAndUnpaid() throws Exception
	{
		MarketBillingService.paid = true;
		// bindService for the billing action now fails, so no request reaches the service and even
		// a paid setting must end unpaid.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Consts.MARKET_BILLING_SERVICE_ACTION);
		HostExample.purchase(0, "app", "product");
		assertResult(false);
	}
	
	@Test
	public void olleh() throws Exception
	{
		HostExample.purchase(1, "app", "product");
		assertResult(false);
		// An unpaid purchase is reported to the user by a toast.
		assertNotNull(ShadowToast.getTextOfLatestToast());
		
		KTInAppActivity.paid = true;
		HostExample.purchase(1, "app", "product");
		assertResult(true);
	}
	
	@Test
	public void ollehCancelShowsNoToast()
	{
		common.isFinish = false;
		// Calls the activity's listener directly with this error code, without create, to check
		// that it ends the purchase without a toast.
		Robolectric.buildActivity(InAppOllehActivity.class).get().mInAppListener.OnError("I001", "cancelled");
		assertTrue(common.isFinish);
		assertNull(ShadowToast.getLatestToast());
	}
	
	@Test
	public void samsungApps() throws Exception
	{
		Plasma.paid = true;
		// The product is the group's second item, so it must be found past the first.
		Plasma.itemGroups.put("app", new ArrayList<ItemInformation>(Arrays.asList(new ItemInformation("other"), new ItemInformation("product"))));
		HostExample.purchase(2, "app", "product");
		assertResult(true);
	}
	
	@Test
	public void samsungAppsWithoutTheProductBuysNothing() throws Exception
	{
		Plasma.paid = true;
		// paid is set, yet with the product missing from the group nothing is bought.
		Plasma.itemGroups.put("app", new ArrayList<ItemInformation>(Arrays.asList(new ItemInformation("other"))));
		HostExample.purchase(2, "app", "product");
		assertResult(false);
	}
	
	@Test
	public void tStore() throws Exception
	{
		HostExample.purchase(3, "app", "product");
		assertResult(false);
		
		IAPActivity.paid = true;
		HostExample.purchase(3, "app", "product");
		assertResult(true);
	}
	
	@Test
	public void uPlus() throws Exception
	{
		HostExample.purchase(4, "app", "product");
		assertResult(false);
		
		LguIAPLib.paid = true;
		HostExample.purchase(4, "app", "product");
		assertResult(true);
	}
}
