/*
 * Fetches the server config and keeps its im_choose value in a static field, which stays empty
 * until the reply arrives.
 */
package com.belvanex.mall.utils;

import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.http.base.*;
import com.loopj.android.http.RequestParams;

import lombok.Getter;

import org.json.JSONObject;

public class SPServerUtils {
	@Getter
	private static String imChoose = "";

	public static void loadConfig() {
		// With type null the result is the raw JSONObject; a failure shows a toast through the
		// application context.
		SPMobileHttptRequest.request("config", new RequestParams(), null, (warnMessage, resultData) -> imChoose = ((JSONObject) resultData).optString("im_choose"),
				new SPFailuredListener(SPMobileApplication.getInstance()));
	}
}
