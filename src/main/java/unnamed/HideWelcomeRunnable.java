/*
 * Runnable that hides both the welcome image and the welcome layout on the TabHostActivity.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.normal.activity.TabHostActivity;

public class HideWelcomeRunnable implements Runnable {
	final TabHostActivity activity;
	
	public HideWelcomeRunnable(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.welcomeImage.setVisibility(View.GONE);
		activity.welcomeLayout.setVisibility(View.GONE);
	}
}
