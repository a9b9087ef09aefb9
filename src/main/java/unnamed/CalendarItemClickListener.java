/*
 * Handles taps on calendar day cells. It reads the shown year, month and tapped day from the
 * calendar's adapter and prints them to standard error as year-month-day. The adapter's start and
 * end positions decide which cells react.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.qh.ydb.calendar.InitCalendar;

public class CalendarItemClickListener implements AdapterView.OnItemClickListener{
	final InitCalendar calendar ;
	
	public CalendarItemClickListener(InitCalendar calendar) {
		this.calendar = calendar ;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {

        int startPosition = InitCalendar.getAdapter(calendar).getStartPositon();
        int endPosition = InitCalendar.getAdapter(calendar).getEndPosition();
        // Acts only on cells from seven before the month's start position to seven before its end.
        if (startPosition <= clickPosition + 7 && clickPosition <= endPosition
                - 7) {
            String scheduleYear = InitCalendar.getAdapter(calendar).getShowYear();
            String scheduleMonth = InitCalendar.getAdapter(calendar).getShowMonth();
            // split takes a regular expression, so the dot is escaped; without the escape every
            // character would match and index 0 would not hold the day.
            String scheduleDay = InitCalendar.getAdapter(calendar).getDateByClickItem(clickPosition).split("\\.")[0]; // 这一天的阳历日(string)：如6

            // The three strings are joined with dashes, so a year "Y", month "M" and day "6" print
            // as "Y-M-6".
            System.err.println(scheduleYear + "-" + scheduleMonth + "-"
                    + scheduleDay);
        }
		
	}
}
