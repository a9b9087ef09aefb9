/*
 * Forwards each touch on the view to the calendar's gesture detector and returns its result, so a
 * touch counts as consumed only when the detector handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.ydb.calendar.InitCalendar;

public class CalendarTouchListener implements View.OnTouchListener{
	final InitCalendar calendar ;
	
	public CalendarTouchListener(InitCalendar calendar) {
		this.calendar = calendar ;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return  InitCalendar.getGestureDetector(calendar).onTouchEvent(event);
	}
}
