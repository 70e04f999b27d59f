package com.belvanex.mall.http.base;

import android.content.Context;

public abstract class SPFailuredListener {
	public SPFailuredListener() {
	}

	public SPFailuredListener(Context context) {
	}

	public abstract void onRespone(String warnMessage, int errorType);
}
