/*
 * Opens the parent web screen on one URL from the application's shared image list, picked by the
 * "index" extra (0 by default).
 */
package com.belvanex.mall.activity.common;

import com.belvanex.mall.global.SPMobileApplication;

public class SPImagePreviewActivity extends SPCommonWebActivity {
	@Override
	protected String getUrl() {
		return SPMobileApplication.getInstance().getImageUrl().get(getIntent().getIntExtra("index", 0));
	}
}
