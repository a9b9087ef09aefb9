/*
 * One-time layout listener that scrolls the day row so the day at index sits at the left edge. It
 * waits for layout so the cell widths are known.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.SelectCourseActivity;

public class ScrollToDayListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SelectCourseActivity activity;
	
	private final int index;
	
	public ScrollToDayListener(SelectCourseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Removing itself first makes it run once. Before layout every getWidth() is 0, which is
		// why the scroll is done here. It requires dayTextViews to be non-empty.
		activity.dayTextViews.get(0).getViewTreeObserver().removeGlobalOnLayoutListener(this);
		int offset = 0;
		
		// The offset is the sum of the widths of the cells before index. For example, widths 120,
		// 120, 130 with index 2 give 240.
		for (int j = 0; j < index; j++) {
			offset = offset + activity.dayTextViews.get(j).getWidth();
		}
		
		((HorizontalScrollView)activity.findViewById(R.id.horizontalScrollView)).scrollTo(offset, 0);
	}
}
