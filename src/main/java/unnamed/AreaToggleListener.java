/*
 * Click handler that hides the keyboard for the city field and toggles the fragment's area panel.
 * A visible panel is closed with flag "0"; otherwise the panel is shown.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.fragment.CourseFragment;

public class AreaToggleListener implements View.OnClickListener {
	final CourseFragment fragment;
	
	public AreaToggleListener(CourseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SM.goneKeyboard(fragment.txtCityName);
		if (fragment.layoutArea.getVisibility() == View.VISIBLE) {
			fragment.gone("area", "0");
		} else {
			fragment.show("area");
		}
	}
}
