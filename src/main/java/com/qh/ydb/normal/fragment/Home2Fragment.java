/*
 * Lists items from the home endpoint in a pull-to-refresh list that loads more at its foot,
 * filtered by city, keyword, course type, sort order and trainer sex. onCreateView binds the
 * views, resolves the city and restores the three filter values from stored strings, saving "0"
 * defaults when they are absent. It then registers receivers for three broadcasts and calls
 * loadData. loadData reads the filters back from storage rather than from the fields, and asks for
 * the adapter's current page. chooseLoadData saves a new type, resets to page 1 and reloads, while
 * show and gone switch between the area and filter panels.
 */
package com.qh.ydb.normal.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.HalfApplication;
import com.qh.ydb.adapter.Home2ListViewAdapter;
import com.qh.ydb.model.HomeTypeData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HomeDataRefreshListener;
import unnamed.HomeFootListener;
import unnamed.CourseTypeSelectReceiver;
import unnamed.HomeCityReceiver;
import unnamed.HomeFilterReceiver;
import unnamed.HomeDataCallback;
import unnamed.DismissTipPopupRunnable;
import unnamed.HomeGoneAnimationListener;
import unnamed.CityResetListener;

public class Home2Fragment extends Fragment implements View.OnClickListener{
	public ListViewWithAutoLoad listView;
	
	ImageView searchButton;

	
	public TextView txt_city_name;
	/**
	 * These receivers are registered in onCreateView and unregistered in onDestroy or when the
	 * view is built again.
	 */
	BroadcastReceiver loadDataReceiver;
	BroadcastReceiver homeAreaReceiver;
	BroadcastReceiver chooseReceiver;
	
	public LinearLayout layout_choose;
	public LinearLayout layout_area;
	
	public HalfSwipeRefreshLayout refreshLayout;	

	public RelativeLayout layoutNoData;

	ImageView arrowImage;	
	public Dialog tipDialog;
	/**
	 * Hold the most recently created dialog and popup; each call of dialogWithTip or showTip
	 * replaces the reference.
	 */
	public PopupWindow tipPopup;
	
	public Home2ListViewAdapter adapter;
	
	public ArrayList<HomeTypeData> types;
	
	/**
	 * typeId, trainerSex and sort mirror the stored strings str_type_id, str_tranier_sex and
	 * str_sort after onCreateView, but loadData sends the stored strings, not these fields.
	 */
	public String typeId = "";
	public String keyword = "";
	public String cityName = "";
	public String reloadFlag = "0";
	public int trainerSex = 0;
	public int sort = 0;
	/**
	 * Starts as an empty array, not null, so a loop over it sees zero entries until it is
	 * assigned.
	 */
	public String[] cityNames = new String[0];
	
	public Home2Fragment() {
    }
	
    @Override
    public void onResume() {
		super.onResume();	
		// The page start here and the page end in onPause are paired under the same page name for
		// analytics timing.
		MobclickAgent.onPageStart("发现页面");
		// Clears the application's package data each time this page resumes.
		HalfApplication.getInstance().setPackageData(null);
    }
    
    @Override
    public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发现页面");
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both panels are hidden before the receivers are unregistered.
		if (layout_choose.getVisibility()==View.VISIBLE) {
			layout_choose.setVisibility(View.GONE);
		}
		if (layout_area.getVisibility()==View.VISIBLE) {
			layout_area.setVisibility(View.GONE);
		}
		if (loadDataReceiver!=null) {
			getActivity().unregisterReceiver(loadDataReceiver);
		}
		if (homeAreaReceiver!=null) {
			getActivity().unregisterReceiver(homeAreaReceiver);
		}
		if (chooseReceiver!=null) {
			getActivity().unregisterReceiver(chooseReceiver);
		}
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View vc = inflater.inflate(R.layout.fragment_home2, container, false);
		initView(vc);
		
