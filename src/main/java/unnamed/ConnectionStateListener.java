/*
 * Chat connection listener that LoginCallback attaches after login. Both its disconnect and its
 * connect callbacks do nothing.
 */
package unnamed;

import com.easemob.EMConnectionListener;

class ConnectionStateListener implements EMConnectionListener {
	final LoginCallback owner;

	ConnectionStateListener(LoginCallback loginCallback) {
		owner = loginCallback;
	}

	@Override
	public void onDisconnected(int error) {
	}

	@Override
	public void onConnected() {
	}
}
