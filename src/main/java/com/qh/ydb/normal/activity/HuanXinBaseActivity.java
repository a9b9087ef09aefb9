/*
 * A base FragmentActivity for chat screens. onResume tells the chat manager an activity is in
 * front, and onCreate obtains the NotificationManager. notifyNewMessage, for subclasses, builds a
 * status bar ticker for an incoming message, but only while the app runs in the foreground.
 * Because it uses notificationManager, it works only after onCreate.
 */
package com.qh.ydb.normal.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.EasyUtils;
import com.qh.ydb.normal.R;

public class HuanXinBaseActivity extends FragmentActivity{
    protected NotificationManager notificationManager;
    Context context = this;

    @Override
    protected void onResume() {
        super.onResume();
        EMChatManager.getInstance().activityResumed();

    }
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * One fixed id serves as both the PendingIntent request code and the notification id, so each
     * new notification replaces the last.
     */
    private static final int NOTIFICATION_ID = 11;
    /**
     * 收到环信新消息时在状态栏提示
     */
    protected void notifyNewMessage(EMMessage message) {
        Log4Trace.show("环信来了，HuanXinBaseActivity");
        //只有app在前台时才提示
        if (!EasyUtils.isAppRunningForeground(this)) {
            return;
        }

        Notification notification = null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true);

        String ticker = CommonUtils.getMessageDigest(message, this);
        String st = getResources().getString(R.string.expression);
        // In text messages, bracketed tokens of 2 or 3 characters, such as "[ab]", become the
        // expression string.
        if (message.getType() == EMMessage.Type.TXT)
            ticker = ticker.replaceAll("\\[.{2,3}\\]", st);
        //设置状态栏提示
        builder.setTicker(message.getStringAttribute("from_username","")+": "+ticker);
        Intent intent = new Intent(this,TabHostActivity.class);
        // Saved as true each time a notification is built, before it is posted.
        SM.spSaveBoolean(context, "push_type_chat", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets the pending intent that opens TabHostActivity be used only once.
        builder.setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_ONE_SHOT));
        notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
