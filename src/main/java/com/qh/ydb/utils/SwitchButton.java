/*
 * Draws a toggle as a rounded track with a white knob, and position, from 0 to 100, drives both.
 * setChecked sets a target and has StepAnimator run from the current position. The listener
 * callbacks then move position toward the target and redraw until hasNext reports that the two
 * match.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import unnamed.StepAnimator;

/**
 * 开关按钮：点击切换，圆形滑块由 StepAnimator 逐帧滑到新位置
 */
public class SwitchButton extends CompoundButton implements StepAnimator.AnimateListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final StepAnimator animator = StepAnimator.create().setListener(this);
	/** 滑块位置 0（关）到 100（开）；不设初值，父类构造时 setChecked 写入的值要保留 */
	private int position;
	private int target;

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setChecked(boolean checked) {
		// changed is read before super.setChecked updates the state; setting the same value leaves
		// target and any running animation untouched.
		boolean changed = isChecked() != checked;
		super.setChecked(checked);
		if (!changed) {
			return;
		}
		target = checked ? 100 : 0;
		if (animator == null) {
			// 父类构造中调用，直接到位
			position = target;
			return;
		}
		animator.start(position, target);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The wrap-content size defaults to 50 by 30 dp.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		rect.set(0, 0, w, h);
		// The track colour flips once the knob passes the midpoint.
		paint.setColor(Color.parseColor(position > 50 ? "#0084FF" : "#d4d4d6"));
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		// The knob centre moves from h/2 to w - h/2; with w 100 and h 60, position 50 puts it at x
		// 50.
		canvas.drawCircle(h / 2 + (w - h) * position / 100f, h / 2, h / 2 - 2, paint);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStep(int value) {
		// Each step is clamped at target so it never overshoots: position 90, target 100 and step
		// 25 give 100.
		position = value > 0 ? Math.min(position + value, target) : Math.max(position + value, target);
		invalidate();
	}

	@Override
	public boolean hasNext() {
		return position != target;
	}

	@Override
	public void onFinish() {
		invalidate();
	}
}
