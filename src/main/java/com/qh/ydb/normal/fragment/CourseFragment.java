/*
 * Shows a row of course-type tabs above a ViewPager, with a city label that toggles an area panel.
 * When the view is created, initView binds the views and settles the city shown: the saved choice,
 * then the user's city, then a fixed default that is also saved. It then registers a receiver for
 * the "user_area" broadcast and calls loadHomeData, which posts the user, location and city to the
 * home2 endpoint with CourseTypeCallback. init_CourseTypeView and init_ViewPager build tabs and
 * pages from a type list, and tagChangeBack highlights one tab by its index. The tag lists,
 * tagCount and the receiver are state shared by these methods.
 */
package com.qh.ydb.normal.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.adapter.HomeMainViewPagerAdapter;
import com.qh.ydb.model.HomeCourseTypeData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AreaToggleListener;
import unnamed.CityChangeReceiver;
import unnamed.CourseTypeCallback;
import unnamed.TabClickListener;
import unnamed.CoursePageChangeListener;
import unnamed.AreaHideAnimationListener;

public class CourseFragment extends Fragment implements View.OnClickListener {
	
	public ViewPager viewPager;
	public LinearLayout layoutArea;
	public TextView txtCityName;
	public LinearLayout layoutTop;
	HorizontalScrollView topNavScroll;
	RelativeLayout layoutTopNav;
	BroadcastReceiver areaReceiver;
	
	/**
	 * Starts as an empty array, not null, so a loop over it before any assignment sees zero
	 * entries.
	 */
	public String[] cityNames = new String[0];
	
	public ArrayList<HomeCourseTypeData> courseTypes = new ArrayList<HomeCourseTypeData>();
	
	int tagCount = 0;
	
	/**
	 * Each tab's layout and title sit at the same index in these two lists, and tagChangeBack
	 * relies on both lists having equal length.
	 */
	ArrayList<RelativeLayout> tagLayouts = new ArrayList<RelativeLayout>();
	ArrayList<TextView> tagTitles = new ArrayList<TextView>();
	
	/**
	 * Holds the city resolved in initView and stays an empty string until then.
	 */
	public String cityName = "";
	
	public CourseFragment() {
		super();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver exists only after initView has run, so this check covers a fragment whose
		// view was never created.
		if (areaReceiver!=null) {
			getActivity().unregisterReceiver(areaReceiver);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View vc = inflater.inflate(R.layout.fragment_course, container, false);
		initView(vc);
		return vc;
	}
	
	public void initView(View vc) {
		layoutTopNav = (RelativeLayout) vc.findViewById(R.id.layout_top_nav);
		txtCityName = (TextView) vc.findViewById(R.id.txt_city_name);
		topNavScroll = (HorizontalScrollView) vc.findViewById(R.id.horizontalScrollView);
		layoutTop = (LinearLayout) vc.findViewById(R.id.layout_top);
		layoutArea = (LinearLayout) vc.findViewById(R.id.layout_area);
		viewPager = (ViewPager) vc.findViewById(R.id.viewpager);
		
		// The code treats the string "no_value" as meaning nothing is stored under the key. When
		// the default city is used, it is written back so later reads find a saved choice.
		cityName = SM.spLoadString(getActivity(), "user_choose_city_name");
		if (cityName.equals("no_value")) {
			cityName = Utils.get_user_city_name(getActivity());
			if (!cityName.equals("no_value")) {
				txtCityName.setText(cityName);
			}
			else {
				cityName = "广州市";
				SM.spSaveString(getActivity(), "user_choose_city_name", cityName);
				txtCityName.setText("广州市");
			}
		}
		else {
			txtCityName.setText(cityName);
		}
		txtCityName.setOnClickListener(new AreaToggleListener(this));

		//广播地区
		// A view built again while the fragment lives replaces the receiver of the earlier view.
		if (areaReceiver != null) {
			getActivity().unregisterReceiver(areaReceiver);
		}
		// The receiver is registered on the activity, so it has to be unregistered there, which
		// both onDestroy and the check above do.
		areaReceiver = new CityChangeReceiver(this);
		IntentFilter areaFilter = new IntentFilter();
		areaFilter.addAction("user_area");
		getActivity().registerReceiver(areaReceiver, areaFilter);
		// The request runs asynchronously, so the view is returned before any course types arrive.
		loadHomeData();
	}
	
	public void loadHomeData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Each value equal to the "no_value" marker is sent as an empty string, so every key is
		// present in the request.
		if (!Utils.get_user_id(getActivity()).equals("no_value")) {
			map.put("user_id", Utils.get_user_id(getActivity()));
		}
		else {
			map.put("user_id", "");
		}
		if (!Utils.get_user_longitude(getActivity()).equals("no_value")) {
			map.put("user_longitude", Utils.get_user_longitude(getActivity()));
		}
		else {
			map.put("user_longitude", "");
		}
		if (!Utils.get_user_latitude(getActivity()).equals("no_value")) {
			map.put("user_latitude", Utils.get_user_latitude(getActivity()));
		}
		else {
			map.put("user_latitude", "");
		}
		// The city is read again from storage rather than from the cityName field, so a choice
		// saved after initView is the one sent.
		String chooseCityName = SM.spLoadString(getActivity(), "user_choose_city_name");
		if (!chooseCityName.equals("no_value")) {
			map.put("q_city_name", chooseCityName);	
		}
		else {
			map.put("q_city_name", "");
		}
		map.put("pass_key", ApiSite.pass_key);
		// The URL is the root from Utils plus the home2 path, and the callback is built with this
		// fragment.
		JsonTask jTask = new JsonTask(getActivity(), Utils.get_url_root(getActivity())+ApiSite.home2, new CourseTypeCallback(this), 1, false);
		jTask.asyncJson(map, true);
	}
	
