/*
 * A single callback shared by the payment screen's requests. Each instance is told apart by a tag
 * compared with the activity's orderAction and setStateAction strings. For an order-info request
 * it parses the "data" object into PayData on the activity, then shows the order id, description
 * and amount. Tags matching neither string are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.ydb.model.PayData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.OrderPayActivity;

import org.json.JSONObject;

public class OrderPayInfoCallBack implements JsonTask.JsonCallBack {

    final OrderPayActivity orderPayActivity;
    private final String requestTag;

    public OrderPayInfoCallBack(OrderPayActivity orderPayActivity, String requestTag) {
        this.orderPayActivity = orderPayActivity;
        this.requestTag = requestTag;
    }

    @Override
    public void getJsonCallBack(int requestCode, String jsonData) {

        if (requestTag.equals(orderPayActivity.orderAction)) {

            // The regex matches a backslash followed by n, so each escaped two-character sequence
            // in the text becomes a real newline before parsing.
            String info = jsonData.replaceAll("\\\\n", "\n");

            try {
                JSONObject object = new JSONObject(info);
                if (object.getString("result").equals("1")) {

                    Gson gson = new Gson();
                    // The parsed data is kept on the activity rather than in a local, so other
                    // activity code can read it after this returns.
                    orderPayActivity.payData = gson.fromJson(object.getString("data"), new PayDataTypeToken(this).getType());

                    ((TextView) orderPayActivity.findViewById(R.id.txt_order_num)).setText(orderPayActivity.payData.getOrder_id());

                    ((TextView) orderPayActivity.findViewById(R.id.txt_info)).setText(orderPayActivity.payData.getInfo());

                    ((TextView) orderPayActivity.findViewById(R.id.txt_money)).setText(orderPayActivity.payData.getAmount());

                }

            } catch (Exception ex) {
                Log4Trace.show(Log4Trace.getExceptionAllInformation(ex));
            }
        }
        if (requestTag.equals(orderPayActivity.setStateAction)) {

        }
    }

    @Override
    public void getError(int requestCode) {
    }
}
