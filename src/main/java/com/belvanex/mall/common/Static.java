/*
 * Holds one mutable static string, the goods id last set by the group product screen.
 */
package com.belvanex.mall.common;

public class Static {
	public static String mGoodsID;
}
