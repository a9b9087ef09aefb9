/*
 * A ScrollView that reports each change of scroll position to one optional listener, passing
 * itself along with the new and previous x and y offsets.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义View，继承ScrollView。 重写onScrollChanged方法（获取滚动时的坐标）
 * 
 */
public class MyScrollView extends ScrollView {
	// 接口类
	private ScrollViewListener scrollViewListener = null;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	/**
	 * 重写onScrollChanged方法， 获取滚动的坐标 x,y 分别表示横向和竖向滚动的坐标。 oldx,oldy
	 * 上次横向和竖向坐标，初始均为0
	 * */
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// The parent runs first so the view's own scroll state is updated before the listener sees
		// it; with no listener set, changes go unreported.
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}

	/**
	 * 滚动的回调接口
	 * 
	 */
	public interface ScrollViewListener {
		void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
	}
}
