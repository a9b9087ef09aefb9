/*
 * Draws a score ring: a full track circle, then an arc for the current value starting at the top
 * and running clockwise. update either stores the value at once or runs a ValueAnimator that
 * writes each frame's value into the same field, so onDraw is the only place the arc is worked
 * out.
 */
package com.qh.ydb.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 体测得分圆环：灰色底环上画出 0-100 分对应的蓝色弧
 */
public class CircleBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	/** 当前显示的分数 */
	private int value;

	public CircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	/** 更新分数；animate 为 true 时在 duration 毫秒内从 0 转到 value */
	public void update(int value, int duration, boolean animate) {
		if (!animate) {
			this.value = value;
			invalidate();
			return;
		}
		// The animation always starts from 0, not from the value currently shown.
		ValueAnimator animator = ValueAnimator.ofInt(0, value);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				CircleBar.this.value = (Integer) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a twelfth of the shorter side, and the oval is inset by half of it because
		// a stroke is centred on its path; a 120 px view gives stroke 10 and oval (5, 5, 115,
		// 115).
		float stroke = Math.min(getWidth(), getHeight()) / 12f;
		float half = stroke / 2;
		paint.setStrokeWidth(stroke);
		oval.set(half, half, getWidth() - half, getHeight() - half);
		paint.setColor(Color.parseColor("#e0e0e0"));
		canvas.drawArc(oval, 0, 360, false, paint);
		// The value is clamped to 0..100 before the sweep, so 75 sweeps 270 degrees and 150 draws
		// a full ring.
		paint.setColor(Color.parseColor("#0084FF"));
		// 从正上方顺时针画
		canvas.drawArc(oval, -90, 360f * Math.max(0, Math.min(value, 100)) / 100, false, paint);
	}
}
