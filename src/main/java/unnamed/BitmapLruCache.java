/*
 * An LRU cache of bitmaps keyed by string whose capacity is measured in bytes, not entries,
 * because the size hook reports each bitmap's pixel storage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.plus.ImageCache;
import android.support.v4.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache imageCache;

    public BitmapLruCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        this.imageCache = imageCache;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {

        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(String key, Bitmap bitmap) {

        // Row bytes times height: a bitmap 100 pixels tall with 400-byte rows counts 40,000 toward
        // maxSize.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
