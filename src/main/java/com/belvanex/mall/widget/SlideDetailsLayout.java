/*
 * Frame layout that expects two children: an upper page at index 0 and a details page at index 1,
 * whose visibility is the open state. It inspects each touch as it is dispatched and, on a long
 * enough vertical drag, toggles that child and tells the listener.
 */
package com.belvanex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import lombok.Setter;

//上页到底后上拉打开下页，下页在顶部时下拉关闭
public class SlideDetailsLayout extends FrameLayout {
	public enum Status { OPEN, CLOSE }

	public interface OnSlideDetailsListener {
		void onStatucChanged(Status status);
	}

	@Setter
	private OnSlideDetailsListener onSlideDetailsListener;
	private float downY;

	public SlideDetailsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Computed before downY is updated, and not used on ACTION_DOWN.
		float dy = ev.getY() - downY;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(dy) > getHeight() / 5) {
			boolean open = getChildAt(1).getVisibility() != VISIBLE;
			// Opening needs an upward drag (dy < 0) while child 0 cannot scroll further down;
			// closing needs a downward drag.
			if (open == dy < 0 && !(open && getChildAt(0).canScrollVertically(1))) {
				getChildAt(1).setVisibility(open ? VISIBLE : GONE);
				// The listener must be set before the first drag that qualifies.
				onSlideDetailsListener.onStatucChanged(open ? Status.OPEN : Status.CLOSE);
			}
		}
		// Every event still reaches the children, whether or not the state changed.
		return super.dispatchTouchEvent(ev);
	}
}
