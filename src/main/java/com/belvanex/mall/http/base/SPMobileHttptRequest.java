/*
 * Shared HTTP entry point for the API calls. request adds the logged-in user's id and token to the
 * params, posts through one static AsyncHttpClient to BASE_URL's API action, and routes the JSON
 * reply to one of the two listeners. Status 1 counts as success, and the result is either passed
 * raw or parsed by Gson into the given type. Any other status, and any transport failure, goes to
 * the failure listener.
 */
package com.belvanex.mall.http.base;

import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.model.person.SPUser;
import com.google.gson.Gson;
import com.loopj.android.http.*;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class SPMobileHttptRequest {
	/**
	 * The shop.base system property overrides the default base URL.
	 */
	public static final String BASE_URL = System.getProperty("shop.base", "https://www.mall.example");
	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void posts(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}

	public static void request(String action, RequestParams params, Type type, SPSuccessListener success, SPFailuredListener failure) {
		SPUser user = SPMobileApplication.getInstance().getLoginUser();
		// Without a login the request goes out with no user_id or token.
		if (user != null) {
			params.put("user_id", user.getUserID());
			params.put("token", user.getToken());
		}
		posts(BASE_URL + "/index.php?m=Api&a=" + action, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// opt returns null instead of throwing when the reply has no result.
				Object result = response.opt("result");
				if (response.optInt("status") == 1) {
					// With type null the listener gets the raw JSON value, such as the JSONObject
					// for config; otherwise the result is reparsed from its text.
					success.onRespone(response.optString("msg"), type == null ? result : new Gson().fromJson(result.toString(), type));
				} else {
					// The server status becomes errorType, for example the -100 checked by
					// SPUtils.isTokenExpire.
					failure.onRespone(response.optString("msg"), response.optInt("status"));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// -1 marks a failure that produced no JSON status.
				failure.onRespone(throwable.getMessage(), -1);
			}
		});
	}
}
