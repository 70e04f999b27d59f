package com.belvanex.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

//上下两页：上页拉到底后继续上拉打开下页，下页在顶部下拉关闭
public class SlideDetailsLayout extends LinearLayout {
	public enum Status { OPEN, CLOSE }

	public interface OnSlideDetailsListener {
		void onStatucChanged(Status status);
	}

	private OnSlideDetailsListener listener;
	private Status status = Status.CLOSE;
	private float downY;

	public SlideDetailsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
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
		scrollTo(0, status == Status.OPEN ? getHeight() : 0);
		if (listener != null) {
			listener.onStatucChanged(status);
		}
	}
}
