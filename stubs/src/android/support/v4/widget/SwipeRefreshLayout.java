// Stand-in for the support library's SwipeRefreshLayout (absent from support-v4 r7): wraps one
// child; a downward pull past a threshold while the child is at its top calls onRefresh().
// No spinner is drawn.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {
	public static final int LARGE = 0;
	private OnRefreshListener listener;
	private boolean refreshing;
	private final int touchSlop;
	private final float pullDistance;
	private float downY;
	private boolean dragging;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 下拉超过 64dp 才刷新
		pullDistance = 64 * getResources().getDisplayMetrics().density;
	}

	/**
	 * Ignores its colors; the support library tints its progress spinner with them.
	 */
	public void setColorScheme(int color1, int color2, int color3, int color4) {
	}

	/**
	 * Ignored here; the support library resizes its spinner.
	 */
	public void setSize(int size) {
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores the flag, which blocks further pulls until it is cleared; the support library
	 * also shows or hides its spinner.
	 */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	private boolean canPull() {
		return isEnabled() && !refreshing && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
	}

	// 记下按下位置；移动超过 touchSlop 即在下拉
	private boolean track(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			dragging |= ev.getY() - downY > touchSlop;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
		}
		return dragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return canPull() && track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canPull()) {
			return false;
		}
		boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP && dragging && ev.getY() - downY > pullDistance;
		track(ev);
		if (pulled) {
			refreshing = true;
			if (listener != null) {
				listener.onRefresh();
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() > 0) {
			getChildAt(0).measure(
					MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
		}
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
