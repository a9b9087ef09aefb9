/*
 * Pager listener for the course fragment that reacts only to page selection, passing the new index
 * to tagChangeBack; scroll callbacks are ignored. TabClickListener drives the pager in the other
 * direction.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.ydb.normal.fragment.CourseFragment;

public class CoursePageChangeListener implements ViewPager.OnPageChangeListener {
	final CourseFragment courseFragment;
	
	public CoursePageChangeListener(CourseFragment courseFragment) {
		this.courseFragment = courseFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		courseFragment.tagChangeBack(index);
	}
}
