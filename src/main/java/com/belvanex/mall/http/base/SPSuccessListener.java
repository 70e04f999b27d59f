/*
 * Callback for a status-1 reply, receiving the server msg and the raw or parsed result.
 */
package com.belvanex.mall.http.base;

public interface SPSuccessListener {
	void onRespone(String warnMessage, Object resultData);
}
