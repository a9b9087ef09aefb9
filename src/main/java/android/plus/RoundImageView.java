/*
 * Draws its drawable as a centered circle. Each onDraw renders the drawable center-cropped into a
 * square bitmap whose side is the view's smaller dimension. It then fills a circle with that
 * bitmap through a shader and, if a border width is set, strokes a ring over the edge. The border
 * setters only store the value and request a redraw.
 */
package android.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像，可带边框
 */
public class RoundImageView extends ImageView {
	private int borderColor = Color.WHITE;
	private int borderWidth = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBorderColor(int color) {
		borderColor = color;
		invalidate();
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int d = Math.min(getWidth(), getHeight());
		if (drawable == null || d <= 0) {
			return;
		}
		// 图片居中裁剪成正方形
		Bitmap bitmap = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
		// The original bounds are saved and restored afterward, so drawing here does not leave the
		// drawable's bounds changed.
		Rect old = drawable.copyBounds();
		int iw = drawable.getIntrinsicWidth(), ih = drawable.getIntrinsicHeight();
		if (iw > 0 && ih > 0) {
			// The larger ratio makes the image cover the square: a 200x100 image with d = 100
			// gives scale max(0.5, 1) = 1 and bounds (-50, 0, 150, 100), so the sides are cut off.
			float scale = Math.max((float) d / iw, (float) d / ih);
			int w = (int) (iw * scale), h = (int) (ih * scale);
			drawable.setBounds((d - w) / 2, (d - h) / 2, (d + w) / 2, (d + h) / 2);
		} else {
			// Drawables without an intrinsic size, which report -1, are stretched to fill the
			// square.
			drawable.setBounds(0, 0, d, d);
		}
		drawable.draw(new Canvas(bitmap));
		drawable.setBounds(old);

		float r = d / 2f;
		canvas.save();
		canvas.translate((getWidth() - d) / 2f, (getHeight() - d) / 2f);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The fill radius is reduced by borderWidth; the stroke is centered at r - borderWidth /
		// 2, so its width covers exactly the ring from r - borderWidth out to r.
		canvas.drawCircle(r, r, r - borderWidth, paint);
		if (borderWidth > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint);
		}
		canvas.restore();
	}
}
