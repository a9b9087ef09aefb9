/*
 * Receives SMS verification SDK events for ForgetActivity. A completed code request posts
 * ForgetCodeSentRunnable, and a completed code submission calls loadData. A failed submission
 * posts ForgetCodeErrorRunnable. The runnables go through a Handler on the activity's main looper,
 * so their toasts and timer run on the UI thread.
 */
package unnamed;

import android.os.Handler;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.ydb.normal.activity.ForgetActivity;

/**
 * 验证码处理
 */
public class ForgetSmsEventHandler extends EventHandler {
    final ForgetActivity activity;

    public ForgetSmsEventHandler(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
            //获取验证码成功，确保手机号码正确，弹出输入验证码对话框
            new Handler(activity.getMainLooper()).post(new ForgetCodeSentRunnable(this));
        }
        // This is a separate check rather than an else, so every event is tested against both
        // conditions; only submit events reach the success and failure split.
        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            // On success, loadData is called directly in the callback's thread instead of being
            // posted like the other two branches.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //验证成功
                activity.loadData();
            } else {
                //验证码错误
                new Handler(activity.getMainLooper()).post(new ForgetCodeErrorRunnable(this));
            }
        }
    }
}
