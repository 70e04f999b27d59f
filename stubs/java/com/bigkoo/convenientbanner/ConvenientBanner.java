// Stand-in for the ConvenientBanner library (not served): pages made by a holder, indicator dots,
// turning to the next page every given time until stopped, and a tap listener.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
	public enum PageIndicatorAlign {
		CENTER_HORIZONTAL(Gravity.CENTER_HORIZONTAL);

		final int gravity;

		PageIndicatorAlign(int gravity) {
			this.gravity = gravity;
		}
	}

	private final ViewPager viewPager;
	private final LinearLayout dots;
	private List<T> datas;
	private int[] indicatorIds;
	private long turningTime;
	private OnItemClickListener onItemClickListener;
	private final Runnable turning = new Runnable() {
		@Override
		public void run() {
			viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		dots = new LinearLayout(context);
		addView(viewPager);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator();
			}
		});
	}

	public ConvenientBanner setPages(final CBViewHolderCreator creator, final List<T> datas) {
		this.datas = datas;
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return datas.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				Holder<T> holder = (Holder<T>) creator.createHolder();
				View view = holder.createView(getContext());
				holder.UpdateUI(getContext(), position, datas.get(position));
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onItemClick(position);
						}
					}
				});
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		return this;
	}

	public ConvenientBanner setPageIndicator(int[] indicatorIds) {
		this.indicatorIds = indicatorIds;
		dots.removeAllViews();
		for (T ignored : datas) {
			dots.addView(new ImageView(getContext()));
		}
		showIndicator();
		return this;
	}

	private void showIndicator() {
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
		}
	}

	public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
		((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | align.gravity;
		dots.requestLayout();
		return this;
	}

	public ConvenientBanner startTurning(long turningTime) {
		stopTurning();
		this.turningTime = turningTime;
		postDelayed(turning, turningTime);
		return this;
	}

	public void stopTurning() {
		removeCallbacks(turning);
	}

	public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}
}
