/*
 * Lets the user type a promo code and submits it, together with the stored user id and the API
 * pass key, to the server's promo endpoint. DiscountCodeCallback handles the reply. Page-view and
 * duration statistics are started in onResume and ended in onPause.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.DiscountCodeCallback;

/**
 * 填写优惠码的页面
 */
public class WriteDiscountCodeActivity extends Activity implements View.OnClickListener {

    // 上下文环境
    public Context context = this;
    // 声明一个EditText对象，用于输入编辑
    EditText promoEditText;

    // 声明一个Promo字符串对象
    String promoCode = "";

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one in onPageEnd for the statistics
        // to pair the two calls.
        MobclickAgent.onPageStart("填写优惠码页面"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("填写优惠码页面");
        MobclickAgent.onPause(this); // 统计时长
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_writec_discount_code);
        promoEditText = (EditText) findViewById(R.id.edit_content);
    }

    /**
     * 向服务器提交优惠码
     */
    public void loadData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", Utils.get_user_id(context));
        params.put("promo", promoCode);
        params.put("pass_key", ApiSite.pass_key);
        // The URL is the stored root plus the promo path. The progress text "正在提交" is shown while
        // the request runs.
        new JsonTask(context, Utils.get_url_root(context) + ApiSite.user_promo_set,
                new DiscountCodeCallback(WriteDiscountCodeActivity.this), 1, "正在提交").asyncJson(params, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:// 右上角关闭图标点击后隐藏键盘，并关闭此页面
                SM.goneKeyboard(promoEditText);
                finish();
                break;
            case R.id.txt_enter:// 确定按钮的监听
                // The code is trimmed before the emptiness check, so input made only of spaces
                // counts as empty. The keyboard is hidden whether or not the request is sent.
                promoCode = promoEditText.getText().toString().trim();
                SM.goneKeyboard(promoEditText);
                if (promoCode != null && promoCode.length() > 0) {
                    loadData();
                } else {
                    SM.toast(context, "优惠序号不能为空");
                }
                break;
            default:
                break;
        }
    }

}
