/*
 * Lets the user view and edit a fitness record: height, weight, age and five body measurements,
 * plus a score shown as text and on a CircleBar. onCreate binds the views, attaches an empty
 * AnalysisAdapter and requests the stored record. PhysicalRecordLoadCallback gets the reply
 * together with this activity, and show copies a record into the views. Saving first asks for
 * confirmation in a dialog; loadDataSet then posts the trimmed field text, and
 * PhysicalRecordUpdateCallback handles the reply. Two tabs switch between the analysis list and
 * the measurement form.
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
import android.plus.MyListView;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qh.ydb.adapter.AnalysisAdapter;
import com.qh.ydb.model.PhysicalBaseData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.CircleBar;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.PhysicalRecordLoadCallback;
import unnamed.PhysicalRecordUpdateCallback;
import unnamed.PhysicalRecordUpdateConfirmClickListener;
import unnamed.PhysicalRecordDismissClickListener;

public class PhysicalRecordActivity extends Activity implements OnClickListener
{

	/**
	 * Starts hidden while tipText is shown (see initView). Like tipText, listView and
	 * analysisAdapter, it is public so code outside the class can reach it.
	 */
	public ScrollView scrollView;

	public Context context = PhysicalRecordActivity.this;

	public TextView tipText;

	ImageView bgImage;

	RelativeLayout rootLayout;
	CircleBar circleBar;

	EditText heightEdit, weightEdit, ageEdit;

	View analysisTab, measureTab;

	TextView scoreText;
	public MyListView listView;

	public AnalysisAdapter analysisAdapter;
	LinearLayout measureInfoLayout;

	EditText bustEdit, waistlineEdit, hipsEdit, armEdit, legEdit;

	String heightValue = "", weightValue = "", ageValue = "", bustValue = "", waistlineValue = "", hipsValue = "", armValue = "", legValue = "";

	int selectedIndex = 0;

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("体能记录页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("体能记录页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_physicalrecord);

		initView();

		// The list gets an empty adapter before loadDataGet starts, so the view has an adapter
		// whatever the reply does.
		analysisAdapter = new AnalysisAdapter(context, new ArrayList<>());
		listView.setAdapter(analysisAdapter);

		loadDataGet();
	}

	/**
	 * The fetch sends only the user id and pass key.
	 */
	public void loadDataGet()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", Utils.get_user_id(context));
		map.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.fitness_get, new PhysicalRecordLoadCallback(PhysicalRecordActivity.this), 1, false)
				.asyncJson(map, true);
	}

	public void loadDataSet()
	{

		// Each field is trimmed and sent as typed, empty strings included. No number check is done
		// here.
		heightValue = heightEdit.getText().toString().trim();

		weightValue = weightEdit.getText().toString().trim();

		ageValue = ageEdit.getText().toString().trim();

		bustValue = bustEdit.getText().toString().trim();

		waistlineValue = waistlineEdit.getText().toString().trim();

		hipsValue = hipsEdit.getText().toString().trim();

		armValue = armEdit.getText().toString().trim();

		legValue = legEdit.getText().toString().trim();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", Utils.get_user_id(context));
		// The record is sent with the user id and stored phone. f1_ keys carry the basic values
		// and f3_ keys the measurements, matching the getters used in show.
		map.put("mobile", Utils.get_user_phone(context));

		map.put("f1_age", ageValue);
		map.put("f1_height", heightValue);
		map.put("f1_weight", weightValue);

		map.put("f3_bust", bustValue);
		map.put("f3_waistline", waistlineValue);
		map.put("f3_hips", hipsValue);
		map.put("f3_arm", armValue);
		map.put("f3_leg", legValue);

		map.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.fitness_set, new PhysicalRecordUpdateCallback(PhysicalRecordActivity.this), 1, false)
				.asyncJson(map, true);
	}

	public void show(PhysicalBaseData data)
	{
		// The score must parse as a number, or parseDouble throws NumberFormatException. The cast
		// drops the fraction, so "87.6" draws 87 on the bar while scoreText keeps "87.6".
		double scoreAll = Double.parseDouble(data.getScore());
		circleBar.update((int) scoreAll, 700, true);

		scoreText.setText(data.getScore());

		heightEdit.setText(data.getF1_height());

		weightEdit.setText(data.getF1_weight());

		ageEdit.setText(data.getF1_age());

		bustEdit.setText(data.getF3_bust());

		waistlineEdit.setText(data.getF3_waistline());

		hipsEdit.setText(data.getF3_hips());

		armEdit.setText(data.getF3_arm());

		legEdit.setText(data.getF3_leg());
	}

	public void initView()
	{
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		tipText = (TextView) findViewById(R.id.txt_tip);

		rootLayout = (RelativeLayout) findViewById(R.id.layout_root);
		bgImage = (ImageView) findViewById(R.id.img_bg);
		circleBar = (CircleBar) findViewById(R.id.circleber);
		heightEdit = (EditText) findViewById(R.id.edit_height);
		weightEdit = (EditText) findViewById(R.id.edit_weight);
		ageEdit = (EditText) findViewById(R.id.edit_age);
		listView = (MyListView) findViewById(R.id.listview);
		measureInfoLayout = (LinearLayout) findViewById(R.id.layout_measure_info);

		scoreText = (TextView) findViewById(R.id.txt_score);
		analysisTab = findViewById(R.id.view_01);
		measureTab = findViewById(R.id.view_02);

		bustEdit = (EditText) findViewById(R.id.edit_f3_bust);
		waistlineEdit = (EditText) findViewById(R.id.edit_f3_waistline);
		hipsEdit = (EditText) findViewById(R.id.edit_f3_hips);
		armEdit = (EditText) findViewById(R.id.edit_f3_arm);
		legEdit = (EditText) findViewById(R.id.edit_f3_leg);

		// The header is sized from the screen width: full width, with a height of 90% of it. For
		// example, a 1080 px wide screen gives a 972 px tall area.
		rootLayout.getLayoutParams().width = SM.getScreenWidth((Activity) context);
		rootLayout.getLayoutParams().height = (int) (SM.getScreenWidth((Activity) context) * 0.9);

		// Initial state: the tip is visible and the scroll area hidden. 0xffffff has zero alpha,
		// so the measure tab indicator starts transparent.
		tipText.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		measureTab.setBackgroundColor(0xffffff);

		Utils.loadBigLocResImg(context, bgImage, 500, "bg_physical.png", "/sdcard/ydb/images/i9dhgnh646fga67s8r413a4a8s");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.img_close:
			// Each handled button first hides the keyboard through scrollView, so an open edit
			// field does not keep it up.
			SM.goneKeyboard(scrollView);
			finish();
			break;
		case R.id.txt_save:
			SM.goneKeyboard(scrollView);
			// Saving does not post directly; only the confirm button set up in dialogWithTip leads
			// on from here.
			dialogWithTip("更新资料", "确定要修改体能数据");
			break;
		case R.id.layout_analysis:
			SM.goneKeyboard(scrollView);
			// Each tab acts only when its panel is hidden, so tapping the active tab does nothing.
			// The blue indicator moves to the tapped tab, and the other tab's indicator becomes
			// transparent.
			if (listView.getVisibility() == View.GONE)
			{
				listView.setVisibility(View.VISIBLE);
				measureInfoLayout.setVisibility(View.GONE);
				analysisTab.setBackgroundColor(0xff46a9fa);
				measureTab.setBackgroundColor(0xffffff);
			}
			break;
		case R.id.layout_measure:
			SM.goneKeyboard(scrollView);
			if (measureInfoLayout.getVisibility() == View.GONE)
			{
				measureInfoLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				analysisTab.setBackgroundColor(0xffffff);
				measureTab.setBackgroundColor(0xff46a9fa);
			}
			break;

		default:
			break;
		}
	}

	public void dialogWithTip(String title, String msg)
	{
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// requestFeature has to come before the window's content is set below, otherwise Android
		// throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View container = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);

		final TextView titleText = (TextView) container.findViewById(R.id.txt_title);
		final TextView msgText = (TextView) container.findViewById(R.id.txt_msg);
		final Button cancelButton = (Button) container.findViewById(R.id.btn_cancel);
		final Button enterButton = (Button) container.findViewById(R.id.btn_enter);

		titleText.setText(title);
		msgText.setText(msg);

		// Both listeners receive this activity and the dialog.
		enterButton.setOnClickListener(new PhysicalRecordUpdateConfirmClickListener(PhysicalRecordActivity.this, dialog));

		cancelButton.setOnClickListener(new PhysicalRecordDismissClickListener(PhysicalRecordActivity.this, dialog));

		window.setContentView(container);
		dialog.setCancelable(true);

		// make the system title divider transparent
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			try
			{
				// The title divider is looked up by name. If it is absent, the null check skips
				// it, and errors are only logged, so the dialog still shows.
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
