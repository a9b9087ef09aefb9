/*
 * Animates the progress view collapsing toward the right. Each frame narrows it by one step and
 * moves its left margin by the same step. Once the width is negative, it repaints the view with
 * the bar's gradient and schedules the after-shrink task.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.plus.FZProgressBar;
import android.widget.LinearLayout;

public class ProgressShrinkRunnable implements Runnable {
	
	private int width, leftMargin;
	final FZProgressBar bar;

	public ProgressShrinkRunnable(FZProgressBar bar) {
		this.bar = bar;
		width = FZProgressBar.getProgressWidth(bar);
		leftMargin = 0;
	}

	public void run() {
		width = width - FZProgressBar.getStepWidth(bar);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, FZProgressBar.getProgressHeight(bar));
		leftMargin = leftMargin + FZProgressBar.getStepWidth(bar);
		lp.leftMargin = leftMargin;
		FZProgressBar.getProgressView(bar).setLayoutParams(lp);
		// Example: with a full width of 100 and a step of 10, the widths 90 to 0 repost, and the
		// frame at -10 ends the animation. The after-shrink task then waits ten frame delays.
		if (width > -1)
			FZProgressBar.getAnimHandler(bar).postDelayed(this, FZProgressBar.getAnimDelay(bar));
		else {
			FZProgressBar.getAnimHandler(bar).removeCallbacks(this);
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, FZProgressBar.getColors(bar));
			gd.setCornerRadius(FZProgressBar.getCornerRadius(bar));
			FZProgressBar.getProgressView(bar).setBackgroundDrawable(gd);
			FZProgressBar.getAnimHandler(bar).postDelayed(FZProgressBar.getAfterShrinkTask(bar), FZProgressBar.getAnimDelay(bar) * 10);
		}
	}
}