		// The city is resolved after initView because txt_city_name must be bound first. Lookup
		// order is the saved choice, then the user's city, then a fixed default that is saved
		// back.
		cityName = SM.spLoadString(getActivity(), "user_choose_city_name");
		if (cityName.equals("no_value")) {
			cityName = Utils.get_user_city_name(getActivity());
			if (!cityName.equals("no_value")) {
				txt_city_name.setText(cityName);
			}
			else {
				cityName = "广州市";
				SM.spSaveString(getActivity(), "user_choose_city_name", cityName);
				txt_city_name.setText("广州市");
			}
		}
		else {
			txt_city_name.setText(cityName);
		}
		
		// The adapter starts empty and is set on the list before loadData runs, because loadData
		// reads its page number.
		adapter = new Home2ListViewAdapter(getActivity(), new ArrayList<>());
		refreshLayout.setOnRefreshListener(new HomeDataRefreshListener(this));
		listView.setFootViewListener(new HomeFootListener(this));
		listView.setAdapter(adapter);
		
		//广播
		// A view built again while the fragment lives replaces the receivers of the earlier view.
		if (loadDataReceiver != null) {
			getActivity().unregisterReceiver(loadDataReceiver);
			// These three calls expect the other two receivers to exist whenever loadDataReceiver
			// does, since all three are registered together below.
			getActivity().unregisterReceiver(homeAreaReceiver);
			getActivity().unregisterReceiver(chooseReceiver);
		}
		// Each of the three receivers listens for a single action: "home_help", "user_area" or
		// "user_choose".
		loadDataReceiver = new CourseTypeSelectReceiver(this);
		IntentFilter myLoadIntentFilter = new IntentFilter();
		myLoadIntentFilter.addAction("home_help");
		getActivity().registerReceiver(loadDataReceiver, myLoadIntentFilter);
		
		//广播地区
		homeAreaReceiver = new HomeCityReceiver(this);
		IntentFilter homeAreaIntentFilter = new IntentFilter();
		homeAreaIntentFilter.addAction("user_area");
		getActivity().registerReceiver(homeAreaReceiver, homeAreaIntentFilter);
		
		//筛选条件得查询
		chooseReceiver = new HomeFilterReceiver(this);
		IntentFilter chooseIntentFilter = new IntentFilter();
		chooseIntentFilter.addAction("user_choose");
		getActivity().registerReceiver(chooseReceiver, chooseIntentFilter);

		if (!SM.spLoadString(getActivity(), "str_tranier_sex").equals("no_value")) {
			// Integer.parseInt throws NumberFormatException if the stored text is not a whole
			// number. An absent value becomes 0 and is saved, so loadData always has a value to
			// send.
			trainerSex = Integer.parseInt(SM.spLoadString(getActivity(), "str_tranier_sex"));
		}
		else {
			trainerSex = 0;
			SM.spSaveString(getActivity(), "str_tranier_sex", "0");
		}
		
		if (!SM.spLoadString(getActivity(), "str_sort").equals("no_value")) {
			sort = Integer.parseInt(SM.spLoadString(getActivity(), "str_sort"));
		}
		else {
			sort = 0;
			SM.spSaveString(getActivity(), "str_sort", "0");
		}
		
		// The type id stays a string, and its default is "0".
		if (!SM.spLoadString(getActivity(), "str_type_id").equals("no_value")) {
			typeId = SM.spLoadString(getActivity(), "str_type_id");
		}
		else {
			typeId = "0";
			SM.spSaveString(getActivity(), "str_type_id", "0");
		}
		
