/*
 * Spec picker dialog. The Builder injects the context and product, and onCreateDialog flattens the
 * items of every spec into one list. Before any tap, the first item iterated under each spec is
 * preselected. A tap records the tapped item as the choice for its spec and broadcasts a copy of
 * the whole selection.
 */
package com.belvanex.mall.widget;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.belvanex.mall.entity.SerializableMap;
import com.belvanex.mall.model.SPProduct;
import com.belvanex.mall.model.shop.SPFightGroupsGood;

import java.util.*;

public class GroupBottomPopUpDialog extends DialogFragment {
	private Context context;
	private SPProduct product;
	/**
	 * Maps a spec key to the chosen item key; it lives on the instance, so earlier choices survive
	 * when the dialog is rebuilt.
	 */
	private final HashMap<String, String> selectSpecMap = new HashMap<>();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		List<String[]> specItems = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (Map.Entry<String, Map<String, String>> spec : product.getSpecs().entrySet()) {
			for (Map.Entry<String, String> item : spec.getValue().entrySet()) {
				// An item becomes the default only if its spec has no choice yet.
				if (!selectSpecMap.containsKey(spec.getKey())) {
					selectSpecMap.put(spec.getKey(), item.getKey());
				}
				specItems.add(new String[]{spec.getKey(), item.getKey()});
				names.add(spec.getKey() + "：" + item.getValue());
			}
		}
		// which indexes specItems and names alike, because both lists are filled in the same loop.
		return new AlertDialog.Builder(context).setItems(names.toArray(new String[0]), (dialog, which) -> {
			selectSpecMap.put(specItems.get(which)[0], specItems.get(which)[1]);
			// Wrapping a fresh HashMap keeps later taps from changing a map that was already sent.
			context.sendBroadcast(new Intent("com.belvanex.mall.group.spec_change").putExtra("spec", new SerializableMap(new HashMap<>(selectSpecMap))));
		}).create();
	}

	public static class Builder {
		/**
		 * Each Builder wraps one dialog, and setDialogData must run before it is shown, or product
		 * is null.
		 */
		private final GroupBottomPopUpDialog dialog = new GroupBottomPopUpDialog();

		/**
		 * fightGroupsGood is accepted but not stored.
		 */
		public Builder setDialogData(Context context, SPProduct product, SPFightGroupsGood fightGroupsGood) {
			dialog.context = context;
			dialog.product = product;
			return this;
		}

		public GroupBottomPopUpDialog create() {
			return dialog;
		}
	}
}
