// Stand-in for the chat UI kit's SmileUtils: expression codes "[..]" and the drawables (ee_1..ee_12) shown for them.
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

public class SmileUtils {
	// 字段名 = 表情图片名（drawable），值 = 文字代码
	public static final String ee_1 = "[微笑]";
	public static final String ee_2 = "[大笑]";
	public static final String ee_3 = "[害羞]";
	public static final String ee_4 = "[眨眼]";
	public static final String ee_5 = "[得意]";
	public static final String ee_6 = "[流泪]";
	public static final String ee_7 = "[生气]";
	public static final String ee_8 = "[惊讶]";
	public static final String ee_9 = "[发呆]";
	public static final String ee_10 = "[加油]";
	public static final String ee_11 = "[鼓掌]";
	public static final String ee_12 = "[再见]";

	static final String[] keys = { ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8, ee_9, ee_10, ee_11, ee_12 };

	public static boolean containsKey(String key) {
		for (String k : keys) {
			if (k.equals(key))
				return true;
		}
		return false;
	}

	// 把文字里的表情代码换成图片
	public static Spannable getSmiledText(Context context, String text) {
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		for (int i = 0; i < keys.length; i++) {
			int id = context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
			if (id == 0)
				continue;
			for (int start = text.indexOf(keys[i]); start >= 0; start = text.indexOf(keys[i], start + keys[i].length())) {
				spannable.setSpan(new ImageSpan(context, id), start, start + keys[i].length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
