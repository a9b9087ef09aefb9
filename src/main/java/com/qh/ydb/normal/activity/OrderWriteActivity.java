/*
 * Collects an order for a trainer's course: course type, number of lessons, an optional coupon,
 * contact name and phone, and for a single lesson a time and place picked in SelectCourseActivity.
 * onCreate reads the intent extras, then either applies a prepared package from HalfApplication,
 * which fixes type, price and count, or requests the trainer's course types from the server. The
 * counter buttons change courseNum, and countOverAllMoney turns coursePrice, courseNum and
 * useCoupon into the displayed total. Tapping next checks the inputs, and loadData posts the
 * order. Server replies, coupon toggles and type picks are handled by callback objects that are
 * given this activity.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.HalfApplication;
import com.qh.ydb.adapter.TypeAdapter;
import com.qh.ydb.model.CourseTypeData;
import com.qh.ydb.model.HomeCoursePackageData;
import com.qh.ydb.model.SelectCourseWithOrderData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.DateHelper;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.OrderWriteCheckedChangeListener;
import unnamed.OrderWriteCourseTypePickCallback;
import unnamed.OrderWriteSubmitCallback;
import unnamed.OrderWriteCourseTypesCallback;

public class OrderWriteActivity extends Activity implements View.OnClickListener {

	public Context context = this;
	public TextView courseNameView;// 课程名
	TextView trainerNameView;// 教练名
	TextView couponPriceView; // 优惠券 价格
	TextView classCountView; // 课程节数
	TextView moneyView;// 总钱数
	TextView timePlaceView;// 课程时间地点
	
	EditText nameEdit;// 姓名
	EditText phoneEdit;// 电话
	TextView nextButton;// 下一步

	ImageView minusView; // 减号
	ImageView plusView; // 加号

	RelativeLayout selectTimeLayout; // 选择时间布局
	RelativeLayout explainLayout; // 说明布局
	LinearLayout counterLayout; //计数器布局
	CheckBox couponCheckBox; // 优惠券复选框

	String nickName;// 教练昵称
	String trainerId;// 教练 id
	/**
	 * Written only by countOverAllMoney and never left below 0.
	 */
	int totalPrice = 0;// 总钱数
	/**
	 * Kept between 1 and 100 by the counter buttons, though a package can set any parsed value. At
	 * exactly 1 the time-and-place row is shown and a picked slot is sent with the order.
	 */
	int courseNum = 1;// 课程数
	public int coursePrice = 0;// 课程价格
	/**
	 * Flat amount subtracted from the total while useCoupon is true.
	 */
	int couponValue = 200;// 优惠券价格
	public boolean useCoupon = false;// 是否使用优惠券
	String contacts = ""; // 联系人
	String contactsMobile = ""; // 电话号码

	/**
	 * Submission is refused while this is empty. It comes from the intent and is replaced by a
	 * package's type when one exists.
	 */
	public String typeId = ""; // 型号
	public ArrayList<CourseTypeData> courseTypes = new ArrayList<CourseTypeData>();// 课程型号列表
	public boolean isFreeCourse = false;// 是否是免费课
	boolean isOneOrder; // 是否是单节课

	boolean isLoaded = false; // 是否已经加载完成
	/**
	 * Only the first entry is read, for display and for store_id and book_time in the order. It
	 * comes from the intent and is replaced on return from SelectCourseActivity.
	 */
	ArrayList<SelectCourseWithOrderData> selectedCourses; // 排课后得到的时间地点集合
	public Dialog chooseDialog; // 选择型号的对话框
	TypeAdapter typeAdapter; // 型号 Adapter
	/**
	 * Set only from a package, and sent as packages_id when non-empty.
	 */
	String packagesId; // 套餐 id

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

		setContentView(R.layout.activity_order_write);
		// The type_id extra must be present, because it is trimmed directly.
		typeId = getIntent().getStringExtra("type_id").trim();
		isOneOrder = getIntent().getBooleanExtra("isOneOrder", true);
		// The flag comes from the isOneOrderFree extra; when that extra is missing, the course is
		// treated as paid.
		isFreeCourse = getIntent().getBooleanExtra("isOneOrderFree", false);
		trainerId = getIntent().getStringExtra("trainer_id");
		nickName = getIntent().getStringExtra("nick_name");
		// May be null when the caller passed no picked slots; loadData checks for null before
		// reading it.
		selectedCourses = (ArrayList<SelectCourseWithOrderData>) getIntent()
				.getSerializableExtra("courseWithOrderDatas");

		((TextView) findViewById(R.id.txt_trainer_name)).setText(nickName);// 教练名称
		selectTimeLayout = (RelativeLayout) this
				.findViewById(R.id.layout_selectTime);
		explainLayout = (RelativeLayout) this.findViewById(R.id.layout_explain);
		counterLayout = (LinearLayout) this.findViewById(R.id.lyout_jia_jian);
		courseNameView = (TextView) this.findViewById(R.id.txt_course_name);
		trainerNameView = (TextView) this.findViewById(R.id.txt_trainer_name);
		couponPriceView = (TextView) this.findViewById(R.id.txt_coupon_price);
		minusView = (ImageView) this.findViewById(R.id.img_jian);
		classCountView = (TextView) this.findViewById(R.id.txt_class);
		plusView = (ImageView) this.findViewById(R.id.img_jia);
		moneyView = (TextView) this.findViewById(R.id.txt_money);
		nextButton = (TextView) this.findViewById(R.id.txt_next);
		couponCheckBox = (CheckBox) this.findViewById(R.id.che_coupon);
		timePlaceView = (TextView) this.findViewById(R.id.txt_time_place);
		nameEdit = (EditText) this.findViewById(R.id.edit_name);
		phoneEdit = (EditText) this.findViewById(R.id.edit_phone);

		// 根据是否是免费课来修改布局
		if (isFreeCourse) {
			nextButton.setText("免费领课");
			counterLayout.setVisibility(View.GONE);
		} else {
			nextButton.setText("下一步");
			counterLayout.setVisibility(View.VISIBLE);
		}

		// A package, when present, hides the counter and fixes type, price, count and package id,
		// then shows the total at once. Without one, coursePrice stays 0 here and the course types
		// are fetched instead.
		HomeCoursePackageData data = HalfApplication.getInstance()
				.getPackageData();
		if (data != null) {
			counterLayout.setVisibility(View.GONE);
			courseNameView.setText(data.getPackages_name());
			typeId = data.getPackage_type_id();
			// Both package strings must be plain integers, or parseInt throws
			// NumberFormatException and onCreate stops.
			coursePrice = Integer.parseInt(data.getPackages_course_price());
			courseNum = Integer.parseInt(data.getPackages_course_num());
			packagesId = data.getPackages_id();
			countOverAllMoney();
		} else {
			loadTypeData();
		}
		// Chosen after the package branch, which may set a count above one.
		if (courseNum <= 1) {
			explainLayout.setVisibility(View.GONE);
			selectTimeLayout.setVisibility(View.VISIBLE);
		} else {
			explainLayout.setVisibility(View.VISIBLE);
			selectTimeLayout.setVisibility(View.GONE);
		}

		nameEdit.setText(Utils.get_user_name(context));
		phoneEdit.setText(Utils.get_user_phone(context));
		// Shows the count with the lesson suffix, e.g. 1 becomes "1节".
		classCountView.setText(courseNum + "节");
		couponCheckBox.setOnCheckedChangeListener(new OrderWriteCheckedChangeListener(this));
		// One adapter is reused by every dialog from dialogWithChoose, so each pick reports to the
		// same OrderWriteCourseTypePickCallback.
		typeAdapter = new TypeAdapter(context, new ArrayList<CourseTypeData>());
		typeAdapter.setUpdatatypeListener(new OrderWriteCourseTypePickCallback(this));

	}

	/**
	 * Must run after the txt_next checks, which copy contacts and contactsMobile from the inputs.
	 * course_num is sent as a string, and coupon_id is always sent empty.
	 */
	public void loadData() {
		Log4Trace.show("loadData");
		HashMap<String, Object> postValueMap = new HashMap<String, Object>();
		postValueMap.put("user_id", Utils.get_user_id(context));
		postValueMap.put("trainer_id", trainerId);
		postValueMap.put("pass_key", ApiSite.pass_key);
		postValueMap.put("type_id", typeId);
		postValueMap.put("contacts", contacts);
		postValueMap.put("contacts_mobile", contactsMobile);
		postValueMap.put("course_num", String.valueOf(courseNum));
		if(packagesId != null && packagesId.length()>0){
			postValueMap.put("packages_id",packagesId);
		}
		// A picked slot is sent only for one lesson. With more lessons it is left out, even if one
		// was picked earlier.
		if (courseNum == 1 && selectedCourses != null) {
			String store_id = selectedCourses.get(0).getStore_id();
			String book_time = selectedCourses.get(0).getTime();
			// A null or empty store_id or book_time is left out.
			if (store_id != null && store_id.length() > 0) {
				postValueMap.put("store_id", store_id);
			}
			if (book_time != null && book_time.length() > 0) {
				postValueMap.put("book_time", book_time);
			}
		}
		postValueMap.put("coupon_id", "");

		JsonTask mJsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.order, new OrderWriteSubmitCallback(this),
				1, false);
		mJsonTask.asyncJson(postValueMap, true);
	}

	/**
	 * Requests this trainer's course types with genre 1 on the trainer_type endpoint; the reply
	 * goes to OrderWriteCourseTypesCallback.
	 */
	@SuppressWarnings("rawtypes")
	public void loadTypeData() {
		HashMap<String, Object> postValueMap = new HashMap<String, Object>();
		postValueMap.put("trainer_id", trainerId);
		postValueMap.put("genre", "1");
		postValueMap.put("pass_key", ApiSite.pass_key);
		JsonTask mJsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.trainer_type, new OrderWriteCourseTypesCallback(this),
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
			// The type dialog opens only once courseTypes is non-empty, so a tap before the type
			// list has been filled does nothing.
			if (courseTypes != null && courseTypes.size() > 0) {
				dialogWithChoose("选择课程", courseTypes);
			}
			break;
		case R.id.img_jian:
			// Lowest count is 1.
			if (courseNum > 1) {
				courseNum--;
				classCountView.setText(courseNum + "节");
				// The count after the change picks the row: going from 2 to 1 brings back the time
				// picker and hides the explanation.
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
			// The count is capped at 100 lessons. Each step recomputes the total, e.g. price 150
			// at 3 lessons shows 450元.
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
			selectTime();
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
		// Example: price 300 and 2 lessons with the coupon gives 300*2-200 = 400 and shows
		// "-200元". Without the coupon it gives 600 and clears the coupon label.
		if (useCoupon) {
			totalPrice = coursePrice * courseNum - couponValue;
			couponPriceView.setText("-" + couponValue + "元");
		} else {
			totalPrice = coursePrice * courseNum;
			couponPriceView.setText("");
		}
		// A total below zero is clamped to 0, e.g. price 100 for 1 lesson with the coupon gives
		// -100, which becomes 0.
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
		// requested before setContentView, because Android requires window features to be
		// requested before content is set.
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
	 * Handles only a RESULT_OK return for request 0 with data. The first slot's formatted time and
	 * store name are joined with no separator.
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
					timePlaceView.setText(DateHelper.getStrTime(selectedCourses.get(0).getTime()) + selectedCourses.get(0).getStore());
				}
				break;
			}
		}
	}

}
