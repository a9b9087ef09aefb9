/*
 * Static helpers that load images into an ImageView. The URL helpers use AQuery with file caching
 * but no memory caching, and show R.drawable.err if the load fails.
 */
package android.plus;

import android.content.Context;
import android.widget.ImageView;

import com.androidquery.AQuery;

import unnamed.ImageMatrixCallback;
import com.qh.ydb.normal.R;

public class ImageLoadUtil {
	public static void show(Context context, String url, ImageView imgIv) {
		new AQuery(context)
				.id(imgIv)
				.image(url, false, true, 0, R.drawable.err, null,
						0);
	}

	/**
	 * targetWidth is passed to AQuery for downsampling; zero keeps full size.
	 */
	public static void show(Context context, String url, ImageView imgIv, int targetWidth) {
		new AQuery(context)
				.id(imgIv)
				.image(url, false, true, targetWidth, R.drawable.err, null,
						0);
	}

	public static void showWithRes(Context context, int resId, ImageView imgIv) {
		imgIv.setImageResource(resId);
	}

	/**
	 * Makes the same request as the three-argument show.
	 */
	public static void showWithViewPager(Context context, String url,
			ImageView imgIv) {
		new AQuery(context)
				.id(imgIv)
				.image(url, false, true, 0, R.drawable.err, null,
						0);
	}

	public static void showHalf(Context context, String url,
			ImageView imgIv, int mode) {
		// MATRIX scale type makes the view draw with its image matrix, so a matrix set by the
		// callback takes effect.
		imgIv.setScaleType(ImageView.ScaleType.MATRIX);
		new AQuery(context)
				.id(imgIv)
				.image(url, false, true, 0, R.drawable.err,
						new ImageMatrixCallback(context, mode));
	}
}
