/*
 * ViewPager whose swipe paging can be switched off. With noScroll set, both touch hooks return
 * false before reaching ViewPager, while setCurrentItem still changes pages.
 */
package com.belvanex.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import lombok.Setter;

public class NoScrollViewPager extends ViewPager {
	@Setter
	private boolean noScroll;

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !noScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !noScroll && super.onTouchEvent(ev);
	}
}
