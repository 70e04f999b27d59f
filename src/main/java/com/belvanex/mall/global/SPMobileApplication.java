/*
 * Application singleton whose onCreate stores the instance for static access and starts Fresco. It
 * also carries the logged-in user and the image URL list that screens share.
 */
package com.belvanex.mall.global;

import android.app.Application;

import com.belvanex.mall.model.person.SPUser;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

import lombok.*;

@Getter
@Setter
public class SPMobileApplication extends Application {
	@Getter
	private static SPMobileApplication instance;
	private SPUser loginUser;
	private List<String> imageUrl;

	@Override
	public void onCreate() {
		super.onCreate();
		// Code that calls getInstance before this line runs gets null.
		instance = this;
		Fresco.initialize(this);
	}

	public boolean isLogined() {
		// Any stored user counts as logged in, whatever its token holds.
		return loginUser != null;
	}
}
