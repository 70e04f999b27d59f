/*
 * Shows a full-screen WebView that loads whatever URL getUrl() returns, so subclasses change only
 * where the URL comes from.
 */
package com.belvanex.mall.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class SPCommonWebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getUrl());
	}

	protected String getUrl() {
		// Null when the starting intent has no "web_url" extra.
		return getIntent().getStringExtra("web_url");
	}
}
