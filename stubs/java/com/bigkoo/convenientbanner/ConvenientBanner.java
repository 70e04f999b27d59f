// Stand-in for the ConvenientBanner library (not served): a page per item made by the holder, shown one at a time
// under indicator dots, turning to the next page every given time until stopped, and a tap listener.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import com.bigkoo.convenientbanner.holder.*;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

import lombok.Setter;

public class ConvenientBanner<T> extends FrameLayout {
	public enum PageIndicatorAlign { CENTER_HORIZONTAL }

	private final LinearLayout dots = new LinearLayout(getContext());
	private int[] indicatorIds;
	private int current;
	private long turningTime;
	@Setter
	private OnItemClickListener onItemClickListener;
	private final Runnable turning = new Runnable() {
		@Override
		public void run() {
			showPage((current + 1) % dots.getChildCount());
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(dots);
	}

	public void setPages(CBViewHolderCreator creator, List<T> datas) {
		for (int i = 0; i < datas.size(); i++) {
			Holder<T> holder = (Holder<T>) creator.createHolder();
			View page = holder.createView(getContext());
			holder.UpdateUI(getContext(), i, datas.get(i));
			final int position = i;
			page.setOnClickListener(v -> onItemClickListener.onItemClick(position));
			addView(page, i);
			dots.addView(new ImageView(getContext()));
		}
	}

	public void setPageIndicator(int[] indicatorIds) {
		this.indicatorIds = indicatorIds;
		showPage(current);
	}

	private void showPage(int page) {
		current = page;
		for (int i = 0; i < dots.getChildCount(); i++) {
			getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
			((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == page ? 1 : 0]);
		}
	}

	public void setPageIndicatorAlign(PageIndicatorAlign align) {
		// The align argument is ignored in this stub, so the dots always sit bottom-centre; the
		// library instead places the indicator according to the alignment it is given.
		dots.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	public void startTurning(long turningTime) {
		this.turningTime = turningTime;
		postDelayed(turning, turningTime);
	}

	public void stopTurning() {
		removeCallbacks(turning);
	}
}