		// This runs after the stored filters exist, since loadData reads them back from storage.
		loadData();
		return vc;
	}
	
	public void loadData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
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
		// A null or empty keyword is sent as an empty q.
		if (keyword==null||keyword.equals("")||keyword.length()<=0) {
			map.put("q", "");
		}
		else {
			map.put("q", keyword);
		}
		
		// Unlike the other filters, the city comes from the cityName field, so a change to that
		// field takes effect on the next load.
		map.put("q_city_name", cityName);
		map.put("type_id", SM.spLoadString(getActivity(), "str_type_id"));
		map.put("orderby",SM.spLoadString(getActivity(), "str_sort"));
		map.put("q_sex",SM.spLoadString(getActivity(), "str_tranier_sex"));
		
		// The page number comes from the adapter, so which page is fetched depends on the page the
		// adapter holds when this runs.
		map.put("page", adapter.getPage());
		map.put("pass_key", ApiSite.pass_key);
		JsonTask jTask = new JsonTask(getActivity(), Utils.get_url_root(getActivity())+ApiSite.home, new HomeDataCallback(this), 1, false);
		jTask.asyncJson(map, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_city_name:
			// The keyboard is hidden first. Tapping the city toggles the area panel, tapping the
			// search icon toggles the filter panel, and either one closes with reloadFlag "0".
			SM.goneKeyboard(txt_city_name);
			if (layout_area.getVisibility()==View.VISIBLE) {
				gone("area", "0");
			}
			else {
				show("area");
			}
			break;
		case R.id.img_serach:
			SM.goneKeyboard(txt_city_name);
			if (layout_choose.getVisibility()==View.VISIBLE) {
				gone("choose", "0");
			}
			else {
				show("choose");
			}
			break;
		}
	}
	
	public void initView(View vc) {
		refreshLayout = (HalfSwipeRefreshLayout) vc.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad)vc.findViewById(R.id.listViewWithAutoLoad);
		searchButton = (ImageView)vc.findViewById(R.id.img_serach);
		txt_city_name = (TextView)vc.findViewById(R.id.txt_city_name);
		layoutNoData = (RelativeLayout) vc.findViewById(R.id.layout_nodata);
		layout_area = (LinearLayout) vc.findViewById(R.id.layout_area);
		layout_choose = (LinearLayout) vc.findViewById(R.id.layout_choose);
		
		txt_city_name.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		searchButton.setImageResource(R.drawable.selector_with_search);
	}
	
	//判断当前地址是否为特殊开通
	public void checkCityOpened(String[] cityNames) {
		// A match happens when either name starts with the other, e.g. cityName "AB" matches an
		// entry "ABC", and cityName "ABC" matches an entry "AB". Every entry is checked, even
		// after a match.
		boolean isExist = false;
		for (int i=0; i<cityNames.length; i++) {
			if (cityName.startsWith(cityNames[i])||cityNames[i].startsWith(cityName)) {
				isExist = true;
			}
		}
		// A match clears the list and shows the no-data view, while no match opens the dialog. An
		// empty array never matches, so it always leads to the dialog.
		if (isExist) {
			adapter.setDatas(new ArrayList<>());
			layoutNoData.setVisibility(View.VISIBLE);
		}
		else {
			dialogWithTip();
		}
	}
	
	public void chooseLoadData(HomeTypeData type) {
		// The new type is saved before loadData because loadData reads str_type_id from storage,
		// and page 1 makes the request start from the first page.
		SM.spSaveString(getActivity(), "str_type_id", type.getType_id());
		adapter.setPage(1);
		loadData();
		// A tip popup drops below the search icon.
		showTip(getActivity(), searchButton);
		// DismissTipPopupRunnable runs 3000 ms later on the main thread.
		new Handler(Looper.getMainLooper()).postDelayed(new DismissTipPopupRunnable(this), 3000);
		// Integer.parseInt throws if the type id is not a whole number, and by this point the
		// request has already been sent.
		Utils.countCourseType(getActivity(), Integer.parseInt(type.getType_id()));
	}
	
	//类型 choose:筛选;area:地区
	public void show(String panel) {
		if (panel.equals("area")) {
			// Opening either panel first hides the other one without animation. The search icon
			// shows the exit image only while the filter panel is open.
			layout_choose.setVisibility(View.GONE);
			searchButton.setImageResource(R.drawable.selector_with_search);
			if (layout_area.getVisibility()==View.GONE) {
				layout_area.setVisibility(View.VISIBLE);
				layout_area.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.index_bottom_layout_show));
			}
		}
		else {
			layout_area.setVisibility(View.GONE);
			searchButton.setImageResource(R.drawable.selector_btn_exit);
			if (layout_choose.getVisibility()==View.GONE) {
				layout_choose.setVisibility(View.VISIBLE);
				layout_choose.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.index_bottom_layout_show));
			}
			
		}
	}
	
	//类型 choose:筛选;area:地区
	public void gone(String panel,final String reloadFlag) {
		// Both branches hide the other panel without animation and restore the search icon. Only a
		// panel that was visible gets the out-animation attached, but the listener receives
		// reloadFlag whether or not the animation is attached.
		AnimationSet animationSetOut = new AnimationSet(true);
		Animation translateAnimationOut = AnimationUtils.loadAnimation(getActivity(),R.anim.index_bottom_layout_gone);
		animationSetOut.addAnimation(translateAnimationOut);
		if (panel.equals("area")) {
			layout_choose.setVisibility(View.GONE);
			searchButton.setImageResource(R.drawable.selector_with_search);
			if (layout_area.getVisibility() == View.VISIBLE) {
				layout_area.setVisibility(View.GONE);
				layout_area.setAnimation(animationSetOut);
			}
		}
		else {
			layout_area.setVisibility(View.GONE);
			searchButton.setImageResource(R.drawable.selector_with_search);
			if (layout_choose.getVisibility() == View.VISIBLE) {
				layout_choose.setVisibility(View.GONE);
				layout_choose.setAnimation(animationSetOut);
			}
		}
		animationSetOut.setAnimationListener(new HomeGoneAnimationListener(this, reloadFlag));
	}
	
	public void showTip(final Activity context, View parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_tip, null);
        tipPopup = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable has to be set for setOutsideTouchable to let touches outside the
        // popup dismiss it.
        tipPopup.setBackgroundDrawable(new BitmapDrawable());
        tipPopup.setOutsideTouchable(true);
        // The popup is shown directly under parent, with no offset.
        tipPopup.showAsDropDown(parent, 0, 0);
    }
   
    public void dialogWithTip() {
    	tipDialog = new Dialog(getActivity());
    	Window window = tipDialog.getWindow();
    	// Touches outside never cancel the dialog. The later setCancelable(true) still lets the
    	// back key cancel it.
    	tipDialog.setCanceledOnTouchOutside(false);
    	tipDialog.setCancelable(false);
    	// requestFeature must be called before setContentView, which comes further down.
    	window.requestFeature(Window.FEATURE_NO_TITLE);
    	window.setGravity(Gravity.CENTER);
	    // An empty ColorDrawable gives the window a transparent background, so only the inflated
	    // layout is drawn.
	    window.setBackgroundDrawable(new ColorDrawable());
	
	    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_msg, null);
	    TextView title = (TextView) contentView.findViewById(R.id.txt_title);
	    TextView msg = (TextView) contentView.findViewById(R.id.txt_msg);
	    Button bt = (Button) contentView.findViewById(R.id.btn_enter);
	    title.setText("提示");
	    msg.setText("当前城市尚未开通，\n已自动为您切换到广州市");
		// The dialog's only button is wired to a CityResetListener built with this fragment.
		bt.setOnClickListener(new CityResetListener(this));
		
		window.setContentView(contentView);
		tipDialog.setCancelable(true);
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				// getIdentifier returns 0 when no such id exists, and the null check covers a
				// missing divider. Any exception is only logged, so the dialog is still shown.
				int dividerId = getActivity().getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = tipDialog.findViewById(dividerId);
				if (divider!=null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}
		tipDialog.show();
    }
}
