/*
 * Animation listener that hides both the area panel and the filter panel on the fragment when the
 * animation ends, whichever of them was shown.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.qh.ydb.normal.fragment.Home2Fragment;

/**
 * 地区或筛选面板收起动画结束后隐藏面板；value为"1"时从第一页重新加载
 */
public class HomeGoneAnimationListener implements Animation.AnimationListener {
	final Home2Fragment fragment;
	final String value;

	public HomeGoneAnimationListener(Home2Fragment fragment, String value) {
		this.fragment = fragment;
		this.value = value;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.layout_area.setVisibility(View.GONE);
		fragment.layout_choose.setVisibility(View.GONE);
		if ("1".equals(value)) {
			// The page is reset before loadData, so a "1" reload requests page one.
			fragment.adapter.setPage(1);
			fragment.loadData();
		}
	}
}
