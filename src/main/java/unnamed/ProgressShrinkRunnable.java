package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.plus.FZProgressBar;
import android.widget.LinearLayout;

/**
 * Shrinks the bar from the left, one step per tick, then resets its gradient and runs the
 * after-shrink task.
 */
public class ProgressShrinkRunnable implements Runnable {
	
	private int left_wh, leftMargin;
	final FZProgressBar bar;

	public ProgressShrinkRunnable(FZProgressBar bar0) {
		bar = bar0;
		left_wh = FZProgressBar.getMaxWidth(bar);
		leftMargin = 0;
	}

	public void run() {
		left_wh = left_wh - FZProgressBar.getStep(bar);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(left_wh, FZProgressBar.getBarHeight(bar));
		// The margin grows as the width shrinks so the right edge stays put, as with max 100 and
		// step 10: 90 wide at margin 10.
		leftMargin = leftMargin + FZProgressBar.getStep(bar);
		lp.leftMargin = leftMargin;
		FZProgressBar.getBarView(bar).setLayoutParams(lp);
		// Continues until the width is negative, so the last layout may use a negative width.
		if (left_wh > -1)
			FZProgressBar.getHandler(bar).postDelayed(this, FZProgressBar.getDelay(bar));
		else {
			FZProgressBar.getHandler(bar).removeCallbacks(this);
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, FZProgressBar.getColors(bar));
			gd.setCornerRadius(FZProgressBar.getCornerRadius(bar));
			FZProgressBar.getBarView(bar).setBackgroundDrawable(gd);
			// Waits ten times the normal delay before the follow-up task.
			FZProgressBar.getHandler(bar).postDelayed(FZProgressBar.getAfterShrinkTask(bar), FZProgressBar.getDelay(bar) * 10);
		}
	}
}
