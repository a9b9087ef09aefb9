package unnamed;

import android.view.View;

import com.qh.ydb.normal.activity.TabHostActivity;

public class HideViewsTask implements Runnable {
	final TabHostActivity activity;
	
	public HideViewsTask(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.welcomeImage.setVisibility(View.GONE);
		activity.welcomeLayout.setVisibility(View.GONE);
	}
}
