/*
 * Decodes the challenge bytes as UTF-8. When parse is called, it splits them into DigestDirective
 * objects in order. getDirectives iterates that list, which stays empty until parse runs and gains
 * a second copy if parse runs again.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.harmony.javax.security.sasl.SaslException;

/**
 * 解析DIGEST质询：逗号分隔的 name=value 或 name="value"（引号内可用\转义）
 */
public class DigestChallenge {
	private final String text;
	private final ArrayList<DigestDirective> directives = new ArrayList<DigestDirective>();

	public DigestChallenge(byte[] challenge) {
		text = new String(challenge, StandardCharsets.UTF_8);
	}

	public void parse() throws SaslException {
		int i = 0, n = text.length();
		while (i < n) {
			// 跳过空白和逗号
			while (i < n && (text.charAt(i) == ',' || Character.isWhitespace(text.charAt(i)))) {
				i++;
			}
			if (i >= n) {
				break;
			}
			int eq = text.indexOf('=', i);
			if (eq < 0) {
				throw new SaslException("Directive without value: " + text.substring(i));
			}
			// Names are trimmed. An unquoted value is trimmed too, while a quoted value keeps its
			// spaces.
			String name = text.substring(i, eq).trim();
			i = eq + 1;
			StringBuilder value = new StringBuilder();
			if (i < n && text.charAt(i) == '"') {
				i++;
				while (i < n && text.charAt(i) != '"') {
					// A backslash makes the next character literal, so realm="a\"b" yields a"b. A
					// trailing backslash is kept, and the value then fails as unterminated.
					if (text.charAt(i) == '\\' && i + 1 < n) {
						i++;
					}
					value.append(text.charAt(i++));
				}
				if (i >= n) {
					throw new SaslException("Unterminated quoted value of " + name);
				}
				i++;
				directives.add(new DigestDirective(name, value.toString()));
			} else {
				while (i < n && text.charAt(i) != ',') {
					value.append(text.charAt(i++));
				}
				directives.add(new DigestDirective(name, value.toString().trim()));
			}
		}
	}

	public Iterator getDirectives() {
		return directives.iterator();
	}
}
