/*
 * Lets the user choose how many of an order's unbooked courses to refund, then submit the request.
 * The OrderData in the "data" extra supplies the total courses, the unbooked count and the unit
 * price. The minus and plus buttons change courseCount, and countOverAllMoney recomputes the
 * money, remaining count and shown count after each change. Submitting opens a confirmation dialog
 * whose listeners receive this activity. loadData sends courseCount and remark, and
 * RefundApplyCallback handles the reply.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import unnamed.RefundApplyCallback;
import unnamed.RefundReasonConfirmClickListener;
import unnamed.RefundDismissClickListener;

public class RefundMoneyActivity extends Activity implements OnClickListener
{

	public Context context = RefundMoneyActivity.this;

	TextView totalCourseText, unbookedCourseText, minusButton, courseCountText, plusButton, totalMoneyText, remainCourseText;

	public EditText remarkEdit;

	/**
	 * courseCount starts at 1 (0 when nothing is unbooked) and stays within 1..unbookedNum
	 * through the buttons.
	 */
	int coursePrice = 0, totalMoney = 0, unbookedNum = 0, courseCount = 1;

	/**
	 * Public and sent as-is by loadData. loadData itself does not read remarkEdit.
	 */
	public String remark = "";

	/**
	 * Set only from the intent in onCreate, and used there right away.
	 */
	OrderData order;

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("确认退款页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("确认退款页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_money);

		order = (OrderData) getIntent().getSerializableExtra("data");

		remarkEdit = (EditText) findViewById(R.id.edit_content);
		totalCourseText = (TextView) findViewById(R.id.txt_course_all);
		unbookedCourseText = (TextView) findViewById(R.id.txt_course_weiding);
		minusButton = (TextView) findViewById(R.id.img_jian);
		courseCountText = (TextView) findViewById(R.id.txt_course);
		plusButton = (TextView) findViewById(R.id.txt_jia);
		totalMoneyText = (TextView) findViewById(R.id.txt_money_all);
		remainCourseText = (TextView) findViewById(R.id.txt_course_remain_num);

		totalCourseText.setText(order.getCourse_num() + "节");
		unbookedCourseText.setText(order.getNo_book_num() + "节");

		// Price and unbooked count must be integer strings, or parseInt throws
		// NumberFormatException. The min call lowers the starting count of 1 to 0 when no course
		// is unbooked.
		coursePrice = Integer.parseInt(order.getCourse_price());
		unbookedNum = Integer.parseInt(order.getNo_book_num());
		courseCount = Math.min(courseCount, unbookedNum);

		// Fills the money, remaining and count texts for the starting count before any button is
		// pressed.
		countOverAllMoney();
	}

	public void loadData()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", Utils.get_user_id(context));
		map.put("order_id", order.getOrder_id());
		map.put("course_num", String.valueOf(courseCount));
		map.put("remark", remark);
		map.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.order_refund, new RefundApplyCallback(RefundMoneyActivity.this), 1, "正在申请退款")
				.asyncJson(map, true);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.img_close:
			finish();
			break;
		case R.id.txt_submit:
			// Hides the keyboard before the dialog opens. The refund request starts only from the
			// dialog.
			SM.goneKeyboard(totalCourseText);
			dialogWithTip("确认退款", "确定要退款？");
			break;
		case R.id.img_jian:
			// Minus stops at 1, so a positive count never drops to zero. With 0 unbooked the count
			// stays 0, because 0 > 1 fails.
			if (courseCount > 1 && courseCount <= unbookedNum)
			{
				courseCount--;
				countOverAllMoney();
			}
			break;
		case R.id.txt_jia:
			// Cannot refund more courses than remain unbooked; with 0 unbooked the count stays 0.
			if (courseCount < unbookedNum)
			{
				courseCount++;
				countOverAllMoney();
			}
			break;

		default:
			break;
		}
	}

	public void countOverAllMoney()
	{
		// Integer arithmetic. For example, a price of 50 with 3 of 5 unbooked courses selected
		// shows 150元 in total and 2节 remaining.
		totalMoney = coursePrice * courseCount;
		totalMoneyText.setText(totalMoney + "元");
		remainCourseText.setText((unbookedNum - courseCount) + "节");
		courseCountText.setText(String.valueOf(courseCount));
	}

	public void dialogWithTip(String title, String msg)
	{
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		// The same confirmation layout is used as in the fitness screen: title, message, and
		// cancel and confirm buttons.
		View container = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);

		final TextView titleText = (TextView) container.findViewById(R.id.txt_title);
		final TextView msgText = (TextView) container.findViewById(R.id.txt_msg);
		final Button cancelButton = (Button) container.findViewById(R.id.btn_cancel);
		final Button enterButton = (Button) container.findViewById(R.id.btn_enter);

		titleText.setText(title);
		msgText.setText(msg);

		enterButton.setOnClickListener(new RefundReasonConfirmClickListener(RefundMoneyActivity.this, dialog));

		cancelButton.setOnClickListener(new RefundDismissClickListener(RefundMoneyActivity.this, dialog));

		window.setContentView(container);
		dialog.setCancelable(true);

		// make the system title divider transparent
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			try
			{
				// The title divider is looked up by name at runtime. A missing view is skipped and
				// exceptions are only logged, so the dialog is still shown.
				int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(divierId);
				if (divider != null)
				{
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			}
			catch (Exception e)
			{
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}

		dialog.show();
	}
}
