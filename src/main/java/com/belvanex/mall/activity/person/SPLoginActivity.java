/*
 * Login screen where a button click sends the account and password fields to
 * SPPersonRequest.doLogin. On success the returned user is stored on the application and the
 * screen closes. On failure SPFailuredListener shows the server message as a toast and the screen
 * stays open.
 */
package com.belvanex.mall.activity.person;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.belvanex.mall.R;
import com.belvanex.mall.global.SPMobileApplication;
import com.belvanex.mall.http.base.SPFailuredListener;
import com.belvanex.mall.http.person.SPPersonRequest;
import com.belvanex.mall.model.person.SPUser;

public class SPLoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Appending "" turns each field's Editable into a String.
		findViewById(R.id.btn_login).setOnClickListener(v -> SPPersonRequest.doLogin(((EditText) findViewById(R.id.account)).getText() + "", ((EditText) findViewById(R.id.password)).getText() + "", (warnMessage, resultData) -> {
			// resultData is an SPUser because doLogin asks request to parse the result as
			// SPUser.class.
			SPMobileApplication.getInstance().setLoginUser((SPUser) resultData);
			finish();
		}, new SPFailuredListener(this)));
	}
}
