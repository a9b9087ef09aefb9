/*
 * Animation listener that sets the fragment's area layout to GONE when the hide animation ends,
 * and calls loadHomeData only when value equals "1".
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.qh.ydb.normal.fragment.CourseFragment;

/**
 * 地区面板收起动画结束后隐藏面板；value为"1"（选了城市）时重新加载课程类型
 */
public class AreaHideAnimationListener implements Animation.AnimationListener {
	final CourseFragment fragment;
	final String value;

	public AreaHideAnimationListener(CourseFragment fragment, String value) {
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
		fragment.layoutArea.setVisibility(View.GONE);
		// equals is called on the literal, so a null value simply skips the reload.
		if ("1".equals(value)) {
			fragment.loadHomeData();
		}
	}
}
