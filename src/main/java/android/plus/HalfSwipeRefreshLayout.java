/*
 * Extends the support-library pull-to-refresh layout so that it reports long vertical swipes and
 * stays out of horizontal drags. The constructor sets the refresh colors, the indicator size and a
 * distance threshold. onInterceptTouchEvent records the down point, checks later moves and the
 * release against it, and then hands the event to the parent's logic.
 */
package android.plus;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HalfSwipeRefreshLayout extends SwipeRefreshLayout {
	private float downX;
	private float downY;
	private int touchSlop;
	boolean swipeUp = true;
	/**
	 * A quarter of the screen width, used as the minimum vertical travel. For example, a screen
	 * 1080 pixels wide gives 270.
	 */
	int halfThreshold = 0;
	SlidVerticalListener listener;

	public HalfSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		setSize(SwipeRefreshLayout.LARGE);

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		halfThreshold = metrics.widthPixels / 4;
	}

	public SlidVerticalListener getSlidVerticalListener() {
		return listener;
	}

	public void setSlidVerticalListener(SlidVerticalListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down point is the reference for both the horizontal slop check and the vertical
			// swipe distance.
			downX = MotionEvent.obtain(ev).getX();
			downY = MotionEvent.obtain(ev).getY();
			break;
		case MotionEvent.ACTION_UP:
			float y = ev.getY();
			// The listener fires only when the travel exceeds the threshold. swipeUp is true when
			// the release point is above the down point.
			if (Math.abs(y - downY) > halfThreshold) {
				if (ev.getY() < downY)
					swipeUp = true;
				else
					swipeUp = false;
				
				if(listener!=null)
					listener.callback(swipeUp);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			// Horizontal movement beyond the touch slop is left to the children
			if (Math.abs(x - downX) > touchSlop) {
				// Returning here skips super, so this move never reaches the refresh gesture
				// tracking.
				return intercept;
			}
			break;
		default:
			break;
		}

		intercept = super.onInterceptTouchEvent(ev);
		return intercept;
	}

	public interface SlidVerticalListener {
		public void callback(boolean isUp);
	}
}
