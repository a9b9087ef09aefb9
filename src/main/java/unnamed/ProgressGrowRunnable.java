/*
 * Animates a progress view widening from 0 by one step per frame until it passes the bar's full
 * width, then schedules the bar's after-grow task.
 */
package unnamed;

import android.plus.FZProgressBar;
import android.widget.LinearLayout;

public class ProgressGrowRunnable implements Runnable {

	private int width;
	final FZProgressBar bar;

	public ProgressGrowRunnable(FZProgressBar bar) {
		this.bar = bar;
		width = 0;
	}

	public void run() {
		width = width + FZProgressBar.getStepWidth(bar);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
				FZProgressBar.getProgressHeight(bar));
		FZProgressBar.getProgressView(bar).setLayoutParams(lp);
		// Example: with a step of 10 and a full width of 100, the widths 10 to 100 keep reposting.
		// The frame at 110 fails the test and ends the growth, so that last frame applies 110.
		if (width < FZProgressBar.getProgressWidth(bar) + 1)
			FZProgressBar.getAnimHandler(bar).postDelayed(this,
					FZProgressBar.getAnimDelay(bar));
		else {
			FZProgressBar.getAnimHandler(bar).removeCallbacks(this);
			FZProgressBar.getAnimHandler(bar).postDelayed(
					FZProgressBar.getAfterGrowTask(bar),
					FZProgressBar.getAnimDelay(bar));
		}
	}
}
