package unnamed;

import android.plus.FZProgressBar;
import android.widget.LinearLayout;

/**
 * Grows the bar view's width by one step per tick on the bar's handler, then hands off to the
 * after-grow task once the width passes the maximum.
 */
public class ProgressGrowRunnable implements Runnable {

	private int width;
	final FZProgressBar bar;

	public ProgressGrowRunnable(FZProgressBar bar0) {
		bar = bar0;
		width = 0;
	}

	public void run() {
		width = width + FZProgressBar.getStep(bar);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
				FZProgressBar.getBarHeight(bar));
		FZProgressBar.getBarView(bar).setLayoutParams(lp);
		// Keeps growing while width is at most the maximum; the last frame can overshoot by up to
		// one step.
		if (width < FZProgressBar.getMaxWidth(bar) + 1)
			FZProgressBar.getHandler(bar).postDelayed(this,
					FZProgressBar.getDelay(bar));
		else {
			// Drops any extra queued copy of this runnable so growth stops before the follow-up
			// task runs.
			FZProgressBar.getHandler(bar).removeCallbacks(this);
			FZProgressBar.getHandler(bar).postDelayed(
					FZProgressBar.getAfterGrowTask(bar),
					FZProgressBar.getDelay(bar));
		}
	}
}
