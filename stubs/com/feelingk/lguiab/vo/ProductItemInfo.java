// Stand-in for LG U+'s in-app SDK, not the billing service: a type that the store answers with.
package com.feelingk.lguiab.vo;

public class ProductItemInfo
{
}
