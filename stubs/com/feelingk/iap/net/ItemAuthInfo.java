// Stand-in for T store's in-app SDK, not the billing service: a type that the store answers with.
package com.feelingk.iap.net;

public class ItemAuthInfo
{
}
