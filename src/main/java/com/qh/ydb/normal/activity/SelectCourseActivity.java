/*
 * Lets the user pick class times from a trainer's calendar and a place for each time. The intent
 * chooses the mode: 1 starts a new booking, 2 picks or changes times for an existing order, and
 * any other value shows an error and finishes. loadData fetches the calendar, and
 * CourseDaysCallback handles the reply. selectOneDay highlights a day and loads its time slots. A
 * place chosen in the picker comes back through onActivityResult and is written onto the slot that
 * was last tapped, and then courseWithOrderDatas is rebuilt from every selected slot. The next
 * button either returns that list to the caller or posts it to the order store, depending on
 * whether no_book_num is present.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.MyGridView;
import android.plus.MyListView;
import android.plus.SM;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.ydb.adapter.SelectCourseOneTimeAdapter;
import com.qh.ydb.adapter.SelectCourseWithOrderAdapter;
import com.qh.ydb.model.SelectCourseOneDayData;
import com.qh.ydb.model.SelectCourseOneTimeData;
import com.qh.ydb.model.SelectCourseWithOrderData;
import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FinishActivityReceiver;
import unnamed.BookingResultCallback;
import unnamed.ScrollToDayListener;
import unnamed.CourseDaysCallback;

/** 申请约课后选择（下次）上课时间 */
public class SelectCourseActivity extends Activity implements View.OnClickListener{

	public Context context=this;
	public LinearLayout layoutRootTop;
	MyListView listView;
	MyGridView gridView;							//显示已选时间
	public SelectCourseOneTimeAdapter adapter_list_time;
	SelectCourseWithOrderAdapter orderAdapter;		//显示已选时间、地点
	
	/**
	 * The slot last tapped, stored through setSelectCourseOneTimeData; onActivityResult writes the
	 * chosen place onto it.
	 */
	SelectCourseOneTimeData selectedTime;
	/**
	 * Holds one entry per calendar day, matched by index to dayTextViews; selectOneDay reads both
	 * lists with the same index.
	 */
	public ArrayList<SelectCourseOneDayData> courseOneDayDatas=new ArrayList<SelectCourseOneDayData>();
	public ArrayList<TextView> dayTextViews=new ArrayList<TextView>();
	/**
	 * Rebuilt after each place pick, then either returned to the caller or posted as JSON by the
	 * next button.
	 */
	public ArrayList<SelectCourseWithOrderData> courseWithOrderDatas=new ArrayList<SelectCourseWithOrderData>();
	/**
	 * Read from the intent only in mode 2 and defaults to true.
	 */
	public boolean isOneOrder=true;
	String orderId;
	String courseId;
	String trainerId;				//申请约课教练id
	String nickName;				//申请约课教练昵称
	String typeId="";				//课程类型
	/**
	 * Null unless mode 2 passes it. When it is not null, the next button submits the booking
	 * instead of returning the selection.
	 */
	public String no_book_num;		//剩余课程数量（用于判断是否约完）
	/**
	 * Decides whether the move-to-order button shows, and is passed on to the time adapter.
	 */
	boolean isFree=false;			//是否为体验课
	BroadcastReceiver orderOverReceiver;

