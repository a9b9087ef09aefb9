/*
 * Extracts the rspauth value from a SASL digest server challenge. Building the object parses the
 * bytes and fails with SaslException when no rspauth directive is present.
 */
package unnamed;

import java.util.Iterator;

import org.apache.harmony.javax.security.sasl.SaslException;

public class RspAuthVerifier {
	private String rspAuth = null;

	// Parses the server response and picks out the rspauth directive
	public RspAuthVerifier(byte[] challenge) throws SaslException {
		DigestChallenge chl = new DigestChallenge(challenge);
		try {
			chl.parse();
			parseResponse(chl);
		} catch (SaslException e) {
			throw e;
		}
	}

	public String getRspAuth() {
		return rspAuth;
	}

	void parseResponse(DigestChallenge chl) throws SaslException {
		Iterator it = chl.getDirectives();
		DigestDirective dd;
		while (it.hasNext()) {
			dd = (DigestDirective) it.next();
			// If rspauth appears more than once, the last one wins, because the loop does not stop
			// at a match.
			if (dd.getName().equals("rspauth")) {
				rspAuth = dd.getValue();
			}
		}
		if (rspAuth == null) {
			throw new SaslException("Missing response-auth directive.");
		}
	}
}
