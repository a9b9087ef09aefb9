/*
 * Handles a tap on a course type cell. It passes the type id to the adapter's update callback,
 * saves the type name in shared preferences, asks the tab host to show that name and counts the id
 * for statistics.
 */
package unnamed;

import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.adapter.Home2GridViewAdapter;
import com.qh.ydb.model.HomeTypeData;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.utils.Utils;

public class HomeTypeClickListener implements View.OnClickListener {

    private final HomeTypeData type;
    final Home2GridViewAdapter adapter;

    public HomeTypeClickListener(Home2GridViewAdapter adapter, HomeTypeData type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Types with a null or empty id are ignored. Any other id must be numeric, or the parseInt
        // below throws NumberFormatException, which is not caught here.
        if (type.getType_id() != null && type.getType_id().length() > 0) {
            // 更新ListView
            adapter.updatatypelistener.callback(type.getType_id());
            // 更新课程名称
            SM.spSaveString(adapter.context, "course_type_name_select", type.getName());
            try {
                ((TabHostActivity) adapter.context).setCourseTypeNameSelect();
            } catch (Exception e) {
                Log4Trace.show(e);
            }
            // 按课程id区别，用于统计
            Utils.countCourseType(adapter.context, Integer.parseInt(type.getType_id()));
        }
    }
}
