/*
 * Makes the touched view follow vertical drags. On release or cancel it snaps the view back, and
 * if the drag went past a quarter of its height it plays a 300 ms fade whose AnimationListener
 * receives this listener.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import unnamed.FreeCardFadeOutAnimationListener;

/**
 * 免费体验卡片：上下拖动卡片，拖过卡片高度的四分之一松手即关闭整个浮层，否则回位
 */
public class DragDismissTouchListener implements View.OnTouchListener {
	/** 浮层背景，关闭时淡出并隐藏 */
	public View view;
	public Context context;
	private float downY;

	public DragDismissTouchListener(Context context, View view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates are used because the view itself moves; a view-relative Y
			// would shift with every translation.
			v.setTranslationY(event.getRawY() - downY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Integer division applies, so a 101 px card needs a drag of more than 25 px. The
			// translation is reset before the fade, so the fade plays at the original position.
			boolean dismiss = Math.abs(event.getRawY() - downY) > v.getHeight() / 4;
			v.setTranslationY(0);
			if (dismiss) {
				Animation animation = new AlphaAnimation(1f, 0f);
				animation.setDuration(300);
				animation.setAnimationListener(new FreeCardFadeOutAnimationListener(this));
				v.startAnimation(animation);
			}
			break;
		}
		// 不消费，卡片内的点击照常
		return false;
	}
}
