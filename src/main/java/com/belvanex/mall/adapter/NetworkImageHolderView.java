/*
 * Banner page holder in which createView makes the ImageView and UpdateUI loads the given image
 * URL into it with Glide. createView must run first, because UpdateUI uses the view it stored.
 */
package com.belvanex.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

public class NetworkImageHolderView implements Holder<String> {
	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String data) {
		Glide.with(context).load(data).into(imageView);
	}
}
