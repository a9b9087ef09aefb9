/*
 * Collects an order for a trainer's group course: course type, number of lessons, contact name and
 * phone, and for a single lesson a time and place picked in SelectCourseActivity. onCreate reads
 * the trainer and free flag and wires the views and type adapter, then always requests the course
 * types with genre 2. The counter buttons change courseNum, and countOverAllMoney turns
 * coursePrice and courseNum into the displayed total. Tapping next checks the inputs, and loadData
 * posts the order. Replies and type picks are handled by callback objects that are given this
 * activity.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.adapter.TypeAdapter;
import com.qh.ydb.model.CourseTypeData;
import com.qh.ydb.model.SelectCourseWithOrderData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.DateHelper;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.OrderWriteGroupCourseTypePickCallback;
import unnamed.OrderWriteGroupSubmitCallback;
import unnamed.OrderWriteGroupCourseTypesCallback;

public class OrderWriteGroupActivity extends Activity implements
		View.OnClickListener {

	public Context context = this;
	public TextView courseNameView;// 课程名
	TextView trainerNameView;// 教练名
	TextView classCountView;// 课程节数
	TextView moneyView;// 总钱数
	TextView timePlaceView;// 课程时间地点

	EditText nameEdit;// 姓名
	EditText phoneEdit;// 电话
	TextView nextButton;// 下一步

	ImageView minusView; // 减号
	ImageView plusView; // 加号

	RelativeLayout selectTimeLayout; // 选择时间布局
	RelativeLayout explainLayout; // 说明布局
	LinearLayout counterLayout; // 计数器布局

	/**
	 * Only the first entry is read. It stays null until SelectCourseActivity returns, and loadData
	 * checks for null.
	 */
	ArrayList<SelectCourseWithOrderData> selectedCourses; // 排课后得到的时间地点集合
	public Dialog chooseDialog;
	TypeAdapter typeAdapter; // 型号 Adapter
	String nickName;// 教练昵称
	String trainerId;// 教练 id
	int totalPrice = 0;// 总钱数
	/**
	 * Kept between 1 and 100 by the counter buttons; at exactly 1 a picked slot is sent with the
	 * order.
	 */
	int courseNum = 1;// 课程数
	public int coursePrice = 0;// 课程价格
	int couponValue = 200;// 优惠券价格
	boolean useCoupon = false;// 是否使用优惠券
	String contacts = ""; // 联系人
	String contactsMobile = ""; // 电话号码

	/**
	 * Submission is refused while this is empty, and nothing in onCreate sets it.
	 */
	public String typeId = ""; // 型号
	public ArrayList<CourseTypeData> courseTypes = new ArrayList<CourseTypeData>();// 课程型号列表
	public boolean isFreeCourse = false;// 是否有个免费课

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("订单填写页面"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("订单填写页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_write_group);
		// A missing is_free extra counts as free, so the form shows the free-claim button and
		// hides the counter.
		isFreeCourse = getIntent().getBooleanExtra("is_free", true);
		trainerId = getIntent().getStringExtra("trainer_id");
		nickName = getIntent().getStringExtra("nick_name");

		((TextView) findViewById(R.id.txt_trainer_name)).setText(nickName);// 教练名称
		selectTimeLayout = (RelativeLayout) this
				.findViewById(R.id.layout_selectTime);
		explainLayout = (RelativeLayout) this.findViewById(R.id.layout_explain);
		counterLayout = (LinearLayout) this.findViewById(R.id.lyout_jia_jian);
		courseNameView = (TextView) this.findViewById(R.id.txt_course_name);
		trainerNameView = (TextView) this.findViewById(R.id.txt_trainer_name);
		minusView = (ImageView) this.findViewById(R.id.img_jian);
		classCountView = (TextView) this.findViewById(R.id.txt_class);
		plusView = (ImageView) this.findViewById(R.id.img_jia);
		moneyView = (TextView) this.findViewById(R.id.txt_money);
		nextButton = (TextView) this.findViewById(R.id.txt_next);
		nameEdit = (EditText) this.findViewById(R.id.edit_name);
		phoneEdit = (EditText) this.findViewById(R.id.edit_phone);
		timePlaceView = (TextView) this.findViewById(R.id.txt_time_place);

		// 根据是否是免费课来修改布局
		if (isFreeCourse) {
			nextButton.setText("免费领课");
			counterLayout.setVisibility(View.GONE);
		} else {
			nextButton.setText("下一步");
			counterLayout.setVisibility(View.VISIBLE);
		}
		nameEdit.setText(Utils.get_user_name(context));
		phoneEdit.setText(Utils.get_user_phone(context));
		classCountView.setText(courseNum + "节");
		// courseNum is still 1 here, so the explanation is hidden; the time row's visibility is
		// left as the layout sets it.
		if (courseNum <= 1) {
			explainLayout.setVisibility(View.GONE);
		} else {
			explainLayout.setVisibility(View.VISIBLE);
		}
		// One adapter is reused by every dialog from dialogWithChoose, so each pick reports to the
		// same OrderWriteGroupCourseTypePickCallback.
		typeAdapter = new TypeAdapter(context, new ArrayList<CourseTypeData>());
		typeAdapter.setUpdatatypeListener(new OrderWriteGroupCourseTypePickCallback(this));
		loadTypeData();
	}

	/**
	 * Must run after the txt_next checks, which copy contacts and contactsMobile from the inputs.
	 * This request sends no packages_id or coupon_id.
	 */
	public void loadData() {
		HashMap<String, Object> postValueMap = new HashMap<String, Object>();
		postValueMap.put("user_id", Utils.get_user_id(context));
		postValueMap.put("trainer_id", trainerId);
		postValueMap.put("pass_key", ApiSite.pass_key);
		postValueMap.put("type_id", typeId);
		postValueMap.put("contacts", contacts);
		postValueMap.put("contacts_mobile", contactsMobile);
		postValueMap.put("course_num", String.valueOf(courseNum));
		// A picked slot is sent only for one lesson, and store_id or book_time only when non-null
		// and non-empty.
		if (courseNum == 1 && selectedCourses != null) {
			String store_id = selectedCourses.get(0).getStore_id();
			String book_time = selectedCourses.get(0).getTime();
			if (store_id != null && !store_id.equals("")) {
				postValueMap.put("store_id", selectedCourses.get(0)
						.getStore_id());
			}
			if (book_time != null && !book_time.equals("")) {
				postValueMap.put("book_time", selectedCourses.get(0).getTime());
			}
		}
		JsonTask mJsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.order, new OrderWriteGroupSubmitCallback(this),
				1, false);
		mJsonTask.asyncJson(postValueMap, true);
	}

	/**
	 * Requests the trainer's course types with genre 2 on the trainer_type endpoint; the reply
	 * goes to OrderWriteGroupCourseTypesCallback.
	 */
	@SuppressWarnings("rawtypes")
	public void loadTypeData() {
		HashMap<String, Object> postValueMap = new HashMap<String, Object>();
		postValueMap.put("trainer_id", trainerId);
		postValueMap.put("genre", "2");
		postValueMap.put("pass_key", ApiSite.pass_key);
		JsonTask mJsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.trainer_type, new OrderWriteGroupCourseTypesCallback(this),
				1, false);
		mJsonTask.asyncJson(postValueMap, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.layout_type:
			if (courseTypes != null && courseTypes.size() > 0) {
				dialogWithChoose("选择课程", courseTypes);
			}
			break;
		case R.id.img_jian:
			// The lowest count is 1. After the change, one lesson shows the time picker and more
			// lessons show the explanation, e.g. going from 2 to 1 brings the picker back.
			if (courseNum > 1) {
				courseNum--;
				classCountView.setText(courseNum + "节");
				if (courseNum > 1) {
					selectTimeLayout.setVisibility(View.GONE);
					explainLayout.setVisibility(View.VISIBLE);
				} else {
					selectTimeLayout.setVisibility(View.VISIBLE);
					explainLayout.setVisibility(View.GONE);
				}
				countOverAllMoney();
			}
			break;
		case R.id.img_jia:
			// The count is capped at 100 lessons. Each step recomputes the total, e.g. price 80 at
			// 4 lessons shows 320元.
			if (courseNum < 100) {
				courseNum++;
				classCountView.setText(courseNum + "节");
				if (courseNum > 1) {
					selectTimeLayout.setVisibility(View.GONE);
					explainLayout.setVisibility(View.VISIBLE);
				} else {
					selectTimeLayout.setVisibility(View.VISIBLE);
					explainLayout.setVisibility(View.GONE);
				}
				countOverAllMoney();
			}
			break;
		case R.id.layout_selectTime:
			// Opening the time picker waits for a non-empty type list, so taps before it arrives
			// are ignored.
			if (courseTypes != null && courseTypes.size() > 0) {			
				selectTime();
			}
			break;
		case R.id.txt_next:
			contacts = nameEdit.getText().toString().trim();
			contactsMobile = phoneEdit.getText().toString().trim();
			// Checks run in the order type, name, phone. The first failure shows a toast and
			// returns, so loadData only runs with all three non-empty.
			if (typeId.equals("") || typeId.length() <= 0) {
				SM.toast(context, "请选择课程");
				return;
			}
			if (contacts == null || contacts.length() <= 0) {
				SM.toast(context, "名称不能为空");
				return;
			}
			if (contactsMobile == null || contactsMobile.length() <= 0) {
				SM.toast(context, "联系方式不能为空");
				return;
			}
			loadData();
			break;
		}

	}

	/**
	 * 进入选择时间地点界面
	 */
	public void selectTime() {
		Intent intent = new Intent(context, SelectCourseActivity.class);
		intent.putExtra("action_type_select_course", 1);
		intent.putExtra("trainer_id", trainerId);
		intent.putExtra("nick_name", nickName);
		intent.putExtra("type_id", typeId);
		intent.putExtra("is_one_course_free", isFreeCourse);
		// Request code 0 is the one onActivityResult matches to read the picked slots back.
		startActivityForResult(intent, 0);
	}

	/**
	 * 计算总钱数
	 */
	public void countOverAllMoney() {
		// Example: price 120 at 3 lessons gives 360. With useCoupon it would be 360-200 = 160, and
		// any negative result is clamped to 0 below.
		if (useCoupon) {
			totalPrice = coursePrice * courseNum - couponValue;
		} else {
			totalPrice = coursePrice * courseNum;
		}
		if (totalPrice < 0) {
			totalPrice = 0;
		}

		// A free course always displays 0元, while totalPrice keeps the computed value.
		if (isFreeCourse) {
			moneyView.setText("0元");
		} else {
			moneyView.setText(totalPrice + "元");
		}
	}

	/**
	 * 选择对话框
	 * 
	 * @param title
	 *            标题
	 */
	public void dialogWithChoose(String title, ArrayList<CourseTypeData> list) {
		// Creates a new Dialog on each call and stores it in chooseDialog. The no-title feature is
		// requested before setContentView, as Android requires.
		chooseDialog = new Dialog(context);
		Window window = chooseDialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(
				R.layout.view_dialog_with_choose_list, null);
		TextView titleView = (TextView) view.findViewById(R.id.txt_title);
		ListView listView = (ListView) view.findViewById(R.id.listview);

		titleView.setText(title);
		listView.setAdapter(typeAdapter);
		// The shared adapter is filled with the given list each time the dialog opens.
		typeAdapter.setDatas(list);

		window.setContentView(view);
		chooseDialog.setCancelable(true);
		// On API 14 and later, the platform title divider, if found, is made transparent; a failed
		// lookup is only logged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerID = context.getResources().getIdentifier(
						"android:id/titleDivider", null, null);
				View divider = chooseDialog.findViewById(dividerID);
				if (divider != null)
					divider.setBackgroundColor(Color.parseColor("#00000000"));
			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}
		chooseDialog.show();
	}

	/**
	 * Handles only a RESULT_OK return for request 0 with data. It shows the first slot as "时间:"
	 * plus its formatted time, a space, then "地点:" plus the store name.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {// 返回
			switch (requestCode) {
			case 0:// 排课后的返回
				if (data != null) {
					selectedCourses = (ArrayList<SelectCourseWithOrderData>) data
							.getSerializableExtra("courseWithOrderDatas");
					timePlaceView.setText("时间:"
							+ DateHelper.getStrTime(selectedCourses.get(0)
									.getTime())
							+ " "
							+ "地点:"
							+ selectedCourses.get(0)
									.getStore());
				}
				break;
			}
		}
	}
}
