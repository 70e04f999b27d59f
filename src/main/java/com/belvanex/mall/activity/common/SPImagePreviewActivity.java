package com.belvanex.mall.activity.common;

import com.belvanex.mall.global.SPMobileApplication;

//交给应用的图片中第 index 张
public class SPImagePreviewActivity extends SPCommonWebActivity {
	@Override
	protected String getUrl() {
		return SPMobileApplication.getInstance().getImageUrl().get(getIntent().getIntExtra("index", 0));
	}
}
