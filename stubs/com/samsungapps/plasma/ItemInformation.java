// Stand-in for Samsung Apps' in-app SDK, not the billing service: an item of an item group.
package com.samsungapps.plasma;

public class ItemInformation
{
	private final String mItemId;
	
	public ItemInformation(String itemId) {
		mItemId = itemId;
	}
	
	public String getItemId() {
		return mItemId;
	}
}
