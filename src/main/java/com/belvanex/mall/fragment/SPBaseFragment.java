/*
 * Base fragment that leaves four init hooks to subclasses and gives them helpers for toasts, a
 * loading dialog and a redirect to login.
 */
package com.belvanex.mall.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.belvanex.mall.activity.person.SPLoginActivity;

public abstract class SPBaseFragment extends Fragment {
	private ProgressDialog loadingDialog;

	public abstract void initData();

	public abstract void initSubView(View view);

	public abstract void initEvent();

	public abstract void lazyInit(View rootView, Bundle savedInstanceState);

	public void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastUnLogin() {
		showToast("请先登录");
	}

	public void showLoadingSmallToast() {
		// Only the latest dialog is kept, so each show must be matched by one hide before the next
		// show.
		loadingDialog = ProgressDialog.show(getActivity(), null, "加载中");
	}

	public void hideLoadingSmallToast() {
		// Must follow showLoadingSmallToast, since the field is null before any show.
		loadingDialog.dismiss();
	}

	public void toLoginPage(String from) {
		// The caller's tag travels to SPLoginActivity as the "from" extra.
		startActivity(new Intent(getActivity(), SPLoginActivity.class).putExtra("from", from));
	}
}
