/*
 * Click handler for one day cell. It reads the cell's tag, which holds its list index, and selects
 * that day with false, marking it as a user tap.
 */
package unnamed;

import android.view.View;

class CourseDayClickListener implements View.OnClickListener {
	final CourseDaysCallback owner;

	CourseDayClickListener(CourseDaysCallback owner) {this.owner = owner;}

	@Override
	public void onClick(View view) {
		owner.activity.selectOneDay(Integer.parseInt(view.getTag().toString()), false);
	}
}
