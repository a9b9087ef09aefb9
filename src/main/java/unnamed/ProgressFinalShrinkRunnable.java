/*
 * Animates a FZProgressBar's progress view shrinking away. Each run cuts one step width and
 * reposts itself on the bar's animation handler. When the width goes below zero, INDETERMINATE
 * mode restarts the bar's animation and ONESHOT mode hides the progress view.
 */
package unnamed;

import android.plus.FZProgressBar;
import android.view.View;
import android.widget.LinearLayout;

public class ProgressFinalShrinkRunnable implements Runnable {

    final FZProgressBar progressBar;

    private final FZProgressBar.Mode mode;
    /**
     * Current width in pixels; it starts at the full progress width captured when the runnable is
     * built.
     */
    private int remaining;

    public ProgressFinalShrinkRunnable(FZProgressBar progressBar, FZProgressBar.Mode mode) {
        this.progressBar = progressBar;
        this.mode = mode;
        remaining = FZProgressBar.getProgressWidth(progressBar);
    }

    @Override
    public void run() {
        // 每次缩短一步，宽度小于0后停止
        remaining -= FZProgressBar.getStepWidth(progressBar);

        // Height stays fixed and only the width changes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(remaining, FZProgressBar.getProgressHeight(progressBar));
        FZProgressBar.getProgressView(progressBar).setLayoutParams(layoutParams);

        // For example, width 100 with step 30 gives 70, 40, 10 and then -20, which ends the loop
        // after four runs; a width of exactly 0 still reposts once more.
        if (remaining > -1) {
            FZProgressBar.getAnimHandler(progressBar).postDelayed(this, FZProgressBar.getAnimDelay(progressBar));
        } else {
            // Removing callbacks drops any queued copy of this runnable before the mode-specific
            // ending runs.
            FZProgressBar.getAnimHandler(progressBar).removeCallbacks(this);
            switch (mode) {
                case INDETERMINATE:
                    progressBar.animation_start(mode);
                    break;
                case ONESHOT:
                    FZProgressBar.getProgressView(progressBar).setVisibility(View.INVISIBLE);
                    break;
            }
        }

    }
}
