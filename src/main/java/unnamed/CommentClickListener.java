/*
 * Routes a tap on a past order's comment button. Orders already rated get a toast, unrated ones
 * open the comment screen with the whole order, and orders in any other state are refused.
 */
package unnamed;

import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.adapter.OrderManageHistoryAdapter;
import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.activity.CourseCommentActivity;
import com.qh.ydb.utils.Utils;

public class CommentClickListener implements View.OnClickListener {

    private final OrderData data;
    final OrderManageHistoryAdapter adapter;

    public CommentClickListener(OrderManageHistoryAdapter adapter, OrderData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // 状态为5时可评分，否则课程已取消
        if (data.getState().equals("5")) {
            // An is_score of "1" marks the order as already rated, so only a short toast is shown.
            if (data.getIs_score().equals("1")) {
                Utils.customToast(adapter.context, "已评分", 1);
            } else {
                if (data != null) {
                    Intent intent = new Intent(adapter.context, CourseCommentActivity.class);
                    // The whole OrderData goes into the intent, which putExtra accepts only
                    // because OrderData is Serializable or Parcelable.
                    intent.putExtra("data", data);
                    adapter.context.startActivity(intent);
                }
            }
        } else {
            SM.toast(adapter.context, "课程已取消，无法评论");
        }
    }
}
