/*
 * Runnable that closes the home fragment's tip popup when run.
 */
package unnamed;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class DismissTipPopupRunnable implements Runnable {
	final Home2Fragment fragment;
	
	public DismissTipPopupRunnable(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.tipPopup.dismiss();
	}
}