	public void init_CourseTypeView(ArrayList<HomeCourseTypeData> types) {
		// Rebuilds the tab row from scratch. tagCount numbers the tabs as they are added, so each tab's
		// view tag equals its position in tagLayouts and tagTitles. After the loop it holds
		// types.size(), not a selection.
		layoutTop.removeAllViews();
		
		tagCount = 0;
		tagLayouts = new ArrayList<RelativeLayout>();
		tagTitles = new ArrayList<TextView>();
		
		for (HomeCourseTypeData type : types) {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_course_type, null);
			RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.layout_title);
			// Seven or fewer tabs split the screen width evenly, e.g. a 1080-pixel screen with 6
			// types gives each tab 180 pixels. With more than seven, the layout's own width is
			// kept. An empty list never reaches this division because the loop body does not run.
			if (types.size()<=7) {
				titleLayout.getLayoutParams().width = SM.getScreenWidth(getActivity())/types.size();
			}
			titleLayout.setTag(tagCount++);
			titleLayout.setOnClickListener(new TabClickListener(this));
			TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
			txtTitle.setText(type.getName());
			layoutTop.addView(view);
			tagLayouts.add(titleLayout);
			tagTitles.add(txtTitle);
		}
	}
	
	public void init_ViewPager(ArrayList<HomeCourseTypeData> types) {
		// A null or empty list hides the pager, but the adapter is still created and set with that
		// same list.
		if (types!=null&&types.size()>0) {
			viewPager.setVisibility(View.VISIBLE);
		}
		else {
			viewPager.setVisibility(View.GONE);
		}
		HomeMainViewPagerAdapter adapter = new HomeMainViewPagerAdapter(getActivity(), types);	
		viewPager.setAdapter(adapter);
		// Each rebuild sets a new listener, which replaces the earlier one.
		viewPager.setOnPageChangeListener(new CoursePageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
	}
	
	public void show(String panel) {
		if (panel.equals("area")) {
			// Only a GONE panel is shown and animated, so a second call while it is visible does
			// not restart the animation. Any panel name other than "area" hides the area panel at
			// once, without animation.
			if (layoutArea.getVisibility()==View.GONE) {
				layoutArea.setVisibility(View.VISIBLE);
				layoutArea.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.index_bottom_layout_show));
			}
		}
		else {

			layoutArea.setVisibility(View.GONE);
		}
	}
	
	public void gone(String panel,final String reloadFlag) {
		// Passing true makes the set's child animations share one interpolator.
		AnimationSet animationSetOut = new AnimationSet(true);
		Animation translateAnimationOut = AnimationUtils.loadAnimation(getActivity(),R.anim.index_bottom_layout_gone);
		animationSetOut.addAnimation(translateAnimationOut);
		// The out-animation is attached only when the panel was visible. The listener that
		// receives reloadFlag is set in either case.
		if (layoutArea.getVisibility() == View.VISIBLE) {
			layoutArea.setVisibility(View.GONE);
			layoutArea.setAnimation(animationSetOut);
		}
		animationSetOut.setAnimationListener(new AreaHideAnimationListener(this, reloadFlag));
	}
	
	
	public void tagChangeBack(int tag) {
		// Every tab is reset to the plain style before the chosen one is highlighted, so only one
		// tab looks selected. tag must be a valid index into both lists.
		for (int i=0; i<tagLayouts.size(); i++) {
			tagLayouts.get(i).setBackgroundColor(Color.TRANSPARENT);
			tagTitles.get(i).setTextColor(getResources().getColor(R.color.txt_comment3));
		}
		tagLayouts.get(tag).setBackgroundResource(R.drawable.shape_main_text);
		tagTitles.get(tag).setTextColor(Color.WHITE);
		
		// The scroll offset is the summed width of the tabs before the chosen one. For example,
		// tag 2 with tabs 180 and 200 pixels wide scrolls to x = 380, which puts that tab at the
		// left edge. Widths read 0 until layout has measured the tabs.
		int leftX = 0;
		for (int i=0; i<tag; i++) {
			leftX += tagLayouts.get(i).getWidth();
		}
		topNavScroll.scrollTo(leftX, 0);
	}
}
