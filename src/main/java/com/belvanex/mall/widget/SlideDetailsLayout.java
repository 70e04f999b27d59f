package com.belvanex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

//上页到底后上拉打开下页，下页在顶部时下拉关闭
public class SlideDetailsLayout extends FrameLayout {
	public enum Status { OPEN, CLOSE }

	public interface OnSlideDetailsListener {
		void onStatucChanged(Status status);
	}

	private OnSlideDetailsListener listener;
	private Status status = Status.CLOSE;
	private float downY;

	public SlideDetailsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(dy) > getHeight() / 5) {
			boolean open = status == Status.CLOSE;
			if (open == dy < 0 && !getChildAt(open ? 0 : 1).canScrollVertically(open ? 1 : -1)) {
				status = open ? Status.OPEN : Status.CLOSE;
				getChildAt(1).setVisibility(open ? VISIBLE : GONE);
				listener.onStatucChanged(status);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
