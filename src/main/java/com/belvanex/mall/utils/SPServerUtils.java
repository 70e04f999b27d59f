package com.belvanex.mall.utils;

import com.belvanex.mall.http.base.*;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.Map;

public class SPServerUtils {
	private static String imChoose = "";

	public static String getImChoose() {
		return imChoose;
	}

	public static void loadConfig() {
		SPMobileHttptRequest.request("config", new RequestParams(), new TypeToken<Map<String, String>>() {
		}.getType(), new SPSuccessListener() {
			@Override
			public void onRespone(String warnMessage, Object resultData) {
				imChoose = ((Map<String, String>) resultData).get("im_choose");
			}
		}, new SPFailuredListener() {
			@Override
			public void onRespone(String warnMessage, int errorType) {
			}
		});
	}
}
