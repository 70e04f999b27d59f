/*
 * Person API calls: a login whose result is parsed into SPUser, and a collect toggle whose result
 * stays raw.
 */
package com.belvanex.mall.http.person;

import com.belvanex.mall.http.base.*;
import com.belvanex.mall.model.person.SPUser;
import com.loopj.android.http.RequestParams;

public class SPPersonRequest {
	public static void doLogin(String account, String password, SPSuccessListener success, SPFailuredListener failure) {
		// RequestParams takes alternating keys and values here.
		SPMobileHttptRequest.request("login", new RequestParams("account", account, "password", password), SPUser.class, success, failure);
	}

	public static void collectOrCancelGoodsWithID(String goodsId, SPSuccessListener success, SPFailuredListener failure) {
		// With type null the success listener gets the result as raw JSON.
		SPMobileHttptRequest.request("collectGoods", new RequestParams("goods_id", goodsId), null, success, failure);
	}
}
