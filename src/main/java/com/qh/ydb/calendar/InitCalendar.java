/*
 * Builds a seven-column month grid in a GridView and keeps the shown year and month, starting from
 * today's. The prev and next views, item clicks and grid touches go to listener classes that
 * receive this object, and FlingListener handles swipes. moveMonth changes the month, then
 * showMonth rewrites the title and has CalendarAdapter refill its 42 cells.
 */
package com.qh.ydb.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.qh.ydb.model.SelectCourseOneDayData;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CalendarItemClickListener;
import unnamed.CalendarNextMonthListener;
import unnamed.CalendarPrevMonthListener;
import unnamed.CalendarTouchListener;

/**
 * 月历：按周排开一个月的日子（前后补上下月的日子），可翻月；有空闲课时的日子标成蓝色
 */
public class InitCalendar {
	private final Context context;
	private final TextView titleText;
	private final CalendarAdapter adapter;
	private final GestureDetector gestureDetector;
	/** 当前显示的年、月（月从 1 起） */
	private int year, month;

	/**
	 * @param days 教练日程（date 为 "MM.DD"，is_click 为 "1" 表示当天有空闲课时），可为空表
	 */
	public InitCalendar(Context context, GridView gridView, View prevView, View nextView, TextView titleText, ArrayList<SelectCourseOneDayData> days) {
		this.context = context;
		this.titleText = titleText;
		Calendar today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so one is added to keep month in the range 1..12.
		month = today.get(Calendar.MONTH) + 1;
		adapter = new CalendarAdapter(days);
		gestureDetector = new GestureDetector(context, new FlingListener());
		// Seven columns make each row of cells one week starting on Sunday.
		gridView.setNumColumns(7);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CalendarItemClickListener(this));
		gridView.setOnTouchListener(new CalendarTouchListener(this));
		prevView.setOnClickListener(new CalendarPrevMonthListener(this));
		nextView.setOnClickListener(new CalendarNextMonthListener(this));
		showMonth();
	}

	/**
	 * Static accessors that let the listener classes reach the adapter and the gesture detector
	 * and move the month.
	 */
	public static CalendarAdapter getAdapter(InitCalendar calendar) {
		return calendar.adapter;
	}

	public static GestureDetector getGestureDetector(InitCalendar calendar) {
		return calendar.gestureDetector;
	}

	public static void goPrevMonth(InitCalendar calendar) {
		calendar.moveMonth(-1);
	}

	public static void goNextMonth(InitCalendar calendar) {
		calendar.moveMonth(1);
	}

	void moveMonth(int step) {
		month += step;
		// Wraps across years: stepping back from month 1 gives 0, which becomes 12 of the previous
		// year, and stepping forward from 12 gives 1 of the next year.
		if (month < 1) {
			month = 12;
			year--;
		} else if (month > 12) {
			month = 1;
			year++;
		}
		showMonth();
	}

	void showMonth() {
		titleText.setText(year + "年" + month + "月");
		adapter.setMonth(year, month);
	}

	/** 左右滑动翻月 */
	class FlingListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// e1 may be null, so it is checked first, and moves shorter than 80 pixels
			// horizontally are ignored. Swiping left (e1 to the right of e2) goes to the next
			// month.
			if (e1 == null || Math.abs(e1.getX() - e2.getX()) < 80) {
				return false;
			}
			moveMonth(e1.getX() > e2.getX() ? 1 : -1);
			return true;
		}
	}

	/** 一个月 6 周 42 格；格子内容为 "日.标记"，标记 "1" 表示当天有空闲课时 */
	public class CalendarAdapter extends BaseAdapter {
		private final ArrayList<SelectCourseOneDayData> days;
		private final String[] cells = new String[42];
		/** 本月 1 日在第一周的位置（周日为 0）及本月天数 */
		private int dayOfWeek, daysOfMonth;

		CalendarAdapter(ArrayList<SelectCourseOneDayData> days) {
			this.days = days;
		}

		void setMonth(int year, int month) {
			Calendar calendar = Calendar.getInstance();
			// clear resets every field so leftover time fields do not affect the month arithmetic,
			// and month - 1 converts to Calendar's zero-based months.
			calendar.clear();
			calendar.set(year, month - 1, 1);
			// DAY_OF_WEEK is 1 for Sunday, so this gives 0..6, which is also the number of leading
			// cells.
			dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			calendar.add(Calendar.MONTH, -1);
			int daysOfPrevMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int i = 0; i < cells.length; i++) {
				if (i < dayOfWeek) {
					// Leading cells count up to the last day of the previous month. With dayOfWeek
					// 3 and a 30-day previous month, cells 0..2 hold 28, 29 and 30.
					cells[i] = (daysOfPrevMonth - dayOfWeek + 1 + i) + ".0";
				} else if (i < dayOfWeek + daysOfMonth) {
					int day = i - dayOfWeek + 1;
					cells[i] = day + "." + (isFree(month, day) ? "1" : "0");
				} else {
					// Trailing cells restart at 1: with dayOfWeek 3 and 31 days, cell 34 holds 1.
					// 42 cells always suffice, since at most 6 + 31 = 37 are needed.
					cells[i] = (i - dayOfWeek - daysOfMonth + 1) + ".0";
				}
			}
			notifyDataSetChanged();
		}

		boolean isFree(int month, int day) {
			for (SelectCourseOneDayData data : days) {
				// Each date must be "MM.DD". Entries that do not split into two parts are skipped,
				// and non-numeric parts make parseInt throw. The first entry matching month and
				// day decides, and the year is not compared.
				String[] date = data.getDate().split("\\.");
				if (date.length == 2 && Integer.parseInt(date[0]) == month && Integer.parseInt(date[1]) == day) {
					return data.getIs_click().equals("1");
				}
			}
			return false;
		}

		/** 本月第一天的位置加 7（点击判断按此留出 7 格） */
		public int getStartPositon() {
			return dayOfWeek + 7;
		}

		/** 本月最后一天的位置加 7 */
		public int getEndPosition() {
			return dayOfWeek + daysOfMonth + 7 - 1;
		}

		public String getShowYear() {
			return String.valueOf(year);
		}

		public String getShowMonth() {
			return String.valueOf(month);
		}

		public String getDateByClickItem(int position) {
			return cells[position];
		}

		@Override
		public int getCount() {
			return cells.length;
		}

		@Override
		public Object getItem(int position) {
			return cells[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView dayText = (TextView) convertView;
			if (dayText == null) {
				dayText = new TextView(context);
				dayText.setGravity(Gravity.CENTER);
				// 40 dp converted to pixels with the screen density.
				int height = (int) (40 * context.getResources().getDisplayMetrics().density);
				dayText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
			}
			String[] cell = cells[position].split("\\.");
			dayText.setText(cell[0]);
			// Uses the current month's range rather than the cell flag, because cells outside the
			// month also end in ".0".
			boolean inMonth = position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
			if (!inMonth) {
				dayText.setTextColor(Color.parseColor("#d4d4d6"));
			} else if (cell[1].equals("1")) {
				dayText.setTextColor(Color.parseColor("#0084FF"));
			} else {
				dayText.setTextColor(Color.parseColor("#333333"));
			}
			return dayText;
		}
	}
}
