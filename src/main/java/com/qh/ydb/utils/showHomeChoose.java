/*
 * Builds a search filter panel inside a container supplied by the caller and turns each tap into a
 * "user_choose" broadcast. The sex and sort choices are kept in fields and mirrored into shared
 * preferences. They are shown by swapping icon drawables whose array index matches the selected
 * position. addChooseView restores the saved sex, sort and type id each time the panel is built.
 * onClick changes one choice, then broadcasts the full set of current filters together with the
 * search text.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.content.Intent;
import android.plus.MyGridView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qh.ydb.adapter.Home2GridViewAdapter;
import com.qh.ydb.model.HomeTypeData;
import com.qh.ydb.normal.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class showHomeChoose implements OnClickListener {
	Context context;
	LinearLayout container;
	// 教练性别头像
	ArrayList<ImageView> sexIcons = new ArrayList<ImageView>();
	// 搜索排序头像
	ArrayList<ImageView> sortIcons = new ArrayList<ImageView>();
	// 教练性别默认头像
	int[] defaultSexIcons = new int[] { R.drawable.icon_default_sex_03, R.drawable.icon_default_sex_01, R.drawable.icon_default_sex_02 };
	// 教练性别选择头像
	int[] chosenSexIcons = new int[] { R.drawable.icon_choose_sex_03, R.drawable.icon_choose_sex_01, R.drawable.icon_choose_sex_02 };
	// 搜索排序默认头像
	int[] defaultSortIcons = new int[] { R.drawable.icon_default_sort_01, R.drawable.icon_default_sort_02, R.drawable.icon_default_sort_03, R.drawable.icon_default_sort_04,
			R.drawable.icon_default_sort_05 };
	// 搜索排序选择头像
	int[] chosenSortIcons = new int[] { R.drawable.icon_choose_sort_01, R.drawable.icon_choose_sort_02, R.drawable.icon_choose_sort_03, R.drawable.icon_choose_sort_04,
			R.drawable.icon_choose_sort_05 };
	// 教练分类表格适配器
	public Home2GridViewAdapter adapter;
	MyGridView gridView;
	// 教练分类数据集合
	ArrayList<HomeTypeData> types;
	// 教练姓名搜索栏
	EditText searchEdit;

	// 性别(0:全部,1:男,2:女)
	public int sex = 0;
	// 排序方式(0:智能/1:学员数/2:评分/3:低价/4:高价)
	public int sort = 0;
	// 分类id
	public String typeId = "";
	// 内容
	public String content = "";

	/**
	 * The adapter is created with an empty list and a type callback whose body is empty. The types
	 * themselves reach the adapter in addChooseView.
	 */
	public void show(Context context, LinearLayout container, ArrayList<HomeTypeData> types) {
		this.context = context;
		this.container = container;
		this.types = types;

		adapter = new Home2GridViewAdapter(context, new ArrayList<HomeTypeData>());
		adapter.setUpdatatypelistener(new Home2GridViewAdapter.upDataTypeListener() {

			@Override
			public void callback(String str_type_id) {
			}
		});

		addChooseView();
	}

	/**
	 * Rebuilds the whole panel on each call. The container is emptied, the layout is inflated
	 * again, and the nine tappable areas are routed to onClick.
	 */
	void addChooseView() {
		container.removeAllViews();
		View convertView = LayoutInflater.from(context).inflate(R.layout.view_choose, null);
		searchEdit = (EditText) convertView.findViewById(R.id.edit_search);
		ImageView img_trainer_boy = (ImageView) convertView.findViewById(R.id.img_trainer_boy);
		ImageView img_trainer_girl = (ImageView) convertView.findViewById(R.id.img_trainer_girl);
		ImageView img_trainer_all = (ImageView) convertView.findViewById(R.id.img_trainer_all);
		ImageView img_sort_smart = (ImageView) convertView.findViewById(R.id.img_sort_smart);
		ImageView img_sort_student = (ImageView) convertView.findViewById(R.id.img_sort_student);
		ImageView img_sort_score = (ImageView) convertView.findViewById(R.id.img_sort_score);
		ImageView img_sort_low = (ImageView) convertView.findViewById(R.id.img_sort_low);
		ImageView img_sort_high = (ImageView) convertView.findViewById(R.id.img_sort_high);
		gridView = (MyGridView) convertView.findViewById(R.id.gridview);

		View txt_content_serach = convertView.findViewById(R.id.txt_content_serach);
		View layout_trainer_all = convertView.findViewById(R.id.layout_trainer_all);
		View layout_trainer_boy = convertView.findViewById(R.id.layout_trainer_boy);
		View layout_trainer_girl = convertView.findViewById(R.id.layout_trainer_girl);
		View layout_sort_smart = convertView.findViewById(R.id.layout_sort_smart);
		View layout_sort_student = convertView.findViewById(R.id.layout_sort_student);
		View layout_sort_score = convertView.findViewById(R.id.layout_sort_score);
		View layout_sort_price_low = convertView.findViewById(R.id.layout_sort_price_low);
		View layout_sort_price_high = convertView.findViewById(R.id.layout_sort_price_high);

		txt_content_serach.setOnClickListener(this);
		layout_trainer_all.setOnClickListener(this);
		layout_trainer_boy.setOnClickListener(this);
		layout_trainer_girl.setOnClickListener(this);
		layout_sort_smart.setOnClickListener(this);
		layout_sort_student.setOnClickListener(this);
		layout_sort_score.setOnClickListener(this);
		layout_sort_price_low.setOnClickListener(this);
		layout_sort_price_high.setOnClickListener(this);

		// The add order here sets the index that setScreenSex and setScreenSort use. The lists
		// are cleared first, so a second call holds only the views of the new inflation.
		sexIcons.clear();
		sortIcons.clear();
		sexIcons.add(img_trainer_all);
		sexIcons.add(img_trainer_boy);
		sexIcons.add(img_trainer_girl);

		sortIcons.add(img_sort_smart);
		sortIcons.add(img_sort_student);
		sortIcons.add(img_sort_score);
		sortIcons.add(img_sort_low);
		sortIcons.add(img_sort_high);

		gridView.setAdapter(adapter);
		adapter.setDatas(types);

		// This restore must come after the icon lists are filled, because setScreenSex and
		// setScreenSort index into them. A saved value such as "2" is parsed and reapplied. With
		// no saved value, the field's current value is applied instead. Either way the restore
		// call writes the preference back.
		if (!SM.spLoadString(context, "str_tranier_sex").equals("no_value")) {

			sex = Integer.parseInt(SM.spLoadString(context, "str_tranier_sex"));
			setScreenSex(sex);
		} else {
			setScreenSex(sex);
		}
		if (!SM.spLoadString(context, "str_sort").equals("no_value")) {

			// Saved values are parsed with Integer.parseInt and used directly as list indexes.
			// They must lie in 0–4 for sort and 0–2 for sex.
			sort = Integer.parseInt(SM.spLoadString(context, "str_sort"));
			setScreenSort(sort);
		} else {
			setScreenSort(sort);
		}
		// Unlike sex and sort, the type id stays a string. Its default is "0", which is also
		// written to preferences so later reads find a real value.
		if (!SM.spLoadString(context, "str_type_id").equals("no_value")) {

			typeId = SM.spLoadString(context, "str_type_id");
		} else {
			typeId = "0";
			SM.spSaveString(context, "str_type_id", "0");
		}

		container.addView(convertView);
	}

	/**
	 * 设置选择性别
	 * 
	 * @param position
	 */
	public void setScreenSex(int position) {
		// Resets all three icons to their default drawable, then marks only the chosen one.
		// position must be 0, 1 or 2 and follows the add order in addChooseView. For example, 1
		// selects img_trainer_boy and shows chosenSexIcons[1].
		for (int i = 0; i < sexIcons.size(); i++) {
			sexIcons.get(i).setImageResource(defaultSexIcons[i]);
		}

		sexIcons.get(position).setImageResource(chosenSexIcons[position]);
		sex = position;

		// Stored as a decimal string so addChooseView can parse it back on the next build.
		SM.spSaveString(context, "str_tranier_sex", String.valueOf(sex));
	}

	/**
	 * 设置选择排序方式
	 * 
	 * @param position
	 */
	public void setScreenSort(int position) {
		// Uses the same scheme as setScreenSex over five icons. For example, position 3 selects
		// img_sort_low and shows chosenSortIcons[3].
		for (int i = 0; i < sortIcons.size(); i++) {
			sortIcons.get(i).setImageResource(defaultSortIcons[i]);
		}

		sortIcons.get(position).setImageResource(chosenSortIcons[position]);
		sort = position;

		// Persisted so addChooseView can restore the sort after the panel is rebuilt.
		SM.spSaveString(context, "str_sort", String.valueOf(sort));
	}

	@Override
	public void onClick(View v) {
		// Clearing content first means every filter tap broadcasts an empty search text. Only the
		// search button sends the typed name.
		content = "";
		switch (v.getId()) {
		case R.id.txt_content_serach:
			SM.goneKeyboard(container);
			content = searchEdit.getText().toString().trim();
			// Text that is empty after trimming gets a toast and no broadcast.
			if (content.length() > 0) {

				sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			} else {
				SM.toast(context, "请输入查询的教练名字");
			}
			break;
		case R.id.layout_trainer_all:
			setScreenSex(0);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_trainer_boy:
			setScreenSex(1);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_trainer_girl:
			setScreenSex(2);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_sort_smart:
			setScreenSort(0);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_sort_student:
			// Every sort tap except the first logs an analytics event through MobclickAgent before
			// changing the sort.
			MobclickAgent.onEvent(context, "PaiXu_XueYuan");
			setScreenSort(1);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_sort_score:
			MobclickAgent.onEvent(context, "Paixu_PingFen");
			setScreenSort(2);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_sort_price_low:
			MobclickAgent.onEvent(context, "Paixu_JiaGeLow");
			setScreenSort(3);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		case R.id.layout_sort_price_high:
			MobclickAgent.onEvent(context, "Paixu_JiaGeHeight");
			setScreenSort(4);
			sendBroadcast_updata_data(context, "user_choose", sex, sort, typeId, content, "1");
			break;
		default:
			break;
		}
	}

	/**
	 * 发送选择点击事件
	 * 
	 * @param context
	 */
	public static void sendBroadcast_updata_data(Context context, String action, int sex, int sort, String typeId, String content, String is_loaddata) {
		// Builds the broadcast that receivers of the given action read. It carries sex, orderby
		// (the sort index), type_id, content and is_loaddata as extras.
		Intent intent = new Intent();
		intent.putExtra("sex", sex);
		intent.putExtra("orderby", sort);
		intent.putExtra("type_id", typeId);
		intent.putExtra("content", content);
		intent.putExtra("is_loaddata", "1");
		intent.setAction(action);
		context.sendBroadcast(intent);
	}
}
