/*
 * Delayed task that HomeDataCallback posts to open the help dialog with the fragment's course
 * types.
 */
package unnamed;

import com.qh.ydb.utils.showHomeHelp;

/**
 * 帮助弹窗
 * 
 * 
 */
class HelpDialogRunnable  implements Runnable {
		final HomeDataCallback owner;
		HelpDialogRunnable(HomeDataCallback owner)
		{
			this.owner = owner;
		}
		@Override
		public void run() {
			// The check skips the dialog if the fragment is detached or its activity is finishing
			// by the time the task runs.
			if (owner.fragment.getActivity() != null
					&& !owner.fragment.getActivity().isFinishing()) {
				new showHomeHelp(owner.fragment.getActivity(),
						owner.fragment.types).show();
			}
		}
}
