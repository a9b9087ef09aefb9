/*
 * Renders a list of area names into a container supplied by the caller and handles its apply
 * button. show stores the context, container and names, then rebuilds the container's content. A
 * click on apply reads the saved "is_open_city" preference. While it still holds the "no_value"
 * sentinel, loadData posts the user's id, location and city name to the city-apply endpoint and
 * saves the returned is_open flag. Once a flag is saved, later clicks only show a confirmation
 * dialog.
 */
package com.qh.ydb.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.ResultInfo;
import android.plus.JsonResultCallback;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.ydb.adapter.AreaListAdapter;
import com.qh.ydb.normal.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class showHomeArea implements OnClickListener {
	Context context;
	LinearLayout container;
	AreaListAdapter adapter;
	String[] areas;

	public void show(Context context, LinearLayout container, String[] areas) {
		this.context = context;
		this.container = container;
		this.areas = areas;
		addAreaView();
	}

	/**
	 * Clears the container first, so repeated show calls replace the area view instead of stacking
	 * copies. The adapter starts with an empty array and gets the names through setDatas.
	 */
	void addAreaView() {
		container.removeAllViews();
		View convertView = LayoutInflater.from(context).inflate(R.layout.view_area, null);
		ListView listview = (ListView) convertView.findViewById(R.id.listview);
		View txt_apply = convertView.findViewById(R.id.txt_apply);

		txt_apply.setOnClickListener(this);

		adapter = new AreaListAdapter(context, new String[] {});
		listview.setAdapter(adapter);

		adapter.setDatas(areas);

		container.addView(convertView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_apply:
			String str_is_open_city = SM.spLoadString(context, "is_open_city");
			// Only the sentinel, meaning no reply has been saved yet, sends a request. Any stored
			// value, whether "1" or not, leads to the dialog instead.
			if (str_is_open_city.equals("no_value")) {
				loadData();
			} else {
				dialogWithTip();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each optional field falls back to an empty string when its stored value is the "no_value"
	 * sentinel, so all five keys are always present in params. For example, an unknown latitude is
	 * sent as user_latitude="".
	 */
	public void loadData() {
		HashMap<String, Object> params = new HashMap<String, Object>();

		if (!Utils.get_user_id(context).equals("no_value")) {

			params.put("user_id", Utils.get_user_id(context));
		} else {

			params.put("user_id", "");
		}

		if (!Utils.get_user_longitude(context).equals("no_value")) {

			params.put("user_longitude", Utils.get_user_longitude(context));
		} else {

			params.put("user_longitude", "");
		}

		if (!Utils.get_user_latitude(context).equals("no_value")) {

			params.put("user_latitude", Utils.get_user_latitude(context));
		} else {

			params.put("user_latitude", "");
		}

		if (!Utils.get_user_city_name(context).equals("no_value")) {

			params.put("user_city_name", Utils.get_user_city_name(context));
		} else {

			params.put("user_city_name", "");
		}
		params.put("pass_key", ApiSite.pass_key);

		new JsonTask(context, Utils.get_url_root(context) + ApiSite.city_apply, new JsonResultCallback() {

			@Override
			public void getJsonString(String result, ResultInfo resultInfo) {
				// The four error results are dropped without any feedback to the user. Only the
				// remaining result is parsed.
				if (resultInfo == ResultInfo.NETWORK_UNAVAILABLE_ERROR) {
				} else if (resultInfo == ResultInfo.COMMUNICAT_ERROR) {

				} else if (resultInfo == ResultInfo.JSON_NODATA_ERROR) {

				} else if (resultInfo == ResultInfo.JSON_ERROR) {
				} else {
					try {

						JSONObject jsonObject = new JSONObject(result);

						// The "msg" field carries a JSON object encoded as a string, so it goes
						// through SM.checkJson before being parsed a second time.
						String msg = jsonObject.getString("msg");
						if (SM.checkJson(msg)) {
							JSONObject msgJsonObject = new JSONObject(
									msg);

							// Saving is_open here is what sends the next tap in onClick to the
							// dialog branch. A reply of "1" gives the area-open toast, and any
							// other value gives the not-open toast.
							SM.spSaveString(context, "is_open_city", msgJsonObject.getString("is_open"));
							if (msgJsonObject.getString("is_open").equals("1")) {
								SM.toast(context, AppConfig.ER_AREAHASOPEN);
							} else {
								SM.toast(context, AppConfig.ER_AREANOTOPEN);
							}

						}

					} catch (JSONException e) {
						// A malformed reply is only printed. Nothing is saved, so the next tap
						// sends the request again.
						e.printStackTrace();
					}
				}

			}
		} , 1, false).asyncJson(params, true);
	}

	@SuppressWarnings("deprecation")
	public void dialogWithTip() {
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());

		View convertView = LayoutInflater.from(context).inflate(R.layout.view_dialog_msg, null);

		TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
		TextView txt_msg = (TextView) convertView.findViewById(R.id.txt_msg);
		final Button btn_enter = (Button) convertView.findViewById(R.id.btn_enter);

		txt_title.setText("已经收到您的申请");
		txt_msg.setText("我们会在不久的未来来到你们的城市，让教练说为您服务");

		btn_enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		window.setContentView(convertView);
		dialog.setCancelable(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				// Looks up the platform title divider by name and makes it transparent on API 14
				// and later. A null lookup is skipped and any exception is only logged, so the
				// dialog is still shown.
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}

		dialog.show();
	}
}
