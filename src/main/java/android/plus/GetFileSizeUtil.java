/*
 * Returns the byte size of a file, or of a directory by recursively summing every file beneath it,
 * through one lazily created shared instance.
 */
package android.plus;

import java.io.File;

/**
 * 计算文件或文件夹大小(字节)
 */
public class GetFileSizeUtil {
	private static GetFileSizeUtil instance;

	public static GetFileSizeUtil getInstance() {
		if (instance == null) {
			instance = new GetFileSizeUtil();
		}
		return instance;
	}

	// 文件夹时逐层累加，不存在时为0
	public long getFileSize(File file) {
		// listFiles gives null for a plain file or a missing path, so both return file.length(),
		// which is 0 for a missing file.
		File[] files = file.listFiles();
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += getFileSize(f);
		}
		return size;
	}
}
