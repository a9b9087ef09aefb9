// Stand-in for the SASL library's SaslException (a checked I/O error).
package org.apache.harmony.javax.security.sasl;

import java.io.IOException;

public class SaslException extends IOException {

	public SaslException(String detail) {
		super(detail);
	}
}
