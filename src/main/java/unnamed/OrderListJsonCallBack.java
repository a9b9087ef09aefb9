/*
 * Handles one page of an order list for the order management screen. The type "1" selects the
 * obligation list, "2" the booked list, and anything else the history list. A non-empty page hides
 * the no-data layout and goes to the matching activity method. An empty page either clears that
 * list and shows no-data, when it was page 1, or toasts that the end was reached. The "isnext"
 * flag then shows or removes the list footer.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.activity.OrderManageActivity;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderListJsonCallBack implements JsonTask.JsonCallBack {


    final OrderManageActivity orderManageActivity;
    /**
     * The type string the request was sent with. Only "1" and "2" are matched explicitly; any
     * other value, such as "3", falls to history.
     */
    private final String listType;

    public OrderListJsonCallBack(OrderManageActivity orderManageActivity, String type) {
        this.orderManageActivity = orderManageActivity;
        this.listType = type;
    }

    @Override
    public void getJsonCallBack(int requestCode, String jsonData) {

        try {
            JSONObject object = new JSONObject(jsonData);
            if (object.getString("result").equals("1")) {

                Gson gson = new Gson();
                // The rows sit at data.list. A null list takes the same path as an empty page.
                ArrayList<OrderData> orderDataList = gson.fromJson(object.getJSONObject("data").getString("list"), new OrderListTypeToken(this).getType());

                if (orderDataList != null && orderDataList.size() > 0) {

                    orderManageActivity.noDataLayout.setVisibility(View.GONE);

                    if (listType.equals("1")) {

                        orderManageActivity.obligation(orderDataList);
                    } else if (listType.equals("2")) {

                        orderManageActivity.booked(orderDataList);
                    } else {

                        orderManageActivity.history(orderDataList);
                    }
                } else {

                    if (listType.equals("1")) {

                        // Page 1 with no rows means the list is truly empty, so stale rows are
                        // swapped for an empty list. A later page with no rows only toasts: page 3
                        // returning [] leaves pages 1 and 2 on screen.
                        if (orderManageActivity.obligationAdapter.getPage() == 1) {

                            orderManageActivity.noDataLayout.setVisibility(View.VISIBLE);
                            orderManageActivity.obligationAdapter.setDatas(new ArrayList<OrderData>());
                            orderManageActivity.obligationAdapter.notifyDataSetChanged();

                        } else {

                            Utils.customToast(orderManageActivity.context, "已经到底了", 1);
                        }

                    } else if (listType.equals("2")) {

                        if (orderManageActivity.bookedAdapter.getPage() == 1) {

                            orderManageActivity.noDataLayout.setVisibility(View.VISIBLE);
                            orderManageActivity.bookedAdapter.setDatas(new ArrayList<OrderData>());
                            orderManageActivity.bookedAdapter.notifyDataSetChanged();
                        } else {

                            Utils.customToast(orderManageActivity.context, "已经到底了", 1);
                        }


                    } else {

                        if (orderManageActivity.historyAdapter.getPage() == 1) {

                            orderManageActivity.noDataLayout.setVisibility(View.VISIBLE);
                            orderManageActivity.historyAdapter.setDatas(new ArrayList<OrderData>());
                            orderManageActivity.historyAdapter.notifyDataSetChanged();
                        } else {

                            Utils.customToast(orderManageActivity.context, "已经到底了", 1);

                        }

                    }


                }

                // isnext is read only on result "1". The value "1" keeps the footer that triggers
                // the next load; any other value removes it. If the key is missing, getString
                // throws and the footer stays as it was.
                String isNext = object.getJSONObject("data").getString("isnext");

                if (isNext.equals("1")) {

                    orderManageActivity.listView.showFootView();
                } else {

                    orderManageActivity.listView.removeFootView();
                }

            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }

        // This runs after the try block, so the spinner stops in every case: on success, on a
        // result other than "1" and when parsing fails.
        orderManageActivity.refreshLayout.setRefreshing(false);

    }

    @Override
    public void getError(int requestCode) {

        // On a failed request the spinner stops and no-data is shown, even if rows from earlier
        // pages are still displayed.
        orderManageActivity.refreshLayout.setRefreshing(false);

        orderManageActivity.noDataLayout.setVisibility(View.VISIBLE);


    }
}
