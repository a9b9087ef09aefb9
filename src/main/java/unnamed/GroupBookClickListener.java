/*
 * Click handler for group booking on the coach screen. It records the "Book_More" analytics event
 * and closes the tag input bar. It then sends a logged-in user to the group order form and anyone
 * else to login.
 */
package unnamed;

import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.activity.Coach2Activity;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 多人预定
 */
public class GroupBookClickListener implements View.OnClickListener {
    final Coach2Activity activity;

    public GroupBookClickListener(Coach2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity.context, "Book_More");
        // Hiding the input bar and keyboard first keeps them from staying open over the next
        // screen.
        if (activity.sendLayout.getVisibility() == View.VISIBLE) {
            activity.sendLayout.setVisibility(View.GONE);
            //隐藏软键盘
            SM.goneKeyboard(activity.sendButton);
        }
        // A user id of "no_value" means no one is logged in, which leads to the login screen
        // instead.
        if (!Utils.get_user_id(activity.context).equals("no_value")) {
            // When account data has not loaded yet, the click does nothing.
            if (activity.accountData != null) {
                //填写订单
                Intent intent = new Intent(activity.context, OrderWriteGroupActivity.class);
                // is_free is true only for the exact string "1".
                if (activity.accountData.getIs_free_group().equals("1")) {
                    intent.putExtra("is_free", true);
                } else {
                    intent.putExtra("is_free", false);
                }
                intent.putExtra("trainer_id", activity.accountData.getTrainer_id());
                intent.putExtra("nick_name", activity.accountData.getNick_name());
                // Started for a result with request code 0, unlike the one-on-one booking path,
                // which uses startActivity.
                activity.startActivityForResult(intent, 0);
            }
        } else {
            //跳转登录
            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
