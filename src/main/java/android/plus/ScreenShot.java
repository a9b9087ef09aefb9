/*
 * Captures views as bitmaps, either from a view's drawing cache or by drawing a scroll view's full
 * content into a new bitmap, and writes bitmaps to files as JPEG.
 */
package android.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

import java.io.FileOutputStream;

/**
 * 实现屏幕截图功能。
 * 
 */
public class ScreenShot {

	/**
	 * 对View进行截图
	 * 
	 * @param view 待截图的视图
	 * @return 截图，失败时为null
	 */
	public Bitmap takeViewShot(View view) {
		Bitmap bitmap = null;
		try {
			// Dropping the old cache first makes the rebuilt cache match the current content; the
			// bitmap returned is the view's own cache.
			view.destroyDrawingCache();
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			bitmap = view.getDrawingCache();
		} catch (Exception ex) {
			Log4Trace.show(ex);
		}
		return bitmap;
	}

	/** 对滚动视图截图 */
	public Bitmap takeScrollViewShot(ScrollView scrollView) {
		int h = 0;
		Bitmap bitmap = null;
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			// Summing the child heights covers the whole scrolled content, not just the visible
			// part.
			h += scrollView.getChildAt(i).getHeight();
		}
		bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
		scrollView.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** * 保存图片到文件 * */
	public static void saveBitmapToFile(Bitmap bitmap, String filePath) {
		if (bitmap == null || filePath == null || filePath.trim().equals("")) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(filePath);
			if (out != null) {
				// JPEG at quality 90; a null bitmap or a blank path returns earlier, before any
				// file is opened.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();
			}
		} catch (Exception ex) {
			Log4Trace.show(ex);
		}
	}

}
