/*
 * Turns a Unix-seconds string into month, day, hour and minute text in the device's default time
 * zone; 1000L keeps the multiplication in long.
 */
package com.qh.ydb.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class DateHelper {
	/** Unix 秒数字符串转为 "MM月dd日 HH:mm "（末尾空格隔开后接的地点） */
	public static String getStrTime(String seconds) {
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm ", Locale.CHINA);
		return format.format(new Date(Long.parseLong(seconds) * 1000L));
	}
}
