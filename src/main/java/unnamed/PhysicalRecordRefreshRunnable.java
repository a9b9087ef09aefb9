/*
 * Posted by PhysicalRecordLoadCallback to reveal a loaded record. It shows the list, scrolls to
 * the top, hides the tip text and shows the scroll view, reaching every view through the
 * callback's activity field.
 */
package unnamed;

import android.view.View;

class PhysicalRecordRefreshRunnable implements Runnable {
	final PhysicalRecordLoadCallback loader;

	PhysicalRecordRefreshRunnable(final PhysicalRecordLoadCallback physicalRecordLoadCallback) {
		loader = physicalRecordLoadCallback;
	}

	@Override
	public void run() {
		loader.activity.listView.setVisibility(View.VISIBLE); // visible listView:所有数据加载完毕后才显示
		loader.activity.scrollView.scrollTo(0, 0);
		loader.activity.tipText.setVisibility(View.GONE);
		loader.activity.scrollView.setVisibility(View.VISIBLE); // visible physicalRecord
	}
}
