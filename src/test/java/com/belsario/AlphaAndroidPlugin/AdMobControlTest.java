/*
 * Checks under Robolectric where AdMobControl puts its banner in the host activity, and how it
 * moves, hides and shows it. Each test reads the banner through HostExample.banner(). The banner's
 * first child is a sub-layout whose RelativeLayout rules encode the position.
 */
package com.belsario.AlphaAndroidPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdMobControlTest
{
	@Before
	public void setUp() throws Exception
	{
		// a new host for each test: the banner of an earlier one is forgotten
		for (String name : new String[] { "admobBannerlayout", "admobSublayout", "admobView" })
		{
			// getDeclaredField throws NoSuchFieldException if any name no longer matches a field
			// of AdMobControl, so every test would fail in setUp.
			Field field = AdMobControl.class.getDeclaredField(name);
			field.setAccessible(true);
			// A null target is used because the fields are static.
			field.set(null, null);
		}
		HostExample.host();
	}
	
	static RelativeLayout sublayout()
	{
		return (RelativeLayout) HostExample.banner().getChildAt(0);
	}
	
	static int[] rules()
	{
		// getRules is indexed by verb constant: RelativeLayout.TRUE marks a rule that is set, 0
		// one that is absent.
		return ((RelativeLayout.LayoutParams) sublayout().getLayoutParams()).getRules();
	}
	
	@Test
	public void initShowsBannerAtPosition()
	{
		AdMobControl.Init("unit", 0);
		
		assertTrue(sublayout().getChildAt(0) instanceof AdView);
		assertEquals(RelativeLayout.TRUE, rules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(0, rules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(0, rules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
	}
	
	@Test
	public void changePositionMovesBanner()
	{
		AdMobControl.Init("unit", 0);
		
		// Position 4 gives bottom centre, and the asserts on top and left check that the rules of
		// position 0 were removed rather than added to.
		AdMobControl.ChangePosition(4);
		assertEquals(RelativeLayout.TRUE, rules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(0, rules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(0, rules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		
		// any other number: BottomRight
		AdMobControl.ChangePosition(9);
		assertEquals(RelativeLayout.TRUE, rules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(0, rules()[RelativeLayout.CENTER_HORIZONTAL]);
	}
	
	@Test
	public void hideAndShowSwitchBothLayouts()
	{
		AdMobControl.Init("unit", 5);
		
		AdMobControl.Hide();
		assertEquals(View.INVISIBLE, HostExample.banner().getVisibility());
		// Hide must reach the sub-layout as well as the banner layout.
		assertEquals(View.INVISIBLE, sublayout().getVisibility());
		
		AdMobControl.Show();
		assertEquals(View.VISIBLE, HostExample.banner().getVisibility());
		assertEquals(View.VISIBLE, sublayout().getVisibility());
	}
}
