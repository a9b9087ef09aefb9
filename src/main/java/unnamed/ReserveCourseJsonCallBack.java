/*
 * Handles the bookable course reply. On result "1" it stores the remaining count on the activity
 * and shows it in a label. It fills the course adapter when rows arrive, and shows the appointment
 * view only when the count is not "0". The spinner stops and the footer is removed on every path
 * through this method. On a request error, only the spinner stops.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.OrderReserveCourseData;
import com.qh.ydb.normal.activity.OrderReserveCourseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReserveCourseJsonCallBack implements JsonTask.JsonCallBack {

    final OrderReserveCourseActivity orderReserveCourseActivity;

    public ReserveCourseJsonCallBack(OrderReserveCourseActivity orderReserveCourseActivity) {
        this.orderReserveCourseActivity = orderReserveCourseActivity;
    }

    @Override
    public void getJsonCallBack(int requestCode, String jsonData) {

        try {
            JSONObject object = new JSONObject(jsonData);
            if (object.getString("result").equals("1")) {

                // The count stays the raw string from data.can_book_num. The later check is a
                // string comparison, so "00" would still show the appointment view.
                orderReserveCourseActivity.noBookNum = object.getJSONObject("data").getString("can_book_num");


                Gson gson = new Gson();
                ArrayList<OrderReserveCourseData> courseDataList = gson.fromJson(object.getJSONObject("data").getString("list"), new ReserveCourseTypeToken(this).getType());

                orderReserveCourseActivity.canBookNumView.setText("剩余可安排课数 " + orderReserveCourseActivity.noBookNum);

                // An empty or null list leaves the adapter's previous rows untouched.
                if (courseDataList != null && courseDataList.size() > 0) {

                    orderReserveCourseActivity.courseAdapter.setDatas(courseDataList);
                    orderReserveCourseActivity.courseAdapter.notifyDataSetChanged();

                }


                // 剩余可安排课数为0不允许点击
                if (orderReserveCourseActivity.noBookNum.equals("0")) {

                    orderReserveCourseActivity.appointmentView.setVisibility(View.GONE);
                } else {

                    orderReserveCourseActivity.appointmentView.setVisibility(View.VISIBLE);
                }


            }

            // Runs even when result is not "1", and after a parse error too.
            orderReserveCourseActivity.refreshLayout.setRefreshing(false);
            orderReserveCourseActivity.courseListView.removeFootView();
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
            // The catch repeats the cleanup because an exception skips the cleanup lines at the
            // end of the try.
            orderReserveCourseActivity.refreshLayout.setRefreshing(false);
            orderReserveCourseActivity.courseListView.removeFootView();

        }
    }

    @Override
    public void getError(int requestCode) {

        orderReserveCourseActivity.refreshLayout.setRefreshing(false);

    }
}
