/*
 * Decides whether tapping a time slot opens the place picker. Only slots whose state is "1" react.
 * A slot that is already selected always opens it. An unselected slot opens it only when the
 * screen's chosen list is empty (single order) or shorter than no_book_num (otherwise). If neither
 * holds, a toast states the limit.
 */
package unnamed;

import android.plus.SM;
import android.view.View;
import android.widget.Toast;

import com.qh.ydb.adapter.SelectCourseOneTimeAdapter;
import com.qh.ydb.model.SelectCourseOneTimeData;
import com.qh.ydb.normal.activity.SelectCourseActivity;

/**
 * 单次课的条目点击事件
 */
public class SelectCourseOneTimeClickListener implements View.OnClickListener{
	private final SelectCourseOneTimeData courseData ;
	final SelectCourseOneTimeAdapter adapter ;
	
	public SelectCourseOneTimeClickListener(SelectCourseOneTimeAdapter adapter,SelectCourseOneTimeData courseData) {
		this.courseData = courseData ;
		this.adapter = adapter ;
	}

	@Override
	public void onClick(View v) {
		// A null state would throw here, because equals is called on the state itself.
		if(courseData.getState().equals("1")){
			if(((SelectCourseActivity)adapter.context).isOneOrder){
				if(courseData.isSelected()){
					adapter.openSelectPlace(courseData);
				}else{
					if(((SelectCourseActivity)adapter.context).courseWithOrderDatas.size() == 0){
						adapter.openSelectPlace(courseData);
					}else{
						SM.toast(adapter.context, "如果要选多节课请选择\"多节预定\"", Toast.LENGTH_LONG);
					}
				}
			}else{
				if(courseData.isSelected()){
					adapter.openSelectPlace(courseData);
				}else{
					// With no_book_num "3", two chosen slots still allow a third, but three bring
					// up the toast. A non-numeric no_book_num makes parseInt throw
					// NumberFormatException.
					if(((SelectCourseActivity)adapter.context).courseWithOrderDatas.size() < Integer.parseInt(((SelectCourseActivity)adapter.context).no_book_num)){
						adapter.openSelectPlace(courseData);
					}else{
						SM.toast(adapter.context, "你可以预定的课程数量为"+ ((SelectCourseActivity)adapter.context).no_book_num);
					}
				}
			}
		}
	}
}
