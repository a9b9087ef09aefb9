/*
 * Passes every click to InitCalendar.goPrevMonth with the calendar given at construction and keeps
 * no state of its own.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.calendar.InitCalendar;

public class CalendarPrevMonthListener implements View.OnClickListener{
	final InitCalendar calendar ;
	
	public CalendarPrevMonthListener(InitCalendar calendar) {
		this.calendar = calendar ;
	}

	@Override
	public void onClick(View v) {
		InitCalendar.goPrevMonth(calendar);
	}
}
