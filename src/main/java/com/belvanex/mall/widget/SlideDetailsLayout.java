package com.belvanex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

//上页拉到底后再上拉，打开盖在上面的详情页；详情页在顶部时下拉关闭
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
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			if (status == Status.CLOSE && dy < -getHeight() / 5 && !getChildAt(0).canScrollVertically(1)) {
				setStatus(Status.OPEN);
			} else if (status == Status.OPEN && dy > getHeight() / 5 && !getChildAt(1).canScrollVertically(-1)) {
				setStatus(Status.CLOSE);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void setStatus(Status status) {
		this.status = status;
		getChildAt(1).setVisibility(status == Status.OPEN ? VISIBLE : GONE);
		listener.onStatucChanged(status);
	}
}
