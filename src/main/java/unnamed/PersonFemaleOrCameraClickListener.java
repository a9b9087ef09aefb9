/*
 * Click handler whose action depends on key. With "sex", it passes "user_sex" and "2" to
 * SM.spSaveString, hides unselectedIcon, shows selectedIcon, sets sexText to "女" and calls
 * loadData("set_sex", "2"). With any other key, it calls changeHead("head", true). Afterwards the
 * dialog is dismissed if it is showing.
 */
package unnamed;

import android.app.Dialog;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;

import com.qh.ydb.normal.activity.PersonActivity;

/**
 *	女性头像(性别)选择Dialog按钮监听器
 */
public class PersonFemaleOrCameraClickListener implements View.OnClickListener {
	final PersonActivity activity;
	private final String key;
	private final ImageView unselectedIcon;
	private final ImageView selectedIcon;
	private final Dialog dialog;

	public PersonFemaleOrCameraClickListener(PersonActivity activity, String key,
			ImageView unselectedIcon, ImageView selectedIcon, Dialog dialog) {
		super();
		this.activity = activity;
		this.key = key;
		this.unselectedIcon = unselectedIcon;
		this.selectedIcon = selectedIcon;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// key must be non-null, because equals is called on it.
		if (key.equals("sex")) {
			SM.spSaveString(activity.context, "user_sex", "2");
			unselectedIcon.setVisibility(View.GONE);
			selectedIcon.setVisibility(View.VISIBLE);

			activity.sexText.setText("女");

			activity.loadData("set_sex", "2");
		} else {
			activity.changeHead("head", true);
		}
		// Dismissal comes last, so an exception thrown above leaves the dialog open.
		if (dialog != null && dialog.isShowing()) dialog.dismiss(); // dismiss Dialog
	}
}
