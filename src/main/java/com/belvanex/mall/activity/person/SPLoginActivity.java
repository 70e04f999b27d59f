package com.belvanex.mall.activity.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.belvanex.mall.R;
import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.http.base.*;
import com.belvanex.mall.http.person.SPPersonRequest;
import com.belvanex.mall.model.person.SPUser;

public class SPLoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SPPersonRequest.doLogin(inputText(R.id.account), inputText(R.id.password), new SPSuccessListener() {
					@Override
					public void onRespone(String warnMessage, Object resultData) {
						SPMobileApplication.getInstance().setLoginUser((SPUser) resultData);
						finish();
					}
				}, new SPFailuredListener(SPLoginActivity.this) {
					@Override
					public void onRespone(String warnMessage, int errorType) {
						Toast.makeText(SPLoginActivity.this, warnMessage, Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	private String inputText(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}
}
