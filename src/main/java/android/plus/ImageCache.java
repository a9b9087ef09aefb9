/*
 * A process-wide bitmap cache keyed by string. It is created lazily behind a synchronized
 * accessor, so every caller shares one LRU instance.
 */
package android.plus;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import unnamed.BitmapLruCache;

public class ImageCache {

	private static ImageCache instance = null;
	private LruCache<String, Bitmap> cache = null;

	private ImageCache() {

		long maxMemory = Runtime.getRuntime().maxMemory();
		// One eighth of the maximum heap. A maxMemory of 67108864 gives 8388608 as the capacity.
		int MEM_CACHE_SIZE = (int) (maxMemory / 8L);

		cache = new BitmapLruCache(this, MEM_CACHE_SIZE);
	}

	public static synchronized ImageCache getInstance() {
		if (instance == null)
			instance = new ImageCache();
		return instance;
	}

	public Bitmap put(String key, Bitmap bitmap) {
		return cache.put(key, bitmap);
	}

	public Bitmap get(String key) {
		return cache.get(key);
	}
}
