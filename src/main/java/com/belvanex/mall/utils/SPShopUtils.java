/*
 * Spec price helpers. One builds the lookup key from the selected item ids; each of the others
 * reads one field of the price model stored under a key.
 */
package com.belvanex.mall.utils;

import android.text.TextUtils;

import com.belvanex.mall.model.SPSpecPriceModel;

import java.util.*;

public class SPShopUtils {
	//规格价格表的键：规格项id升序，以 "_" 连接
	public static String getPriceModelkey(Collection<String> itemIds) {
		// Copying into a list leaves the caller's collection unsorted.
		List<String> ids = new ArrayList<>(itemIds);
		// Sorting is numeric, so ids 10 and 9 give "9_10", where string order would give "10_9"; a
		// non-numeric id throws NumberFormatException.
		ids.sort(Comparator.comparingLong(Long::parseLong));
		return TextUtils.join("_", ids);
	}

	public static String getGroupprice(String priceKey, Map<String, SPSpecPriceModel> prices) {
		// A key missing from the map makes get return null, so each getter needs a key built from
		// a selection the map holds.
		return prices.get(priceKey).getTeamPrice();
	}

	public static String getShopprice(String priceKey, Map<String, SPSpecPriceModel> prices) {
		return prices.get(priceKey).getPrice();
	}

	public static String getStatusDesc(String priceKey, Map<String, SPSpecPriceModel> prices) {
		return prices.get(priceKey).getStatusDesc();
	}

	public static String getGroupDesc(String priceKey, Map<String, SPSpecPriceModel> prices) {
		return prices.get(priceKey).getShareDesc();
	}

	public static String getNeeder(String priceKey, Map<String, SPSpecPriceModel> prices) {
		return prices.get(priceKey).getNeeder();
	}
}
