/*
 * Opens the course detail screen for a home list entry, sending the entry's package group id and
 * the tapped row's index.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.HomeViewPagerListAdapter;
import com.qh.ydb.model.HomeCourseListData;
import com.qh.ydb.normal.activity.HomeCourseDetailActivity;

public class CourseDetailClickListener implements View.OnClickListener {

    private final HomeCourseListData data;
    private final int position;
    final HomeViewPagerListAdapter adapter;

    public CourseDetailClickListener(HomeViewPagerListAdapter adapter, HomeCourseListData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The data and the position are fixed when the listener is built, so a reused row needs a
        // new listener or it opens the old course.
        Intent intent = new Intent(adapter.context, HomeCourseDetailActivity.class);
        intent.putExtra("package_id", data.getPackages_group_id());
        // 选中的位置
        intent.putExtra("select_index", position);
        adapter.context.startActivity(intent);
    }
}
