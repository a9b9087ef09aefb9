/*
 * Immutable name and value pair produced by DigestChallenge.parse, with plain getters.
 */
package unnamed;

/**
 * DIGEST质询中的一项 name=value
 */
public class DigestDirective {
	private final String name;
	private final String value;

	public DigestDirective(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
