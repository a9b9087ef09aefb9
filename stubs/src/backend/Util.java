// Stand-in helpers for the backend replacement (BackendServer): request body parsing (url-encoded
// form, multipart with files), times, numbers and placeholder pictures.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Util {
	static final Random RANDOM = new Random();

	public static class Part {// 上传的文件
		public String filename = "";
		public byte[] bytes = new byte[0];
	}

	/** a=1&b=2（URL 编码）读入 p */
	static void form(String text, Map<String, String> p) {
		if (text == null || text.isEmpty())
			return;
		for (String kv : text.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0)
				p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** multipart/form-data：文字段入 p，文件入 files */
	static void multipart(byte[] b, String boundary, Map<String, String> p, Map<String, Part> files) {
		byte[] d = ("--" + boundary.replace("\"", "").trim()).getBytes(StandardCharsets.UTF_8);
		int i = indexOf(b, d, 0);
		while (i >= 0) {
			int s = i + d.length;
			if (s + 1 >= b.length || (b[s] == '-' && b[s + 1] == '-'))
				break;
			s += 2;
			int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), s);
			int next = indexOf(b, d, he);
			if (he < 0 || next < 0)
				break;
			String head = new String(b, s, he - s, StandardCharsets.UTF_8);
			byte[] body = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (name.find()) {
				if (file.find()) {
					Part f = new Part();
					f.filename = file.group(1);
					f.bytes = body;
					files.put(name.group(1), f);
				} else
					p.put(name.group(1), new String(body, StandardCharsets.UTF_8));
			}
			i = next;
		}
	}

	private static int indexOf(byte[] b, byte[] d, int from) {
		for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
			int j = 0;
			while (j < d.length && b[i + j] == d[j])
				j++;
			if (j == d.length)
				return i;
		}
		return -1;
	}

	/** 按名字着色的 64x64 纯色 PNG（种子数据里的图片地址） */
	static byte[] png(String name) {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = name.hashCode() & 0xffffff | 0x404040;
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 64; y++)
				img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** 今天起第 days 天 0 点（秒） */
	static long dayStart(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis() / 1000;
	}

	/** "9:00" -> 秒数 */
	static long hourSecs(String hour) {
		String[] hm = (hour == null || hour.isEmpty() ? "0:00" : hour).split(":");
		return num(hm[0], 0) * 3600L + (hm.length > 1 ? num(hm[1], 0) * 60L : 0);
	}

	static int weekDay(long secs) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(secs * 1000);
		return c.get(Calendar.DAY_OF_WEEK) - 1;
	}

	static String fmt(String pattern, long secs) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(secs * 1000));
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static long num(String s, long def) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static double dbl(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return Double.NaN;
		}
	}

	/** 两点的近似距离（米） */
	static double dist(double lon, double lat, String lon2, String lat2) {
		double dx = (lon - dbl(lon2)) * Math.cos(Math.toRadians(lat)) * 111320, dy = (lat - dbl(lat2)) * 110540;
		double d = Math.sqrt(dx * dx + dy * dy);
		return Double.isNaN(d) ? Double.MAX_VALUE : d;
	}

	static String token(int n) {
		String chars = "abcdefghijkmnpqrstuvwxyz23456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		return sb.toString();
	}
}
