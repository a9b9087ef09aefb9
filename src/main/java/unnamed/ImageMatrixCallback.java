/*
 * Sets a Matrix on the target ImageView after AndroidQuery's base callback has run, so the loaded
 * bitmap is scaled until its width equals screenWidth. The mode given to the constructor picks an
 * extra shift: 2 moves the image left and 3 moves it up, each by half of screenWidth; any other
 * value only scales.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.plus.SM;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

/**
 * 图片矩阵回调类
 */
public class ImageMatrixCallback extends	BitmapAjaxCallback {
	private final Context context;
	private final int mode;

	public ImageMatrixCallback(Context context, int mode) {
		super();
		this.context = context;
		this.mode = mode;
	}

	@Override
	protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
		super.callback(url, iv, bm, status);
		if (bm == null) return; // 图片加载失败

		// The context must be an Activity, or this cast throws ClassCastException.
		int screenWidth = SM.getScreenWidth((Activity) context);
		// Example: a screenWidth of 1080 and a bitmap 540 pixels wide give a scale of 2.0. Both
		// axes use the same factor, so the aspect ratio is kept.
		float scale = screenWidth / (float) bm.getWidth(); // 放大系数
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		switch (mode) {
		case 2:
			// The shift is applied after the scale, so it is in screen pixels: 1080 gives -540.
			// Integer division truncates an odd width, so 1081 also gives -540.
			matrix.postTranslate(-screenWidth / 2, 0); // 平移 x:(-width/2)
			break;
		case 3:
			matrix.postTranslate(0, -screenWidth / 2); // 平移 y:(-width/2)
			break;
		default: // 不进行平移
			break;
		}
		iv.setImageMatrix(matrix);
	}
}
