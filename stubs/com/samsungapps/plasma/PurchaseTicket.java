// Stand-in for Samsung Apps' in-app SDK, not the billing service: a purchase under way.
package com.samsungapps.plasma;

public class PurchaseTicket
{
}
