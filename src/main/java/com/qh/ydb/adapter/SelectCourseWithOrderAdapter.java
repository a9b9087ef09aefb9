/*
 * Lists the course sessions already chosen, each a time and a venue, and lets the user remove one.
 * A row click passes the item to a delete listener. dialogWithTip builds a confirm-or-cancel
 * dialog whose buttons receive the adapter and the dialog, and the confirm button also receives
 * the item. The time text is split into two differently coloured parts rendered as HTML, and the
 * raw text is shown if that step fails.
 */
package com.qh.ydb.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.Log4Trace;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.qh.ydb.model.SelectCourseWithOrderData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.ConfirmDeleteClickListener;
import unnamed.DeleteCourseClickListener;
import unnamed.CancelDeleteClickListener;

/**
 * 已选上课计划（时间与场馆）的适配器，点一行可删除
 * 
 */
public class SelectCourseWithOrderAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<SelectCourseWithOrderData> datas;
	private int page = 1;

	public SelectCourseWithOrderAdapter(Context context, ArrayList<SelectCourseWithOrderData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<SelectCourseWithOrderData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<SelectCourseWithOrderData> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SelectCourseWithOrderData data = datas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_course_with_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 处理时间
		try {
			// The text is split on single spaces and only the first two tokens are used; for
			// example, tokens X and Y show X in the first colour and then Y in the second after
			// padding spaces, and any third token is dropped. A value with no space makes str[1]
			// throw and a null value throws NullPointerException; the catch below shows the plain
			// text in both cases.
			String str[] = data.getTime_show().split(" ");
			// Color.parseColor returns a signed int, so the font colour attribute holds a decimal
			// number, not a hex string.
			String s = "<font color='" + Color.parseColor("#71B3E5") + "'>" + str[0] + "</font>"
					+ " <font color='" + Color.parseColor("#667683") + "'>        " + str[1] + "</font>";

			holder.txtTime.setText(Html.fromHtml(s));
		} catch (Exception e) {
			Log4Trace.show(e);
			holder.txtTime.setText(data.getTime_show());
		}

		holder.txtStore.setText(data.getStore());

		// 监听事件
		convertView.setOnClickListener(new DeleteCourseClickListener(this, data));

		return convertView;
	}

	public class ViewHolder {

		TextView txtTime;
		TextView txtStore;

		public ViewHolder(View view) {
			txtTime = (TextView) view.findViewById(R.id.txt_01);
			txtStore = (TextView) view.findViewById(R.id.txt_02);
		}

	}

	/**
	 * 提示
	 */
	public void dialogWithTip(String title, String msg, SelectCourseWithOrderData data) {
		// Dialog windows need an Activity context, so the adapter's context must be an Activity
		// for this to show.
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// requestFeature must run before setContentView, which is why the content is set only
		// after the title has been removed.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);

		// An empty ColorDrawable is transparent, so only the inflated layout's own background
		// shows.
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);

		TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
		TextView txtMsg = (TextView) view.findViewById(R.id.txt_msg);
		Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		Button btnEnter = (Button) view.findViewById(R.id.btn_enter);

		txtTitle.setText(title);
		txtMsg.setText(msg);

		// 监听事件
		btnEnter.setOnClickListener(new ConfirmDeleteClickListener(this, dialog, data));
		// The cancel listener gets only the adapter and the dialog, with no item.
		btnCancel.setOnClickListener(new CancelDeleteClickListener(this, dialog));

		window.setContentView(view);
		// With cancelable set, the back key closes the dialog without running either button
		// listener.
		dialog.setCancelable(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				// getIdentifier returns 0 when the platform has no titleDivider; findViewById then
				// finds nothing and the null check skips the change. Any exception is logged and
				// the dialog is still shown.
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					// A colour with zero alpha makes the divider invisible.
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}

			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}
		dialog.show();
	}

}
