/*
 * Shop API calls built on SPMobileHttptRequest.request. One fetches a product by goods id and
 * parses it into SPProduct; the other fetches a team list and parses it into SPTeamFounder items.
 */
package com.belvanex.mall.http.shop;

import com.belvanex.mall.http.base.*;
import com.belvanex.mall.model.SPProduct;
import com.belvanex.mall.model.shop.SPTeamFounder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class SPShopRequest {
	public static void getGroupGoods(String goodsID, SPSuccessListener success, SPFailuredListener failure) {
		SPMobileHttptRequest.request("groupGoods", new RequestParams("goods_id", goodsID), SPProduct.class, success, failure);
	}

	public static void getGroupList(RequestParams params, SPSuccessListener success, SPFailuredListener failure) {
		// An anonymous TypeToken subclass keeps the generic List<SPTeamFounder> type, which a
		// plain class literal cannot express.
		SPMobileHttptRequest.request("teamList", params, new TypeToken<List<SPTeamFounder>>() {
		}.getType(), success, failure);
	}
}
