/*
 * Click handler for one-on-one booking on the coach screen. It records the "Book_One" analytics
 * event and closes the tag input bar. It then opens the order form for a logged-in user, or the
 * login screen for anyone else.
 */
package unnamed;

import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.activity.Coach2Activity;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.OrderWriteActivity;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 一对一预定
 */
public class OneOnOneBookClickListener implements View.OnClickListener {
    final Coach2Activity activity;

    public OneOnOneBookClickListener(Coach2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity.context, "Book_One");
        if (activity.sendLayout.getVisibility() == View.VISIBLE) {
            activity.sendLayout.setVisibility(View.GONE);
            //隐藏软键盘
            SM.goneKeyboard(activity.sendButton);
        }
        if (!Utils.get_user_id(activity.context).equals("no_value")) {
            // Both the account data and its trainer id must be non-null, or the click does nothing
            // for a logged-in user.
            if (activity.accountData != null && activity.accountData.getTrainer_id() != null) {
                //填写订单
                Intent intent = new Intent(activity.context, OrderWriteActivity.class);
                //一对一订单是否免费
                if (activity.accountData.getIs_free().equals("1")) {
                    // When is_free is "1", both isOneOrderFree and isOneOrder are true; any other
                    // value sets both to false.
                    intent.putExtra("isOneOrderFree", true);
                    intent.putExtra("isOneOrder", true);
                } else {
                    intent.putExtra("isOneOrderFree", false);
                    intent.putExtra("isOneOrder", false);
                }
                // typeId comes from the activity itself, not from the account data.
                intent.putExtra("type_id", activity.typeId);
                intent.putExtra("trainer_id", activity.accountData.getTrainer_id());
                intent.putExtra("nick_name", activity.accountData.getNick_name());
                // isFree is always false on this path, independent of the is_free check above.
                intent.putExtra("isFree", false);
                activity.startActivity(intent);
            }
        } else {
            //跳转登录
            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
