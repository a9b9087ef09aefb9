/*
 * Logging helpers that write to the platform log under MyTag, all gated by the enabled flag, plus
 * a stack-trace formatter and a plain-text file dump. show writes the calling class, method and
 * line, then the value, then a blank line, all at error level through e().
 */
package android.plus;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Log4Trace {
	public static final String MyTag = "MyTag";
	static final String format = "%s.%s()  Line:%d";
	static boolean enabled = true; 

	public static void show(Object obj) {
		if (enabled) {
			// 调用者所在的栈帧
			final StackTraceElement st = Thread.currentThread().getStackTrace()[3];
			Log4Trace.e("信息来自:" + String.format(format, st.getClassName(), st.getMethodName(), st.getLineNumber()));
			Log4Trace.e(String.valueOf(obj));
			Log4Trace.e(" ");
		}
	}

	public static void v(String log) {
		if (enabled) {
			Log.v(MyTag, log);
		}
	}

	public static void d(String log) {
		if (enabled) {
			Log.d(MyTag, log);
		}
	}

	public static void i(String log) {
		if (enabled) {
			Log.i(MyTag, log);
		}
	}

	public static void w(String log) {
		if (enabled) {
			Log.w(MyTag, log);
		}
	}

	public static void e(String log) {
		if (enabled) {
			Log.e(MyTag, log);
		}
	}

	public static String getExceptionAllInformation(Exception ex) {
		String result = "";
		StackTraceElement[] stackArray = ex.getStackTrace();
		for (int i = 0; i < stackArray.length; i++) {
			StackTraceElement element = stackArray[i];
			// Each frame becomes one tab-indented line ending in CRLF; an empty trace gives an
			// empty string.
			result += "\tat " + element + "\r\n";
		}
		return result;
	}

	public static boolean outputToTxt(String msg) {
		FileOutputStream fos = null;
		try {
			File file = new File("/sdcard/log_output.txt");
			// Opened without append, so each call replaces the whole file with msg.
			fos = new FileOutputStream(file);
			fos.write(msg.getBytes("UTF-8"));
			return true;
		} catch (Exception e) {
			// Returns false on any write failure; errors from flush or close are only logged and
			// do not change the result.
			show(e);
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.flush();
				} catch (IOException e) {
					show(e);
				}
				try {
					fos.close();
				} catch (IOException e) {
					show(e);
				}
			}
		}
	}
}
