/*
 * Shows a paged trainer list with pull-to-refresh and load-more, two shortcut buttons, and an
 * overlay card for a free trial with one trainer. onCreateView binds every view, builds an empty
 * TrainerAdapter, gives this fragment to the refresh and footer listeners, then starts two
 * requests: loadData for a page of the list and loadDataFree for the trial trainer. Their
 * callbacks also receive this fragment, and the list, adapter and overlay background fields are
 * public, so that code can reach them. dialogWithFree fills and shows the overlay from a
 * FreeTrainerData. For the user id, longitude and latitude, the value "no_value" is replaced by an
 * empty string before sending.
 */
package com.qh.ydb.normal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.RoundImageView;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.model.FreeTrainerData;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.MyChatActivity;
import com.qh.ydb.normal.activity.PhysicalRecordActivity;
import com.qh.ydb.utils.DragDismissTouchListener;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.RoundedImageView;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FreeDialogCloseClickListener;
import unnamed.CoachPageClickListener;
import unnamed.CoachProfileClickListener;
import unnamed.FreeClassClickListener;
import unnamed.FreeOneOrderClickListener;
import unnamed.FreeTrainerCallback;
import unnamed.TrainerFootViewListener;
import unnamed.TrainerListCallback;
import unnamed.TrainerRefreshListener;

public class TrainerFragment extends Fragment implements View.OnClickListener
{

	public HalfSwipeRefreshLayout	refreshLayout;
	public ListViewWithAutoLoad		listView;
	public RelativeLayout			noDataLayout;

	/**
	 * Starts empty; its getPage value goes into each list request, so the paging state is kept in
	 * the adapter rather than in this fragment.
	 */
	public TrainerAdapter			adapter;
	public ArrayList<InfoCourseData>	courseList;

	public ImageView				img_unread_top_right;

