/*
 * Runs the app's main screen: a bar of four tabs whose click handler restyles every tab icon and
 * label and swaps a newly built fragment into layout_root, plus a welcome image that
 * HideWelcomeRunnable is posted to hide 4000 ms after start. onCreate fills three parallel id
 * lists, selects the first tab, registers the finish receiver, checks for updates and starts the
 * application's shared location client. Each onResume reports the stored user id to the handler,
 * logs in to chat and redraws the unread badge, which NewMessageReceiver also redraws when a chat
 * message arrives. Static accessors let helper classes outside the activity reach its private
 * receivers, handler and callback.
 */
package com.qh.ydb.normal.activity;

import android.app.Dialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.fragment.CourseFragment;
import com.qh.ydb.normal.fragment.Home2Fragment;
import com.qh.ydb.normal.fragment.SettingFragment;
import com.qh.ydb.normal.fragment.TrainerFragment;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ChatAckReceiver;
import unnamed.MessageDialogDismissListener;
import unnamed.PassThroughMessageReceiver;
import unnamed.AliasResultCallback;
import unnamed.AliasHandler;
import unnamed.FinishReceiver;
import unnamed.LocationSaver;
import unnamed.HideWelcomeRunnable;
import unnamed.UpdateCheckCallback;
import unnamed.LoginCallback;

/**
 * 标签页容器<br>
 * 用于实现首页下方的四个标签的切换<br>
 * 每个选项卡均内置于一个Fragment中
 */
public class TabHostActivity extends HuanXinBaseActivity implements View.OnClickListener {

    public Context context = this;// 上下文环境

    // 课程分类、教官风采、圈子页面引用
    CourseFragment courseFragment;
    Home2Fragment home2Fragment;
    TrainerFragment trainerFragment;
    // 设置页面引用
    SettingFragment settingFragment;

    // 存放四个选项卡的布局，图片以及文字的id
    ArrayList<Integer> tabLayoutIds = new ArrayList<Integer>();
    ArrayList<Integer> tabImageIds = new ArrayList<Integer>();
    ArrayList<Integer> tabTextIds = new ArrayList<Integer>();
    /**
     * Index of the current tab as a decimal string, from "0" to "3". It starts empty so that the
     * first selection in onCreate is not treated as a repeat click. updateUnreadBadge compares it
     * with "2".
     */
    String selectedTab = "";// 当前选中的选项卡index

    public RelativeLayout welcomeLayout;// 引导页布局

    public ImageView welcomeImage;// 引导页图片
    public Dialog dialog;// 消息弹出框
    /**
     * Time of the last back press that only showed the toast. A second press less than
     * backInterval (2000 ms) later closes the activity.
     */
    private long lastBackTime = 0;
    private long backInterval = 2000;
    ImageView unreadImage;// 未读消息图片
    TextView courseTypeText;// 显示课程分类的文本
    public EMConnectionListener connectionListener;

    /**
     * Stays null until something assigns a fix. onResume restarts the location client only while
     * it is still null.
     */
    public BDLocation location;// 调用百度地图得到的地理位置数据
    private LocationClient locationClient;

    /**
     * The static accessors give classes outside the activity access to private fields through an
     * explicit instance.
     */
    public static void setMessageReceiver(TabHostActivity tabHostActivity,
                                          NewMessageReceiver messageReceiver) {
        tabHostActivity.messageReceiver = messageReceiver;
    }

    public static NewMessageReceiver getMessageReceiver(TabHostActivity tabHostActivity) {
        return tabHostActivity.messageReceiver;
    }

    public static LocationClient getLocationClient(TabHostActivity tabHostActivity) {
        return tabHostActivity.locationClient;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat manager is told the activity is in front before the login refresh, which may
        // start a chat login.
        EMChatManager.getInstance().activityResumed();
        refreshLoginState();
        // A pause before the first fix stopped the client; it starts again until a fix is saved.
        if (locationClient != null && location == null && !locationClient.isStarted()) {
            ((HalfApplication) getApplication()).setLocationCallBack(new LocationSaver(TabHostActivity.this));
            locationClient.start();
        }
    }

