// Stand-in for the ConvenientBanner library (not served): a page per item made by the holder, indicator dots,
// turning to the next page every given time until stopped, and a tap listener.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.*;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import com.bigkoo.convenientbanner.holder.*;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
	public enum PageIndicatorAlign { CENTER_HORIZONTAL }

	private final ViewPager viewPager = new ViewPager(getContext());
	private final LinearLayout dots = new LinearLayout(getContext());
	private int[] indicatorIds;
	private long turningTime;
	private OnItemClickListener onItemClickListener;
	private final Runnable turning = new Runnable() {
		@Override
		public void run() {
			viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % dots.getChildCount());
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(viewPager);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setPageIndicator(indicatorIds);
			}
		});
	}

	public void setPages(final CBViewHolderCreator creator, final List<T> datas) {
		for (T ignored : datas) {
			dots.addView(new ImageView(getContext()));
		}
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
			public Object instantiateItem(ViewGroup container, int position) {
				Holder<T> holder = (Holder<T>) creator.createHolder();
				View view = holder.createView(getContext());
				holder.UpdateUI(getContext(), position, datas.get(position));
				view.setOnClickListener(v -> onItemClickListener.onItemClick(position));
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	public void setPageIndicator(int[] indicatorIds) {
		this.indicatorIds = indicatorIds;
		for (int i = 0; i < dots.getChildCount(); i++) {
			((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
		}
	}

	public void setPageIndicatorAlign(PageIndicatorAlign align) {
		((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	}

	public void startTurning(long turningTime) {
		this.turningTime = turningTime;
		postDelayed(turning, turningTime);
	}

	public void stopTurning() {
		removeCallbacks(turning);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