	/** 设置点击得到的时间 */
	public void setSelectCourseOneTimeData(SelectCourseOneTimeData selectedTime) {
		this.selectedTime = selectedTime;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("课程安排页面");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("课程安排页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onCreate.
		unregisterReceiver(orderOverReceiver);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_course);
		// Trimmed only when present; otherwise typeId stays empty.
		if(getIntent().getStringExtra("type_id")!=null){
			typeId = getIntent().getStringExtra("type_id").trim();
		}
		isFree=getIntent().getBooleanExtra("is_one_course_free", false);
		//申请约课后选择课程
		switch (getIntent().getIntExtra("action_type_select_course",0)) {
		case 1:
			//申请约课
			//获取教练id、教练昵称
			trainerId=getIntent().getStringExtra("trainer_id");
			// Mode 1 reads only the trainer and nickname; loadData and the move-to-order button
			// use trainerId.
			nickName=getIntent().getStringExtra("nick_name");
			break;
		case 2:
			//选择、修改预约时间
			isOneOrder=getIntent().getBooleanExtra("isOneOrder", true);
			//获取订单id
			orderId=getIntent().getStringExtra("order_id");
			//获取教练id
			trainerId=getIntent().getStringExtra("trainer_id");
			//获取剩余课程数量
			no_book_num=getIntent().getStringExtra("no_book_num");
			//获取course_id
			courseId=getIntent().getStringExtra("course_id");
			// A remaining-course count means this page submits directly, so the order button is
			// hidden and the next button is relabelled.
			if(no_book_num!=null){
				findViewById(R.id.txt_move_destine).setVisibility(View.GONE);
				((TextView)findViewById(R.id.txt_next)).setText("提交");
			}
			break;
		default:
			// finish does not return from onCreate, so the setup below, including loadData and the
			// receiver registration, still runs.
			SM.toast(context, "数据出错了");
			finish();
			break;
		}
		
		//初始化组件
		layoutRootTop=(LinearLayout)findViewById(R.id.layout_root_top);
		listView=(MyListView)findViewById(R.id.myListView);
		gridView=(MyGridView)findViewById(R.id.myGridView);
		adapter_list_time=new SelectCourseOneTimeAdapter(context, new ArrayList<SelectCourseOneTimeData>());
		listView.setAdapter(adapter_list_time);
		orderAdapter=new SelectCourseWithOrderAdapter(context, new ArrayList<SelectCourseWithOrderData>());
		gridView.setAdapter(orderAdapter);
		
		//判断是否为体验课
		if(!isFree){
			//显示预约按钮
			findViewById(R.id.txt_move_destine).setVisibility(View.VISIBLE);
			// The adapter gets the same free flag that decided the button's visibility.
			adapter_list_time.setIs_free(false);
		}else{
			//隐藏预约按钮
			findViewById(R.id.txt_move_destine).setVisibility(View.GONE);
			adapter_list_time.setIs_free(true);
		}
		
		//加载课程时间数据
		loadData();
		
		//注册广播
		orderOverReceiver=new FinishActivityReceiver(this);
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction(Utils.broadcast_order_over);
		registerReceiver(orderOverReceiver, intentFilter);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.txt_next:
			// At least one slot with a place must be selected before continuing.
			if(courseWithOrderDatas!=null && courseWithOrderDatas.size()>0){
				if(no_book_num==null){
					//把已选时间、地点发给申请约课页面
					Intent intent=new Intent();
					intent.putExtra("courseWithOrderDatas", courseWithOrderDatas);
					setResult(RESULT_OK, intent);
					finish();
				}else{
					//提交本次预约
					HashMap<String, Object> params=new HashMap<String, Object>();
					params.put("user_id", Utils.get_user_id(context));
					params.put("order_id", orderId);
					params.put("pass_key", ApiSite.pass_key);
					// The selection is sent as JSON under "book", and course_id is added only when
					// the intent carried one.
					params.put("book",new Gson().toJson(courseWithOrderDatas));
					if(courseId!=null){
						params.put("course_id", courseId);
					}
					// BookingResultCallback handles the response.
					new JsonTask(context, Utils.get_url_root(context)+ApiSite.order_store, new BookingResultCallback(SelectCourseActivity.this), 1, false).asyncJson(params, true);
				}
			}else{
				//提示用户选择上课时间与地点
				Utils.customTextToast(context, "请选择上课时间与地点");
			}
			break;
		case R.id.txt_move_destine:
			//跳转填写订单页面
			if(trainerId!=null){
				Intent intent=new Intent(context, OrderWriteActivity.class);
				intent.putExtra("isOneOrder", false);
				intent.putExtra("type_id", typeId);
				intent.putExtra("trainer_id", trainerId);
				intent.putExtra("nick_name", nickName);
				intent.putExtra("isFree", false);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 点击某一天
	 */
	public void selectOneDay(int position,boolean scroll){
		// The loop is bounded by dayTextViews, so courseOneDayDatas must have at least as many
		// entries.
		for(int i=0;i<dayTextViews.size();i++){
			// A day is selectable when is_click is "1". The chosen selectable day turns white on
			// blue and loads its slots, other selectable days turn dark grey, and unselectable
			// days stay light grey even if chosen.
			if(courseOneDayDatas.get(i).getIs_click().equals("1")){
				if(i==position){
					dayTextViews.get(i).setTextColor(Color.parseColor("#ffffff"));
					dayTextViews.get(i).setBackgroundResource(R.drawable.shape_round_blue);
					//显示该天课程
					adapter_list_time.setDatas(courseOneDayDatas.get(i).getList());
					adapter_list_time.notifyDataSetChanged();
				}else{
					dayTextViews.get(i).setTextColor(Color.parseColor("#333333"));
					dayTextViews.get(i).setBackgroundResource(R.drawable.temp);
				}
			}else{
				dayTextViews.get(i).setTextColor(Color.parseColor("#d4d4d6"));
				dayTextViews.get(i).setBackgroundResource(R.drawable.temp);
			}
		}
		//滚动显示被选天数
		if(scroll){
			// Scrolling waits for a layout pass through a listener on the first day view, so at
			// least one day view must exist.
			dayTextViews.get(0).getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToDayListener(this, position));
		}
	}
	
	/** 异步加载课程安排数据 */
	public void loadData(){
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("user_id", Utils.get_user_id(context));
		params.put("trainer_id", trainerId);
		params.put("pass_key", ApiSite.pass_key);
		// Requests the calendar for trainerId; CourseDaysCallback receives the result.
		JsonTask task=new JsonTask(context, Utils.get_url_root(context)+ApiSite.trainer_calendar, new CourseDaysCallback(SelectCourseActivity.this), 1, false);
		task.asyncJson(params,true);
	}
	
	/**
	 * 得到的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the place picker. The result updates only the slot that was last
		// tapped; each selected slot keeps its own place.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 0:
			// With no tapped slot, the returned place is ignored.
			if(selectedTime!=null){
				//获得SelectPlaceActivity传递的值
				SelectPlaceData selectPlaceData=(SelectPlaceData)data.getSerializableExtra("selectPlaceData");
				//点击时间显示地点
				selectedTime.setSelected(true);
				selectedTime.setPlace(selectPlaceData.getStore());
				selectedTime.setStore_id(selectPlaceData.getStore_id());
				//刷新适配器
				adapter_list_time.notifyDataSetChanged();
				//把选择的时间放入list
				courseWithOrderDatas=new ArrayList<SelectCourseWithOrderData>();
				for(SelectCourseOneDayData selectCourseOneDayData:courseOneDayDatas){
					for(SelectCourseOneTimeData selectCourseOneTimeData:selectCourseOneDayData.getList()){
						if(selectCourseOneTimeData.isSelected()){
							SelectCourseWithOrderData orderData=new SelectCourseWithOrderData();
							orderData.setStore(selectCourseOneTimeData.getPlace());
							orderData.setStore_id(selectCourseOneTimeData.getStore_id());
							orderData.setTime(selectCourseOneTimeData.getTime());
							// For example, date "03.07" and hour "09:00" become "3月7日 09:00".
							orderData.setTime_show(formatTimeShow(selectCourseOneDayData.getDate(), selectCourseOneTimeData.getHour()));
							courseWithOrderDatas.add(orderData);
						}
					}
				}
				//显示到列表
				orderAdapter.setDatas(courseWithOrderDatas);
				orderAdapter.notifyDataSetChanged();
				
			}
			break;

		default:
			break;
		}
	}
	
	/** 格式化显示时间 */
	String formatTimeShow(String date,String hour){
		String resultTxt;
		try{
			StringBuffer buffer=new StringBuffer();
			// Splits on literal dots: the first part is the month and the second the day, and one
			// leading zero is dropped from each. "12.05" gives "12月5日 ".
			String tempDate[]=date.split("\\.");
			buffer.append(tempDate[0].startsWith("0") ? tempDate[0].substring(1):tempDate[0]);
			buffer.append("月");
			buffer.append(tempDate[1].startsWith("0")  ? tempDate[1].substring(1):tempDate[1]);
			buffer.append("日 ");
			buffer.append(hour);
			resultTxt=buffer.toString();
		}catch(Exception e){
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			// A date without a dot throws on the index and falls back to the raw date, a space and
			// the hour.
			resultTxt=date+" "+hour;
		}
		return resultTxt;
	}

}
