/*
 * Tab click handler that parses the clicked view's tag as an integer page index and moves the
 * pager there without animation. A tag that is not a number throws NumberFormatException.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.normal.fragment.CourseFragment;

public class TabClickListener implements View.OnClickListener {
	final CourseFragment courseFragment;
	
	public TabClickListener(CourseFragment courseFragment) {
		this.courseFragment = courseFragment;
	}

	@Override
	public void onClick(View v) {
		int index = Integer.parseInt(v.getTag().toString());
		courseFragment.viewPager.setCurrentItem(index, false);
	}
};