    @Override
    protected void onPause() {
        // Only a running client is stopped. Because onResume restarts it only while location is
        // null, the client stays off after a pause once a fix exists.
        if(locationClient!=null&&locationClient.isStarted()){
            ((HalfApplication) getApplication()).setLocationCallBack(null);
            locationClient.stop();
        }
        super.onPause();
    }

    // 执行摧毁
    @Override
    protected void onDestroy() {
        // finishTabReceiver is unregistered without a guard because onCreate always registers it.
        // No method of this class registers the other three receivers. Unregistering a receiver
        // that is not registered throws IllegalArgumentException, and the empty catches swallow
        // it.
        if(locationClient!=null&&locationClient.isStarted()){
            ((HalfApplication) getApplication()).setLocationCallBack(null);
            locationClient.stop();
        }
        super.onDestroy();
        unregisterReceiver(finishTabReceiver);
        try {
            unregisterReceiver(messageReceiver);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(ackMessageReceiver);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(pushReceiver);
        } catch (Exception e) {
        }
        // connectionListener is public and is not assigned here, so it is removed only when
        // something has set it.
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
    }


    // 初始化操作
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabhost_v3);


        unreadImage = (ImageView) findViewById(R.id.img_unread_02);// 指定未读消息图标
        welcomeImage = (ImageView) findViewById(R.id.img_welcome);// 指定引导页图片
        welcomeLayout = (RelativeLayout) findViewById(R.id.layout_welcome);
        courseTypeText = (TextView) findViewById(R.id.textview_tab_01);
        // Must run after courseTypeText is looked up on the line above, because it writes into
        // that view.
        setCourseTypeNameSelect();

        Utils.loadBigLocResImg(context, welcomeImage, 500, "bg_black.png", "/sdcard/ydb/images/amsf4h8s75s65f48WE4F5S6G7A");// 显示引导页图片

        // The three lists are parallel: index i in each list belongs to the same tab.
        // onClick_tab_select walks them by index, and its switch maps indices 0 to 3 to icons, so
        // the order here must match that switch.
        tabLayoutIds.add(R.id.layout_tab_01);
        tabLayoutIds.add(R.id.layout_tab_02);
        tabLayoutIds.add(R.id.layout_tab_03);
        tabLayoutIds.add(R.id.layout_tab_04);
        // 存放ImageViewId到ArrayList
        tabImageIds.add(R.id.img_tab_01);
        tabImageIds.add(R.id.img_tab_02);
        tabImageIds.add(R.id.img_tab_03);
        tabImageIds.add(R.id.img_tab_04);
        // 存放TextViewId到ArrayList
        tabTextIds.add(R.id.textview_tab_01);
        tabTextIds.add(R.id.textview_tab_02);
        tabTextIds.add(R.id.textview_tab_03);
        tabTextIds.add(R.id.textview_tab_04);
        // Must run after the lists are filled. It marks tab "0" as selected and installs a
        // CourseFragment.
        onClick_tab_select(findViewById(R.id.layout_tab_01));
        // 设置默认消息提醒样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // Notifications built by the push library's default builder use only the default light
        // effect, with no default sound or vibration set here.
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);

        // 注册关闭自身的广播
        finishTabReceiver = new FinishReceiver(TabHostActivity.this);
        IntentFilter finishFilter = new IntentFilter();
        // 收到广播后关闭视图
        finishFilter.addAction(Utils.str_finsh_tabhost);
        registerReceiver(finishTabReceiver, finishFilter);
        Utils.checkHalfPath(context);
        checkUpdate();
        // The client belongs to the application, so the options set here apply to every user of
        // it. They request high-accuracy mode, bd09ll coordinates and an address with each result.
        locationClient = ((HalfApplication) getApplication()).locationClient;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度，默认值gcj02
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        ((HalfApplication) getApplication()).setLocationCallBack(new LocationSaver(TabHostActivity.this));
        locationClient.start();
        try {
            // The hide task is posted only when the welcome image is visible. Any exception is
            // logged, so startup continues.
            if(welcomeImage.getVisibility() == View.VISIBLE) {
                new Handler(getMainLooper()).postDelayed(new HideWelcomeRunnable(TabHostActivity.this), 4000);
            }
        } catch (Exception e) {
            Log4Trace.show(e);
        }
    }

    // 声明消息接收器，便于发送广播
    private NewMessageReceiver messageReceiver;
    // 声明关闭自身的广播接收器
    private BroadcastReceiver finishTabReceiver;

    /**
     * Shows the badge for any positive unread count: 3 makes it VISIBLE and 0 makes it GONE. The
     * same state is copied to the circle fragment's top-right icon only while tab index 2 is
     * current and that fragment's icon view exists.
     */
    void updateUnreadBadge(){
        int unreadCount = Utils.get_huanxin_unread();
        boolean isShow = unreadCount > 0;
        unreadImage.setVisibility(isShow ? View.VISIBLE:View.GONE);
        if(selectedTab.equals("2")&&trainerFragment!=null&&trainerFragment.img_unread_top_right!=null){
            trainerFragment.img_unread_top_right.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }
    }

    /**
     * "no_value" is the stored marker for no user id. A logged-in user triggers both the handler
     * message and a chat login on every call, and the badge is refreshed in both cases.
     */
    void refreshLoginState() {
        // 获取用户ID
        if (!Utils.get_user_id(context).equals("no_value")) {
            // 每次得到登录状态都把用户ID发给handler
            sendUserIdMessage(Utils.get_user_id(context));
            // 每次登录都要登录环信服务器
            loginHuanXin();
            Log4Trace.show("已有用户ID，显示登录状态");
        } else {
            Log4Trace.show("用户暂未登录");
        }
        // 更新环信未读消息
        updateUnreadBadge();
    }

    /**
     * Sends a request to ApiSite.update with no parameters. UpdateCheckCallback receives the
     * result.
     */
    public void checkUpdate() {
        // 请求服务器检测版本更新
        new JsonTask(context, ApiSite.update, new UpdateCheckCallback(TabHostActivity.this), 1, false)
                .asyncJson(null, true);
    }

    /**
     * 登录环信
     */
    public void loginHuanXin() {
        // The stored chat password goes through Utils.decode_huanxin before login. Success or
        // failure is reported to LoginCallback.
        EMChatManager.getInstance().login(Utils.get_huanxin_name(context),
                Utils.decode_huanxin(Utils.get_huanxin_password(context)), new LoginCallback(TabHostActivity.this));
    }

    /**
     * 辅助方法，方便外部类访问私有成员
     *
     * @param tabHostActivity TabHostActivity对象
     * @return 广播消息接收器
     */
    public static BroadcastReceiver getAckMessageReceiver(TabHostActivity tabHostActivity) {
        return tabHostActivity.ackMessageReceiver;
    }

    /**
     * This receiver is built during field initialisation, before onCreate, and holds a reference
     * to this activity.
     */
    private BroadcastReceiver ackMessageReceiver = new ChatAckReceiver(this);

    /**
     * 辅助方法，方便外部类访问私有成员
     *
     * @param tabHostActivity TabHostActivity 的对象
     * @return 广播消息接收器
     */
    public static BroadcastReceiver getPushReceiver(TabHostActivity tabHostActivity) {
        return tabHostActivity.pushReceiver;
    }

    // 声明一个BroadcastReceiver用于接收推送发送的广播
    private BroadcastReceiver pushReceiver = new PassThroughMessageReceiver(this);

    /**
     * 通过Handler给目标对象发送消息
     *
     * @param userId 用户ID值
     */
    private void sendUserIdMessage(String userId) {
        // The message carries MSG_SET_USER_ID as what and the user id as obj. It goes to the
        // AliasHandler created at field initialisation.
        Handler handler = getHandler(TabHostActivity.this);
        Message msg = handler.obtainMessage(MSG_SET_USER_ID, userId);
        handler.sendMessage(msg);
    }

    /**
     * The only message code this class sends to the handler.
     */
    public static final int MSG_SET_USER_ID = 1001;

    /**
     * Built at field initialisation. Helper classes outside the activity reach it through
     * getTagAliasCallback.
     */
    private final TagAliasCallback tagAliasCallback = new AliasResultCallback(TabHostActivity.this);

    /**
     * 辅助方法，方便外部类访问私有成员
     *
     * @param tabHostActivity TabHostActivity 的对象
     * @return 消息提示回调对象
     */
    public static TagAliasCallback getTagAliasCallback(TabHostActivity tabHostActivity) {
        return tabHostActivity.tagAliasCallback;
    }

    /**
     * 获取发送消息用的 Handler
     *
     * @param tabHostActivity TabHostActivity 的对象
     * @return Handler 的消息传递对象
     */
    public static Handler getHandler(TabHostActivity tabHostActivity) {
        return tabHostActivity.handler;
    }

    private final Handler handler = new AliasHandler(TabHostActivity.this);

    /**
     * A logged-out user who taps tab 03 is sent to LoginActivity, and the current tab and fragment
     * stay unchanged. Otherwise the tapped tab gets the pressed icon and selected colour, and the
     * others get normal ones. For example, tapping tab_02 while "0" is selected resets index 0,
     * presses index 1, sets selectedTab to "1", and resets indices 2 and 3. Tapping the already
     * selected tab returns before any fragment work.
     */
    public void onClick_tab_select(View view) {
        // 未登录时点击第三个选项卡则跳转登录页面，否则切换选项卡
        if (Utils.get_user_id(context).equals("no_value") && view.getId() == R.id.layout_tab_03) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            for (int i = 0; i < tabLayoutIds.size(); i++) {
                ImageView tabImage = (ImageView) findViewById(tabImageIds.get(i));
                TextView tabText = (TextView) findViewById(tabTextIds.get(i));
                if (view.getId() == tabLayoutIds.get(i)) {
                    if (selectedTab.equals(i + "")) {
                        return;
                    }
                    selectedTab = i + "";
                    tabText.setTextColor(getResources().getColor(R.color.txt_selected));
                    switch (i) {
                        case 0:
                            tabImage.setImageResource(R.drawable.icon_tag_05_press);
                            break;
                        case 1:
                            tabImage.setImageResource(R.drawable.icon_tag_01_press);
                            break;
                        case 2:
                            tabImage.setImageResource(R.drawable.icon_tag_02_press);
                            break;
                        case 3:
                            tabImage.setImageResource(R.drawable.icon_tag_04_press);
                            break;
                    }
                } else {
                    tabText.setTextColor(getResources().getColor(R.color.txt_comment3));
                    switch (i) {
                        case 0:
                            tabImage.setImageResource(R.drawable.icon_tag_05_nor);
                            break;
                        case 1:
                            tabImage.setImageResource(R.drawable.icon_tag_01_nor);
                            break;
                        case 2:
                            tabImage.setImageResource(R.drawable.icon_tag_02_nor);
                            break;
                        case 3:
                            tabImage.setImageResource(R.drawable.icon_tag_04_nor);
                            break;
                    }
                }
            }
            // Must come before the switch, because removeFragment creates the transaction that the
            // replace calls below use.
            removeFragment();
            switch (view.getId()) {
                case R.id.layout_tab_01:// 课程分类
                    // A new fragment is built on every switch. The previous reference stays
                    // non-null, and the next removeFragment call removes it.
                    courseFragment = new CourseFragment();
                    transaction.replace(R.id.layout_root, courseFragment);
                    break;
                case R.id.layout_tab_02:// 教官风采
                    home2Fragment = new Home2Fragment();
                    transaction.replace(R.id.layout_root, home2Fragment);
                    break;
                case R.id.layout_tab_03:// 圈子
                    trainerFragment = new TrainerFragment();
                    transaction.replace(R.id.layout_root, trainerFragment);
                    break;
                case R.id.layout_tab_04:// 我的半月板
                    settingFragment = new SettingFragment();
                    transaction.replace(R.id.layout_root, settingFragment);
                    break;
                default:
                    break;
            }
            // commitAllowingStateLoss lets the switch happen even after the activity's state has
            // been saved, at the cost of losing the change if that state is later restored.
            transaction.commitAllowingStateLoss();// Fragment提交
        }
    }

    // 定义一个FragmentTransaction，便于事物的启动
    FragmentTransaction transaction;

    // 点击返回键时
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores the time and shows the toast. A press at 11500 ms
        // gives 1500 < 2000 and finishes. A press at 12500 ms instead gives 2500, so it shows the
        // toast again and stores the new time.
        long currentBackTime = new Date().getTime();
        if (currentBackTime - lastBackTime < backInterval) {
            // 退出应用程序
            finish();
        } else {
            lastBackTime = currentBackTime;
            // 提示用户“再按一次退出程序”
            SM.toast(context, "再按一次退出程序");
        }
    }

    /**
     * 删除所有打开的fragment。
     */
    public void removeFragment() {
        // Starts a new transaction and queues removal of each fragment this activity holds,
        // without committing it. The caller adds the replacement and commits.
        transaction = getSupportFragmentManager().beginTransaction();
        if (courseFragment != null) {
            transaction.remove(courseFragment);
        }
        if (home2Fragment != null) {
            transaction.remove(home2Fragment);
        }
        if (trainerFragment != null) {
            transaction.remove(trainerFragment);
        }
        if (settingFragment != null) {
            transaction.remove(settingFragment);
        }
    }

    // 多个界面的点击监听器组合
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    // 对话框
    public void dialogMessage(Context context, String msg) {
        // Each call replaces the dialog field with a new dialog. The enter button's listener gets
        // the activity rather than the dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        // 设置显示的位置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // A ColorDrawable built with no colour is transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_dialog_msg, null);
        TextView textView = (TextView) v.findViewById(R.id.txt_msg);
        textView.setText(msg);
        Button btnEnter = (Button) v.findViewById(R.id.btn_enter);
        btnEnter.setOnClickListener(new MessageDialogDismissListener(TabHostActivity.this));
        window.setContentView(v);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
        v.startAnimation(animation);// 设置动画效果
        dialog.setCancelable(true);// 点返回键可关闭
        // 修改titleDivider颜色（为透明）
        int dividerId = 0;
        View divider = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {// 此方法需要SDK版本不低于Android 4.0
            try {
                dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                divider = dialog.findViewById(dividerId);
                if (divider != null) {
                    divider.setBackgroundColor(Color.parseColor("#00000000"));
                }

            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
        // 显示对话框
        try {
            // A failure to show is logged rather than thrown, so the caller is not interrupted.
            dialog.show();
        } catch (Exception e) {
            Log4Trace.show(e);
        }
    }

    /**
     * 设置课程分类名称
     */
    public void setCourseTypeNameSelect() {
        // Both a null value and the "no_value" marker leave the label with its layout text. Only a
        // real saved name replaces it.
        if (SM.spLoadString(context, "course_type_name_select") != null) {
            if (!SM.spLoadString(context, "course_type_name_select").equals("no_value")) {
                courseTypeText.setText(SM.spLoadString(context, "course_type_name_select"));
            }
        }
    }

    /**
     * Activity消息接收器
     */
    public class NewMessageReceiver extends BroadcastReceiver {

        public NewMessageReceiver() {
        }

        /**
         * The argument is ignored; this just delegates to the no-arg constructor.
         */
        public NewMessageReceiver(NewMessageReceiver receiver) {
            this();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log4Trace.show("环信来了，TabHostActivity");
            String from = intent.getStringExtra("from");
            String msgId = intent.getStringExtra("msgid");
            EMMessage message = EMChatManager.getInstance().getMessage(msgId);
            // 如果当前聊天窗口存在并且消息属于当前聊天对象，则不发送通知
            if (HuanXinChatActivity.activityInstance != null) {
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    if (message.getTo().equals(HuanXinChatActivity.activityInstance.getToChatUsername()))
                        return;
                } else if (from.equals(HuanXinChatActivity.activityInstance.getToChatUsername())) {
                    return;
                }
            }
            // In an ordered broadcast this stops receivers of lower priority. After that, this
            // receiver notifies the user, stores push_type_chat as true, refreshes the badge and
            // sends the unread broadcast.
            abortBroadcast();
            // 环信提醒+推送提醒
            notifyNewMessage(message);
            // 保留推送通道提醒关闭接口
            SM.spSaveBoolean(context, "push_type_chat", true);
            updateUnreadBadge();
            Utils.sendBroadcast_unread(context);
        }
    }
}
