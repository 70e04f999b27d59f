package com.belvanex.mall.global;

import android.app.Application;

import com.belvanex.mall.model.person.SPUser;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

public class SPMobileApplication extends Application {
	private static SPMobileApplication instance;
	private SPUser loginUser;
	private List<String> imageUrl;      //预览的图片

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Fresco.initialize(this);
	}

	public static SPMobileApplication getInstance() {
		return instance;
	}

	public boolean isLogined() {
		return loginUser != null;
	}

	public SPUser getLoginUser() {
		return loginUser;
	}

	public void setLoginUser(SPUser loginUser) {
		this.loginUser = loginUser;
	}

	public List<String> getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(List<String> imageUrl) {
		this.imageUrl = imageUrl;
	}
}
