// Stand-in for Samsung Apps' in-app SDK, not the billing service: a purchase's outcome.
package com.samsungapps.plasma;

public class PurchasedItemInformation
{
}
