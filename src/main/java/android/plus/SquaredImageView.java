/*
 * An ImageView that measures normally, then sets its height to the measured width so it always
 * lays out as a square, e.g. 240 wide gives 240 high.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

final class SquaredImageView extends ImageView {

	public SquaredImageView(Context context) {
		super(context);
	}

	public SquaredImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 强制view宽高相等
		int width = getMeasuredWidth();
		setMeasuredDimension(width, width);
	}

}