	/**
	 * Full-screen background of the free-trial overlay; it is the view made visible, animated and
	 * handed to DragDismissTouchListener, so showing the overlay means showing this view.
	 */
	public RelativeLayout			dialogBgLayout;
	LinearLayout					dialogLayout;
	ImageView						closeFreeImage;
	TextView						trainerDetailsText;
	RoundedImageView				picImage;
	RoundImageView					headImage;
	TextView						nameText;
	TextView						levelText;
	RelativeLayout					designatedLayout;
	ImageView						arrows1Image;
	TextView						singleStateText;
	ImageView						finish1Image;
	RelativeLayout					groupLayout;
	ImageView						arrows2Image;
	TextView						groupStateText;
	ImageView						finish2Image;

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("教练页面");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("教练页面");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_trainer, container, false);

		refreshLayout = (HalfSwipeRefreshLayout) view.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) view.findViewById(R.id.listViewWithAutoLoad);
		noDataLayout = (RelativeLayout) view.findViewById(R.id.layout_nodata);

		img_unread_top_right = (ImageView) view.findViewById(R.id.img_unread_top_right);
		view.findViewById(R.id.txt_physical).setOnClickListener(this);
		view.findViewById(R.id.txt_my_chat).setOnClickListener(this);

		/**
		 * FREE COURCE
		 */
		dialogBgLayout = (RelativeLayout) view.findViewById(R.id.layout_dialog_bg);
		dialogLayout = (LinearLayout) view.findViewById(R.id.layout_dialog);

		closeFreeImage = (ImageView) view.findViewById(R.id.img_close_free);
		trainerDetailsText = (TextView) view.findViewById(R.id.txt_trainer_details);
		picImage = (RoundedImageView) view.findViewById(R.id.img_pic);
		headImage = (RoundImageView) view.findViewById(R.id.img_head);
		nameText = (TextView) view.findViewById(R.id.txt_name);
		levelText = (TextView) view.findViewById(R.id.txt_level);
		designatedLayout = (RelativeLayout) view.findViewById(R.id.layout_designated);
		arrows1Image = (ImageView) view.findViewById(R.id.img_arrows1);
		singleStateText = (TextView) view.findViewById(R.id.txt_text1);
		finish1Image = (ImageView) view.findViewById(R.id.img_finish1);
		groupLayout = (RelativeLayout) view.findViewById(R.id.layout_group);
		arrows2Image = (ImageView) view.findViewById(R.id.img_arrows2);
		groupStateText = (TextView) view.findViewById(R.id.txt_text2);
		finish2Image = (ImageView) view.findViewById(R.id.img_finish2);

		/**
		 * 教练列表
		 */
		adapter = new TrainerAdapter(getActivity(), new ArrayList<>());
		// Both listeners are only given this fragment; what they do with it is up to their own
		// classes.
		refreshLayout.setOnRefreshListener(new TrainerRefreshListener(this));
		listView.setFootViewListener(new TrainerFootViewListener(this));
		listView.setAdapter(adapter);

		// The list and trial requests start back to back, and their replies come back on their
		// own, so either callback may run first.
		loadData();
		loadDataFree();

		// The unread badge is set only here, when the view is created, not in onResume, so it
		// shows the count from that moment.
		img_unread_top_right.setVisibility(Utils.get_huanxin_unread() > 0 ? View.VISIBLE : View.GONE);

		return view;
	}

	/**
	 * 加载数据
	 */
	public void loadData()
	{
		String user_id = Utils.get_user_id(getActivity());
		String user_longitude = Utils.get_user_longitude(getActivity());
		String user_latitude = Utils.get_user_latitude(getActivity());

		HashMap<String, Object> myMap = new HashMap<String, Object>();
		// Each of the three stored values is checked against "no_value" on its own, so a logged-in
		// user with no location still sends the id; for example, id "42" with no location gives
		// user_id "42", user_longitude "" and user_latitude "".
		if (!user_id.equals("no_value"))
			myMap.put("user_id", user_id);
		else
			myMap.put("user_id", "");
		if (!user_longitude.equals("no_value"))
			myMap.put("user_longitude", user_longitude);
		else
			myMap.put("user_longitude", "");
		if (!user_latitude.equals("no_value"))
			myMap.put("user_latitude", user_latitude);
		else
			myMap.put("user_latitude", "");
		// The page number is read from the adapter when the request is built, so a refresh and a
		// load-more differ only in what the adapter reports at that moment.
		myMap.put("page", adapter.getPage());
		myMap.put("pass_key", ApiSite.pass_key);
		// The reply goes to TrainerListCallback, which is given this fragment; the other arguments
		// pass to JsonTask as they are.
		JsonTask myJsonTask = new JsonTask(getActivity(), (Utils.get_url_root(getActivity()) + ApiSite.user_mytrainer), new TrainerListCallback(
				this), 1, false);
		myJsonTask.asyncJson(myMap, true);
	}

	public void loadDataFree()
	{
		HashMap<String, Object> myMap = new HashMap<String, Object>();
		// Only the user id and pass key are sent here, with no location or page, and the id is
		// read again rather than reused.
		if (Utils.get_user_id(getActivity()).equals("no_value"))
			myMap.put("user_id", "");
		else
			myMap.put("user_id", Utils.get_user_id(getActivity()));
		myMap.put("pass_key", ApiSite.pass_key);
		JsonTask myJsonTask = new JsonTask(getActivity(), (Utils.get_url_root(getActivity()) + ApiSite.trainer_info_free), new FreeTrainerCallback(
				this), 1, false);
		myJsonTask.asyncJson(myMap, true);
	}

	/**
	 * 免费体验教练弹框
	 */
	public void dialogWithFree(final FreeTrainerData trainerData)
	{
		// The background is made visible before the animation starts, because a view that is not
		// visible draws nothing for the animation to show.
		dialogBgLayout.setVisibility(View.VISIBLE);
		Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.umeng_socialize_shareboard_animation_in);
		dialogBgLayout.startAnimation(loadAnimation);
		// Marking the layout clickable lets it consume touches, so they do not fall through to the
		// background layout behind it.
		dialogLayout.setClickable(true);
		// Touch on the dialog goes to DragDismissTouchListener together with the background layout,
		// which it can use to hide the overlay.
		dialogLayout.setOnTouchListener(new DragDismissTouchListener(getActivity(), dialogBgLayout));

		// The height is three fifths of the screen width, divided first in integers: a
		// 1080-pixel-wide screen gives 1080 / 5 = 216, times 3 = 648, and 1084 gives the same 648.
		picImage.getLayoutParams().height = SM.getScreenWidth(getActivity()) / 5 * 3;
		ImageLoadUtil.show(getActivity(), trainerData.getPhoto(), picImage, 500);
		ImageLoadUtil.show(getActivity(), trainerData.getHead(), headImage, 500);
		nameText.setText(trainerData.getNick_name());
		levelText.setText(trainerData.getLevel());

		// Listeners are set again on each call, each bound to the trainerData passed in, so a
		// later call replaces them with ones for the new trainer.
		designatedLayout.setOnClickListener(new FreeOneOrderClickListener(this, trainerData));
		groupLayout.setOnClickListener(new FreeClassClickListener(this, trainerData));
		closeFreeImage.setOnClickListener(new FreeDialogCloseClickListener(this));
		trainerDetailsText.setOnClickListener(new CoachPageClickListener(this, trainerData));
		picImage.setOnClickListener(new CoachProfileClickListener(this, trainerData));

		// A single state of "1" leaves the row bookable, and any other value shows it as done. The
		// setClickable(false) call must stay after setOnClickListener above, because setting a
		// click listener makes a view clickable again.
		if (trainerData.getSingle_state().equals("1"))
		{
			designatedLayout.setClickable(true);
			singleStateText.setText("预订时间");
			singleStateText.setTextColor(0xff3ec32c);
			arrows1Image.setVisibility(View.VISIBLE);
			finish1Image.setVisibility(View.INVISIBLE);
		}
		else
		{
			designatedLayout.setClickable(false);
			singleStateText.setText("完成");
			singleStateText.setTextColor(0xff3ec32c);
			arrows1Image.setVisibility(View.INVISIBLE);
			finish1Image.setVisibility(View.VISIBLE);
		}
		// The group state has three cases: "0", "1", and anything else, which shows the row as
		// done and makes it unclickable. The "0" case alone uses a different text colour.
		if (trainerData.getGroup_state().equals("0"))
		{
			groupLayout.setClickable(true);
			groupStateText.setText("邀请朋友");
			groupStateText.setTextColor(0xff0084ff);
			arrows2Image.setVisibility(View.VISIBLE);
			finish2Image.setVisibility(View.INVISIBLE);
		}
		else
			if (trainerData.getGroup_state().equals("1"))
			{
				groupLayout.setClickable(true);
				groupStateText.setText("预订时间");
				groupStateText.setTextColor(0xff3ec32c);
				arrows2Image.setVisibility(View.VISIBLE);
				finish2Image.setVisibility(View.INVISIBLE);
			}
			else
			{
				groupLayout.setClickable(false);
				groupStateText.setText("完成");
				groupStateText.setTextColor(0xff3ec32c);
				arrows2Image.setVisibility(View.INVISIBLE);
				finish2Image.setVisibility(View.VISIBLE);
			}
	}

	@Override
	public void onClick(View v)
	{
		// Both shortcuts open their screens with no login check, unlike most rows in
		// SettingFragment.
		switch (v.getId())
		{
		case R.id.txt_physical:// 身体记录
			startActivity(new Intent(getActivity(), PhysicalRecordActivity.class));
			break;
		case R.id.txt_my_chat:// 我的会话
			startActivity(new Intent(getActivity(), MyChatActivity.class));
			break;

		default:
			break;
		}
	}

}
