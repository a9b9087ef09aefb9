/*
 * Animates the progress view growing from zero width, one step per run posted on the bar's
 * handler. Each run widens the view by the step width and pulls its left margin back by the same
 * amount. The view therefore grows leftward while its right side holds its place. Once the width
 * is no longer below the full width plus one, the runnable stops reposting itself and schedules
 * the bar's after-regrow task.
 */
package unnamed;

import android.plus.FZProgressBar;
import android.widget.LinearLayout;

/**
 * 进度条的变化Runnable
 */
public class ProgressRegrowRunnable implements Runnable{
	final FZProgressBar bar ;
	
	/**
	 * Width and margin persist across runs, so one instance drives exactly one growth pass; a
	 * fresh instance starts again from zero.
	 */
	private int currentWidth ;
	private int leftMargin ;
	public ProgressRegrowRunnable(FZProgressBar bar) {
		this.bar = bar ;
		this.currentWidth = 0 ;
		this.leftMargin = FZProgressBar.getProgressWidth(bar)-1 ;
	}

	@Override
	public void run() {
		currentWidth+= FZProgressBar.getStepWidth(bar) ;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(currentWidth, FZProgressBar.getProgressHeight(bar));
		leftMargin-= FZProgressBar.getStepWidth(bar) ;
		lp.leftMargin = leftMargin ;
		FZProgressBar.getProgressView(bar).setLayoutParams(lp);
		// 未达到最大宽度时继续增长，否则切换到下一段动画
		if (currentWidth < (FZProgressBar.getProgressWidth(bar) + 1)) {
			FZProgressBar.getAnimHandler(bar).postDelayed(this,
					FZProgressBar.getAnimDelay(bar));
		} else {
			FZProgressBar.getAnimHandler(bar).removeCallbacks(this);
			FZProgressBar.getAnimHandler(bar).postDelayed(FZProgressBar.getAfterRegrowTask(bar),
					FZProgressBar.getAnimDelay(bar));
		}
	}
}
