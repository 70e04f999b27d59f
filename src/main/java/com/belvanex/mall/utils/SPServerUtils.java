package com.belvanex.mall.utils;

import com.belvanex.mall.http.base.SPFailuredListener;
import com.belvanex.mall.http.base.SPMobileHttptRequest;
import com.belvanex.mall.http.base.SPSuccessListener;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.Map;

public class SPServerUtils {
	private static String imChoose = "";     //客服方式：0 QQ，1 网页

	public static String getImChoose() {
		return imChoose;
	}

	//从服务器取配置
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
