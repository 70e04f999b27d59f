package com.belvanex.mall.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.belvanex.mall.global.SPMobileApplication;
import com.bumptech.glide.Glide;

public class SPImagePreviewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		setContentView(imageView);
		String url = SPMobileApplication.getInstance().getImageUrl().get(getIntent().getIntExtra("index", 0));
		Glide.with(this).load(url).into(imageView);
	}
}
