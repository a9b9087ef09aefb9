/*
 * An ImageView that keeps its measured width, derives the height from the drawable's aspect ratio,
 * and draws the drawable scaled by the same width ratio.
 */
package android.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ReHeightImageView extends ImageView {

	public ReHeightImageView(Context context) {
		super(context);
	}

	public ReHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getDrawable() != null) {
			int width = getDrawable().getIntrinsicWidth();
			int height = getDrawable().getIntrinsicHeight();
			int MeasureWidth = getMeasuredWidth();
			// Example: a measured width of 360 with a 200 by 100 drawable gives 360 / 200 × 100 =
			// 180 pixels high.
			setMeasuredDimension(MeasureWidth, (int) (((float) MeasureWidth / width) * height));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getDrawable() == null)
			super.onDraw(canvas);
		else {
			Drawable mDrawable = getDrawable();
			int MeasuredWidth = getMeasuredWidth();
			int width = mDrawable.getIntrinsicWidth();
			float scale = ((float) MeasuredWidth) / width;
			canvas.save();
			// Scaling the canvas by the width ratio makes the drawable fill the measured width;
			// save and restore keep the scale from reaching later drawing.
			canvas.scale(scale, scale);
			mDrawable.draw(canvas);
			canvas.restore();
		}
	}
}
