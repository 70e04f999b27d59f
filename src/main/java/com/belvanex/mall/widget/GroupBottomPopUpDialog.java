package com.belvanex.mall.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvanex.mall.entity.SerializableMap;
import com.belvanex.mall.model.SPProduct;
import com.belvanex.mall.model.shop.SPFightGroupsGood;

import java.util.HashMap;
import java.util.Map;

public class GroupBottomPopUpDialog extends DialogFragment {
	private Context context;
	private SPProduct product;
	private SPFightGroupsGood fightGroupsGood;
	private final HashMap<String, String> selectSpecMap = new HashMap<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView priceTv = new TextView(context);
		priceTv.setText("¥" + fightGroupsGood.getTeamPrice());
		layout.addView(priceTv);
		for (final Map.Entry<String, Map<String, String>> spec : product.getSpecs().entrySet()) {
			LinearLayout specLl = new LinearLayout(context);
			TextView nameTv = new TextView(context);
			nameTv.setText(spec.getKey());
			specLl.addView(nameTv);
			for (final Map.Entry<String, String> item : spec.getValue().entrySet()) {
				if (!selectSpecMap.containsKey(spec.getKey())) {
					selectSpecMap.put(spec.getKey(), item.getKey());     //默认第一项
				}
				Button itemBtn = new Button(context);
				itemBtn.setText(item.getValue());
				itemBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectSpecMap.put(spec.getKey(), item.getKey());
						Intent intent = new Intent("com.belvanex.mall.group.spec_change");
						intent.putExtra("spec", new SerializableMap(new HashMap<>(selectSpecMap)));
						context.sendBroadcast(intent);
					}
				});
				specLl.addView(itemBtn);
			}
			layout.addView(specLl);
		}
		return layout;
	}

	public static class Builder {
		private final GroupBottomPopUpDialog dialog = new GroupBottomPopUpDialog();

		public Builder setDialogData(Context context, SPProduct product, SPFightGroupsGood fightGroupsGood) {
			dialog.context = context;
			dialog.product = product;
			dialog.fightGroupsGood = fightGroupsGood;
			return this;
		}

		public GroupBottomPopUpDialog create() {
			return dialog;
		}
	}
}
