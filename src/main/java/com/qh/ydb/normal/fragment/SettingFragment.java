/*
 * Shows the user's header (avatar, name, phone) and a menu of rows that open other screens, most
 * of them only after sign-in. onCreateView binds the views, makes this fragment the click listener
 * for every menu row, and starts an account-info request whose AccountInfoCallback receives this
 * fragment. onResume refills the header from values read through Utils each time the page becomes
 * visible. Throughout the file, a user id of "no_value" is what marks a logged-out user.
 */
package com.qh.ydb.normal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.RoundImageView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.CouponActivity;
import com.qh.ydb.normal.activity.FeedBackActivity;
import com.qh.ydb.normal.activity.FreeLessonsActivity;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.OrderManageActivity;
import com.qh.ydb.normal.activity.PersonActivity;
import com.qh.ydb.normal.activity.SettingActivity;
import com.qh.ydb.normal.activity.WriteDiscountCodeActivity;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.AccountInfoCallback;

public class SettingFragment extends Fragment implements View.OnClickListener
{

	RoundImageView	headImage;
	TextView		nameText;
	TextView		phoneText;

	/**
	 * Public, unlike the other view fields, so code outside this class that holds the fragment can
	 * reach it; it is assigned only in onCreateView and is null before the view exists.
	 */
	public TextView	lastCourseText;

	@Override
	public void onResume()
	{
		super.onResume();
		// Uses the same page name as onPageEnd in onPause so the start and end of the page visit
		// pair up.
		MobclickAgent.onPageStart("设置页面");
		// Runs on every return to this page, so the header is current again after LoginActivity or
		// PersonActivity closes; it relies on onCreateView having bound the views first.
		if (Utils.get_user_id(getActivity()).equals("no_value"))
		{
			headImage.setImageResource(R.drawable.icon_defaut_head);
			nameText.setText("请登录");
			phoneText.setText("");
		}
		else
		{
			// Logged-in path: the avatar loads from the stored head URL, while the name and phone
			// come straight from Utils, with a label put in front of the phone.
			ImageLoadUtil.show(getActivity(), Utils.get_user_head_url(getActivity()), headImage, 100);
			nameText.setText(Utils.get_user_name(getActivity()));
			phoneText.setText("联系电话: " + Utils.get_user_phone(getActivity()));
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("设置页面");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflates without attaching (false) because the fragment manager adds the returned view
		// to the container itself.
		View view = inflater.inflate(R.layout.fragment_setting, container, false);

		headImage = (RoundImageView) view.findViewById(R.id.img_head);
		nameText = (TextView) view.findViewById(R.id.txt_name);
		phoneText = (TextView) view.findViewById(R.id.txt_moblie);
		lastCourseText = (TextView) view.findViewById(R.id.txt_last_course);
		view.findViewById(R.id.layout_info).setOnClickListener(this);
		view.findViewById(R.id.layout_free_course).setOnClickListener(this);
		view.findViewById(R.id.layout_coupon_write).setOnClickListener(this);
		view.findViewById(R.id.layout_surplus_course).setOnClickListener(this);
		view.findViewById(R.id.layout_coupon).setOnClickListener(this);
		view.findViewById(R.id.layout_my_manager).setOnClickListener(this);
		view.findViewById(R.id.layout_feed_black).setOnClickListener(this);
		view.findViewById(R.id.layout_move_setting).setOnClickListener(this);

		// The request starts once per view creation, not in onResume, so coming back to the page
		// does not repeat it.
		loadData();

		return view;
	}

	public void loadData()
	{
		HashMap<String, Object> myMap = new HashMap<String, Object>();
		// The id is sent as stored, so a logged-out user sends "no_value" here, whereas
		// TrainerFragment replaces that value with an empty string.
		myMap.put("user_id", Utils.get_user_id(getActivity()));
		myMap.put("user_longitude", Utils.get_user_longitude(getActivity()));
		myMap.put("user_latitude", Utils.get_user_latitude(getActivity()));

		myMap.put("pass_key", ApiSite.pass_key);
		// The reply is handled by AccountInfoCallback, which is given this fragment; the remaining
		// constructor arguments pass to JsonTask as they are.
		JsonTask myJsonTask = new JsonTask(getActivity(), (Utils.get_url_root(getActivity()) + ApiSite.user_info), new AccountInfoCallback(this), 1, false);
		myJsonTask.asyncJson(myMap, true);
	}

	@Override
	public void onClick(View v)
	{
		// Every case except the settings row checks for "no_value" first and sends a logged-out
		// user to LoginActivity instead of the target screen.
		switch (v.getId())
		{
		case R.id.layout_info:// 个人信息
			if (!Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), PersonActivity.class));
			else
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_free_course:// 免费课程
			// The analytics event is logged before the login check, so taps by logged-out users
			// are counted too.
			MobclickAgent.onEvent(getActivity(), "ME_Free");
			if (!Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), FreeLessonsActivity.class));
			else
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_coupon_write:// 填写优惠码
			MobclickAgent.onEvent(getActivity(), "ME_Code");
			if (!Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), WriteDiscountCodeActivity.class));
			else
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_surplus_course:// 剩余课程
			// This row acts only when the user is logged out, by opening LoginActivity; a tap from
			// a logged-in user does nothing here.
			if (Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_coupon:// 优惠券
			if (!Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), CouponActivity.class));
			else
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_my_manager:// 我的管课
			if (!Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), OrderManageActivity.class));
			else
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_feed_black:// 意见反馈
			if (!Utils.get_user_id(getActivity()).equals("no_value"))
				startActivity(new Intent(getActivity(), FeedBackActivity.class));
			else
				startActivity(new Intent(getActivity(), LoginActivity.class));
			break;
		case R.id.layout_move_setting:// 设置
			// Opened with no login check, so it can be reached while logged out.
			startActivity(new Intent(getActivity(), SettingActivity.class));
			break;

		default:
			break;
		}
	}

}
