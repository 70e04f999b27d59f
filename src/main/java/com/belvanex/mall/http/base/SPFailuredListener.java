/*
 * Failure callback that shows the given message as a short toast and ignores errorType.
 */
package com.belvanex.mall.http.base;

import android.content.Context;
import android.widget.Toast;

public class SPFailuredListener {
	private Context context;

	public SPFailuredListener() {
	}

	public SPFailuredListener(Context context) {
		this.context = context;
	}

	/**
	 * errorType is the server status, or -1 for a transport failure, so subclasses can branch on
	 * it here.
	 */
	public void onRespone(String warnMessage, int errorType) {
		Toast.makeText(context, warnMessage, Toast.LENGTH_SHORT).show();
	}
}
