/*
 * Builds the horizontal row of course days from the server reply. It parses the day list into the
 * activity, inflates one text cell per day, adds click listeners to clickable days only, and
 * selects the first clickable day automatically. courseOneDayDatas, dayTextViews and layoutRootTop
 * are activity state that selectOneDay and ScrollToDayListener rely on afterwards.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.SelectCourseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class CourseDaysCallback implements JsonTask.JsonCallBack {
	final SelectCourseActivity activity;
	
	public CourseDaysCallback(SelectCourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("1")) {
				// Replaces the previous day list. dayTextViews is rebuilt and the row is cleared,
				// so position i means the same day in all three.
				activity.courseOneDayDatas = new Gson().fromJson(json.getString("data"), new CourseDayListType(this).getType());
				activity.dayTextViews = new ArrayList<TextView>();
				activity.layoutRootTop.removeAllViews();
				
				// An empty string means no clickable day has been found yet.
				String index01 = "";
				
				for (int i = 0; i < activity.courseOneDayDatas.size(); i++) {
					View view01 = LayoutInflater.from(activity.context).inflate(R.layout.item_select_course_one_day, null);
					TextView txt = (TextView) view01.findViewById(R.id.txt);
					txt.setText(activity.courseOneDayDatas.get(i).getDate() + "\n" + activity.courseOneDayDatas.get(i).getWeek());
					activity.dayTextViews.add(txt);
					// The tag stores the position so CourseDayClickListener can map a tapped cell
					// back to its index in courseOneDayDatas.
					txt.setTag(i);
					
					// Only days whose is_click is "1" get a listener; the others are shown but do
					// nothing when tapped. For is_click values null, "0", "1", "1", the
					// auto-selected index is 2.
					if (activity.courseOneDayDatas.get(i).getIs_click() != null && activity.courseOneDayDatas.get(i).getIs_click().equals("1")) {
						if (index01.equals("")) {
							index01 = String.valueOf(i);
						}
						
						txt.setOnClickListener(new CourseDayClickListener(this));
					}
					
					activity.layoutRootTop.addView(view01);
				}
				
				if (!index01.equals("")) {
					// true marks this as the automatic selection, unlike the false passed on a
					// user tap.
					activity.selectOneDay(Integer.parseInt(index01), true);
				}
			}
		} catch (Exception e) {
			// A failure partway through leaves the cells built so far in place and is only logged.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
	
	@Override
	public void getError(int mode) {
	}
}
