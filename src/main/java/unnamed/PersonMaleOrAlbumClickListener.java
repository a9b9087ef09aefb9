/*
 * Click handler that mirrors the female and camera listener. With key "sex", it passes "user_sex"
 * and "1" to SM.spSaveString, shows selectedIcon, hides unselectedIcon, sets sexText to "男" and
 * calls loadData("set_sex", "1"). With any other key, it calls changeHead("pic", true).
 */
package unnamed;

import android.app.Dialog;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;

import com.qh.ydb.normal.activity.PersonActivity;

/**
 *	男性头像(性别)选择Dialog按钮监听器
 */
public class PersonMaleOrAlbumClickListener implements View.OnClickListener {
	final PersonActivity activity;
	private final Dialog dialog;
	private final String key;

	private final ImageView selectedIcon;
	private final ImageView unselectedIcon;

	/**
	 * The argument order differs from PersonFemaleOrCameraClickListener: dialog comes second, and
	 * selectedIcon comes before unselectedIcon. Passing the icons in the wrong order would show
	 * the wrong one.
	 */
	public PersonMaleOrAlbumClickListener(PersonActivity activity, Dialog dialog, String key,
			ImageView selectedIcon, ImageView unselectedIcon) {
		super();
		this.activity = activity;
		this.dialog = dialog;
		this.key = key;
		this.selectedIcon = selectedIcon;
		this.unselectedIcon = unselectedIcon;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before any work runs, so it closes even if a later step throws.
		if (dialog != null && dialog.isShowing()) dialog.dismiss(); // dismiss Dialog

		if (key.equals("sex")) {
			SM.spSaveString(activity.context, "user_sex", "1");

			selectedIcon.setVisibility(View.VISIBLE);
			unselectedIcon.setVisibility(View.GONE);

			activity.sexText.setText("男");

			activity.loadData("set_sex", "1");
		} else {
			activity.changeHead("pic", true);
		}
	}
}
