/*
 * Shows one course package: a header with image and texts, a paged list and a course detail
 * overlay. onCreate reads package_id and select_index from the intent, and initView wires the
 * views and listeners and then loads the first request. loadData posts the user id, package id,
 * the adapter's current page and pass_key to the package detail endpoint, and
 * HomeCourseDetailCallBack handles the reply. The refresh, footer and callback objects are built
 * with this activity and reach its public fields. changeSelectStatus and showCourseDetailView read
 * packageData, so both work only after it has been set.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.HalfApplication;
import com.qh.ydb.adapter.Home2ListViewAdapter;
import com.qh.ydb.model.HomeCourseDetailPackageData;
import com.qh.ydb.model.HomeCoursePackageData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HomeCourseDetailCallBack;
import unnamed.HomeCourseFootListener;
import unnamed.HomeCourseRefreshListener;

public class HomeCourseDetailActivity extends Activity implements View.OnClickListener {
	public Context context = this;

	String packageId = "";
	/**
	 * Package group data; changeSelectStatus and showCourseDetailView index its packages list.
	 */
	public HomeCourseDetailPackageData packageData;

	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public Home2ListViewAdapter adapter;

	//列表头部
	public View headView;
	public ImageView topImage;
	public TextView typeNameText;
	public TextView studentText;
	public TextView aboutText;
	public LinearLayout bottomLayout;

	/**
	 * Selection markers; changeSelectStatus expects index i here to match package i.
	 */
	public ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Taken from the select_index extra, 0 when absent.
	 */
	public int selectIndex = 0;

	RelativeLayout courseDetailLayout;
	LinearLayout scrollLayout;
	public RelativeLayout noDataLayout;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("课程套餐详情");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("课程套餐详情"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_course_detail);
		// Trimmed package id; "no_value" is treated as no package in loadData.
		packageId = getIntent().getStringExtra("package_id").trim();
		selectIndex = getIntent().getIntExtra("select_index", 0);
		initView();
	}

	public void initView(){
		noDataLayout = (RelativeLayout)findViewById(R.id.layout_nodata);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);

		// Starts empty; its getPage value is the page sent by loadData.
		adapter = new Home2ListViewAdapter(this, new ArrayList<>());

		// Inflated with no parent and hidden at first.
		headView = LayoutInflater.from(this).inflate(R.layout.item_home_course_detail_headview, null);
		headView.setVisibility(View.GONE);
		topImage = (ImageView)headView.findViewById(R.id.img_topview);
		typeNameText = (TextView)headView.findViewById(R.id.txt_typename);
		studentText = (TextView)headView.findViewById(R.id.txt_student);
		aboutText = (TextView)headView.findViewById(R.id.txt_about);
		bottomLayout = (LinearLayout)headView.findViewById(R.id.layout_bottom);
		// Image height is width/4*2 in integer math, so a 1080 px screen gives 270*2 = 540 px.
		topImage.getLayoutParams().height = SM.getScreenWidth(HomeCourseDetailActivity.this)/4*2;

		//课程介绍
		courseDetailLayout = (RelativeLayout)findViewById(R.id.layout_course_detail);
		scrollLayout = (LinearLayout)findViewById(R.id.layout_scrollview_course_detail);

		refreshLayout.setOnRefreshListener(new HomeCourseRefreshListener(this));
		listView.setFootViewListener(new HomeCourseFootListener(this));
		// The header is added before setAdapter, the order older ListView versions require.
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);

		loadData();
	}

	public void loadData() {
		HashMap<String, Object> pData = new HashMap<String, Object>();
		// The "no_value" marker is sent as an empty user id; pg_id below is handled the same way.
		if (Utils.get_user_id(context).equals("no_value")){
			pData.put("user_id", "");
		}else{
			pData.put("user_id", Utils.get_user_id(context));
		}


		//给特定的pg_id
		if (!packageId.equals("no_value")){
			pData.put("pg_id", packageId);
		}else{
			pData.put("pg_id", "");
		}

		// The page comes from the adapter, so paging depends on the adapter's state, not on this
		// activity.
		pData.put("page", adapter.getPage());
		pData.put("pass_key", ApiSite.pass_key);
		JsonTask getData = new JsonTask(context,
				Utils.get_url_root(context) + ApiSite.packages_detail,
				new HomeCourseDetailCallBack(this), 1, false);
		getData.asyncJson(pData, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		// Tapping the overlay background or its close icon hides the course detail.
		case R.id.layout_course_detail:
			courseDetailLayout.setVisibility(View.GONE);
			break;
		case R.id.img_course_colse:
			courseDetailLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}


	/**
	 * Shows only the marker at index and hides the others, then stores the chosen package in
	 * HalfApplication. The package object is changed in place: its name gets the group name prefix
	 * and its type id is set from the group.
	 */
	public void changeSelectStatus(int index) {
		HomeCoursePackageData data = packageData.getPackages().get(index);
		for (int i = 0; i< imageViews.size();i++){
			ImageView imageViewTemp =  imageViews.get(i);
			if (i == index){
				imageViewTemp.setVisibility(View.VISIBLE);
			}else{
				imageViewTemp.setVisibility(View.GONE);
			}
		}

		// The group name is put in front once; choosing the same package again keeps the name.
		if (!data.packages_name.startsWith(packageData.getPackages_group_name())) {
			data.setPackages_name(packageData.getPackages_group_name()+data.packages_name);
		}
		data.setPackage_type_id(packageData.trainer_type_id);
		HalfApplication.getInstance().setPackageData(data);
	}

	/**
	 * Loads one package's course photo and text into a freshly inflated view. It replaces any
	 * earlier content of the scroll container, so the overlay always holds a single course.
	 */
	public void showCourseDetailView(int position){
		HomeCoursePackageData data = packageData.getPackages().get(position);
		View view  = LayoutInflater.from(this).inflate(R.layout.item_scrollview_course_detail, null);
		ImageView courseImage = (ImageView)view.findViewById(R.id.img_course_detail);
		TextView courseText = (TextView)view.findViewById(R.id.txt_course_detail);

		ImageLoadUtil.show(context, data.getPackages_course_photo(), courseImage, 500);
		courseText.setText(data.getPackages_about());

		courseDetailLayout.setVisibility(View.VISIBLE);
		scrollLayout.removeAllViews();
		scrollLayout.addView(view);
	}
}
