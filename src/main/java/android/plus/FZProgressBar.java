/*
 * Hosts one inner bar view inside a LinearLayout and animates it with runnables posted on a
 * main-looper Handler. animation_start cancels anything still queued, reads the drawable area from
 * the current layout and styles the bar with a left-to-right gradient. It then builds three
 * follow-up tasks and posts the first grow step. The static getters expose the bar's size, step,
 * delay, view, handler, colors, radius and tasks to those runnable classes, so all of these fields
 * are set in animation_start before that first post can run.
 */
package android.plus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ProgressRegrowRunnable;
import unnamed.ProgressFinalShrinkRunnable;
import unnamed.ProgressGrowRunnable;
import unnamed.ProgressShrinkRunnable;

/**
 * 动画进度条：从左长出，向右缩回，再从右长出，最后缩回后按模式重来或隐藏
 */
public class FZProgressBar extends LinearLayout {

	public enum Mode {
		ONESHOT, INDETERMINATE
	}

	private View progressView;// 内部的条
	/**
	 * Bound to the main looper, so every posted step runs on the UI thread and may touch the view;
	 * clearing its queue is how a running animation is cancelled.
	 */
	private final Handler animHandler = new Handler(Looper.getMainLooper());
	private int progressWidth;
	private int progressHeight;
	private int stepWidth = 10;// 每次变化的像素
	private int animDelay = 10;// 每次变化的间隔(ms)
	private int[] colors = { 0xff33b5e5, 0xff0099cc };
	private float cornerRadius = 5;
	private Runnable afterGrowTask;
	private Runnable afterShrinkTask;
	private Runnable afterRegrowTask;

	public FZProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressView = new View(context);
		// Added with zero width and height, so nothing is visible until its layout params are
		// changed.
		addView(progressView, new LinearLayout.LayoutParams(0, 0));
	}

	/**
	 * 开始动画，尺寸取自当前布局
	 */
	public void animation_start(Mode mode) {
		// Dropping every pending callback first means a second call restarts the chain instead of
		// running two chains side by side.
		animHandler.removeCallbacksAndMessages(null);
		// Valid only after layout; before the first layout pass getWidth() is 0, so progressWidth
		// becomes zero or negative by the horizontal padding.
		progressWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		// Falls back to 4 dp when the view has no height yet; at density 2.0, dip2px gives (int)(4
		// * 2.0 + 0.5) = 8 px.
		progressHeight = getHeight() > 0 ? getHeight() - getPaddingTop() - getPaddingBottom() : SM.dip2px(getContext(), 4);
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
		gd.setCornerRadius(cornerRadius);
		progressView.setBackgroundDrawable(gd);
		progressView.setVisibility(View.VISIBLE);
		// Rebuilt on every start, so the final task always carries the mode of the latest call.
		afterGrowTask = new ProgressShrinkRunnable(this);
		afterShrinkTask = new ProgressRegrowRunnable(this);
		afterRegrowTask = new ProgressFinalShrinkRunnable(this, mode);
		animHandler.post(new ProgressGrowRunnable(this));
	}

	// 供各段动画访问
	public static int getProgressWidth(FZProgressBar bar) {
		return bar.progressWidth;
	}

	public static int getStepWidth(FZProgressBar bar) {
		return bar.stepWidth;
	}

	public static int getProgressHeight(FZProgressBar bar) {
		return bar.progressHeight;
	}

	public static View getProgressView(FZProgressBar bar) {
		return bar.progressView;
	}

	public static Handler getAnimHandler(FZProgressBar bar) {
		return bar.animHandler;
	}

	public static int getAnimDelay(FZProgressBar bar) {
		return bar.animDelay;
	}

	public static Runnable getAfterGrowTask(FZProgressBar bar) {
		return bar.afterGrowTask;
	}

	public static Runnable getAfterShrinkTask(FZProgressBar bar) {
		return bar.afterShrinkTask;
	}

	public static Runnable getAfterRegrowTask(FZProgressBar bar) {
		return bar.afterRegrowTask;
	}

	public static int[] getColors(FZProgressBar bar) {
		return bar.colors;
	}

	public static float getCornerRadius(FZProgressBar bar) {
		return bar.cornerRadius;
	}
}
