/*
 * A LinearLayout that claims every touch gesture at its first event, so its children never receive
 * touches.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLayout extends LinearLayout {

	public InterceptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}
}
