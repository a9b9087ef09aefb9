/*
 * Lets the user edit one profile value, a nickname or a mobile number, and send it to the account
 * endpoint. onCreate reads the "title" and "type" extras and picks the hint, input type and server
 * action. Tapping save reads the field into content and, once the checks pass, loadData posts
 * content with that action; the reply goes to InfoSaveCallBack, which is handed this activity.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.InfoSaveCallBack;

public class InfoActivity extends Activity implements View.OnClickListener {

    public Context context = this;
    TextView titleView, messageView;
    EditText contentEdit;
    String title = "", type = "";
    /**
     * action and content are public, so classes given this activity can read the action sent and
     * the trimmed text.
     */
    public String action = "", content = "";

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("信息修改页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("信息修改页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        titleView = (TextView) findViewById(R.id.txt_title);
        messageView = (TextView) findViewById(R.id.txt_msg);
        contentEdit = (EditText) findViewById(R.id.edit_content);

        // Both the "title" and "type" extras must be present, since trim is called on them
        // directly.
        title = getIntent().getStringExtra("title").trim();
        type = getIntent().getStringExtra("type").trim();
        titleView.setText(title);
        // Only the exact value "name" selects nickname mode; any other type, including an empty
        // one, falls through to mobile number mode.
        if(type.equals("name")){
            messageView.setText("好名字可以让你的教练更容易记住你。");
            contentEdit.setMaxEms(8);
            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);// 普通文本
            action = "set_nick_name";
        } else {
            messageView.setText("联系电话可以让你的教练更容易找到你。");
            contentEdit.setMaxEms(11);
            contentEdit.setInputType(InputType.TYPE_CLASS_PHONE); // 电话号码
            action = "set_mobile";
        }

    }

    public void loadData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", Utils.get_user_id(context));
        params.put("text", content);
        params.put("act", action);
        params.put("pass_key", ApiSite.pass_key);
        // The request URL is the root URL stored for this context plus the account action path.
        JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.user_account_action, new InfoSaveCallBack(this), 1, false);
        task.asyncJson(params, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                this.finish();
                break;
            case R.id.txt_save:
                content = contentEdit.getText().toString().trim();
                // Nothing is sent when the stored user id is the "no_value" marker or the trimmed
                // text is empty. A mobile number must also pass SM.checkPhone, while a nickname is
                // sent as typed.
                if (!Utils.get_user_id(context).equals("no_value") && content != null && content.length() > 0) {
                    if(action.equals("set_mobile")){
                        if (SM.checkPhone(context, content)) {
                            loadData();
                        }
                    } else {
                        loadData();
                    }
                }
                break;
        }
    }
}
