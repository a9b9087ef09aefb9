/*
 * Exercises the launcher and its four bottom tabs under Robolectric. Most tests start
 * TabHostActivity through tab(), then check the fragment's views against seeded backend data, the
 * intents it starts and the shared preferences it writes. Text is located by walking the view tree
 * with find, and tap clicks it through the nearest parent that has a click listener. row scrolls a
 * ListView until the row with the text is the first child. rebuildView and receivers together
 * check that recreating a fragment's view leaves the count of registered broadcast receivers
 * unchanged.
 */
package com.qh.ydb.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.plus.JsonTask;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.ydb.normal.activity.CouponActivity;
import com.qh.ydb.normal.activity.FreeLessonsActivity;
import com.qh.ydb.normal.activity.HuanXinChatActivity;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.MapActivity;
import com.qh.ydb.normal.activity.MyChatActivity;
import com.qh.ydb.normal.activity.OrderManageActivity;
import com.qh.ydb.normal.activity.OrderWriteActivity;
import com.qh.ydb.normal.activity.PersonActivity;
import com.qh.ydb.normal.activity.PhysicalRecordActivity;
import com.qh.ydb.normal.activity.SelectCourseActivity;
import com.qh.ydb.normal.activity.SettingActivity;
import com.qh.ydb.normal.activity.StartClassActivity;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.normal.fragment.CourseFragment;
import com.qh.ydb.normal.fragment.Home2Fragment;
import com.qh.ydb.normal.fragment.SettingFragment;
import com.qh.ydb.normal.fragment.TrainerFragment;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashMap;


/** Jobs 1-5: the start and the four tabs. */
public class TabsJobTest extends AppTestBase {
	@Test
	public void job01_start_welcomeThenTabs_switchesFragments_tab3AsksLogin_savesLocation() {
		TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		// The welcome cover shows at first, and the location city is already saved by then.
		assertEquals(View.VISIBLE, activity.welcomeLayout.getVisibility());
		assertEquals("广州市", SM.spLoadString(app, "user_city_name"));
		// Idling the main looper for 5 seconds runs the delayed hiding of the welcome layout.
		// After that, the course fragment fills layout_root.
		ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof CourseFragment);

		activity.findViewById(R.id.layout_tab_02).performClick();
		// Idling lets the tab's fragment transaction commit before it is read.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof Home2Fragment);

		// Tab 3 needs a login, so with no user logged in it starts LoginActivity instead.
		activity.findViewById(R.id.layout_tab_03).performClick();
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void job02_courseTab_typesAsTabsOverPackageLists_areaPanelPicksCity() {
		CourseFragment f = (CourseFragment) tab(R.id.layout_tab_01);
		// Two course types become labels, and the pager shows packages of the first type.
		assertTrue(waitFor(() -> f.layoutTop.getChildCount() == 2 && texts(f.viewPager).contains("21天减脂营")));
		assertEquals("减脂塑形\n增肌训练\n", texts(f.layoutTop));
		// Tapping the second label moves the pager to page 1 and turns that label white.
		tap(f.layoutTop, "增肌训练");
		assertEquals(1, f.viewPager.getCurrentItem());
		assertEquals(Color.WHITE, ((TextView) find(f.layoutTop, "增肌训练")).getCurrentTextColor());
		assertTrue(waitFor(() -> texts(f.viewPager).contains("增肌计划")));

		// The city panel lists both cities. Choosing 深圳市 hides the panel, leaves one type and
		// saves the city under user_choose_city_name.
		f.txtCityName.performClick();
		assertEquals(View.VISIBLE, f.layoutArea.getVisibility());
		assertTrue(waitFor(() -> texts(f.layoutArea).contains("广州市\n深圳市")));
		tap(f.layoutArea, "深圳市");
		assertTrue(waitFor(() -> f.layoutTop.getChildCount() == 1));
		assertEquals(View.GONE, f.layoutArea.getVisibility());
		assertEquals("深圳市", f.txtCityName.getText().toString());
		assertEquals("深圳市", SM.spLoadString(app, "user_choose_city_name"));
		assertEquals("增肌训练\n", texts(f.layoutTop));
		// The count of user_area receivers must match before and after rebuilding the view, so
		// building the view again must not leave an extra registration.
		int receivers = receivers("user_area");
		rebuildView(f);
		assertEquals(receivers, receivers("user_area"));
	}

	@Test
	public void job03_home_listByCity_keywordAndFilters_areaAndFilterPanels() {
		Home2Fragment f = (Home2Fragment) tab(R.id.layout_tab_02);
		// Guangzhou has two coaches before any filter is applied.
		assertTrue(waitFor(() -> f.adapter.getCount() == 2));
		assertEquals("广州市", f.txt_city_name.getText().toString());

		// The keyword 减脂 narrows the list to 李教练 and closes the search panel.
		f.getView().findViewById(R.id.img_serach).performClick();
		assertEquals(View.VISIBLE, f.layout_choose.getVisibility());
		((EditText) f.layout_choose.findViewById(R.id.edit_search)).setText("减脂");
		f.layout_choose.findViewById(R.id.txt_content_serach).performClick();
		assertTrue(waitFor(() -> f.adapter.getCount() == 1 && texts(f.listView).contains("李教练")));
		assertEquals(View.GONE, f.layout_choose.getVisibility());

		f.getView().findViewById(R.id.img_serach).performClick();
		// The women-coach filter leaves 陈教练 and stores sex "2".
		f.layout_choose.findViewById(R.id.layout_trainer_girl).performClick();
		assertTrue(waitFor(() -> f.adapter.getCount() == 1 && texts(f.listView).contains("陈教练")));
		assertEquals("2", SM.spLoadString(app, "str_tranier_sex"));

		// Opening the area panel closes the filter panel. Shenzhen then lists one coach, 赵教练.
		f.txt_city_name.performClick();
		assertEquals(View.VISIBLE, f.layout_area.getVisibility());
		assertEquals(View.GONE, f.layout_choose.getVisibility());
		assertTrue(waitFor(() -> texts(f.layout_area).contains("深圳市")));
		tap(f.layout_area, "深圳市");
		assertTrue(waitFor(() -> f.adapter.getCount() == 1 && texts(f.listView).contains("赵教练")));
		assertEquals("深圳市", f.txt_city_name.getText().toString());
		// The same receiver check is applied over the three actions the home fragment listens for.
		int receivers = receivers("user_area") + receivers("home_help") + receivers("user_choose");
		rebuildView(f);
		assertEquals(receivers, receivers("user_area") + receivers("home_help") + receivers("user_choose"));
	}

	@Test
	public void job04_coachTab_myCoachesStates_freeTrialOverlay_unreadBadge_chatAndRecords() {
		login();
		TrainerFragment f = (TrainerFragment) tab(R.id.layout_tab_03);
		Activity activity = f.getActivity();
		// Once logged in, the list shows 王教练 and the free-trial overlay offers 李教练.
		assertTrue(waitFor(() -> texts(f.listView).contains("王教练") && f.dialogBgLayout.getVisibility() == View.VISIBLE));
		assertTrue(texts(f.dialogBgLayout).contains("李教练"));
		// 预订时间 opens the order form marked free. 邀请朋友 opens the free-lessons screen.
		tap(f.dialogBgLayout, "预订时间");
		Intent order = next(activity);
		assertEquals(OrderWriteActivity.class.getName(), order.getComponent().getClassName());
		assertTrue(order.getBooleanExtra("isFree", false));
		tap(f.dialogBgLayout, "邀请朋友");
		assertEquals(FreeLessonsActivity.class.getName(), next(activity).getComponent().getClassName());

		// A received text message from hxt_tabs must light the unread badge.
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.setFrom("hxt_tabs");
		m.addBody(new TextMessageBody("你好"));
		EMChatManager.getInstance().receiveMessage(m);
		assertTrue(waitFor(() -> f.img_unread_top_right.getVisibility() == View.VISIBLE));
		// Deleting the conversation removes the test message from the chat manager.
		EMChatManager.getInstance().deleteConversation("hxt_tabs");

		View wang = row(f.listView, "王教练");
		// The 开始上课 button in 王教练's row passes course 4 to StartClassActivity.
		tap(wang, "开始上课");
		Intent start = next(activity);
		assertEquals(StartClassActivity.class.getName(), start.getComponent().getClassName());
		assertEquals("4", start.getStringExtra("course_id"));
		wang.findViewById(R.id.laout_root_course_info).performClick();
		assertEquals(MapActivity.class.getName(), next(activity).getComponent().getClassName());
		wang.findViewById(R.id.layout_new).performClick();
		assertEquals(HuanXinChatActivity.class.getName(), next(activity).getComponent().getClassName());
		int booked = 0, unbooked = 0;// a row that showed a booking, reused for a course without one
		// booked and unbooked each end at the last row of their kind, and both stay 0 when no row
		// of that kind exists.
		for (int i = 0; i < f.adapter.getCount(); i++) {
			if (f.adapter.getDatas().get(i).getBook().isEmpty())
				unbooked = i;
			else
				booked = i;
		}
		// The booked row's view is passed as convertView for the unbooked row, whose place and
		// time must then be blank.
		View reused = f.adapter.getView(unbooked, f.adapter.getView(booked, null, f.listView), f.listView);
		assertEquals("", ((TextView) reused.findViewById(R.id.txt_plase)).getText().toString());
		assertEquals("", ((TextView) reused.findViewById(R.id.txt_time)).getText().toString());
		tap(row(f.listView, "李教练"), "购买课程");
		assertEquals(SelectCourseActivity.class.getName(), next(activity).getComponent().getClassName());
		f.getView().findViewById(R.id.txt_my_chat).performClick();
		assertEquals(MyChatActivity.class.getName(), next(activity).getComponent().getClassName());
		f.getView().findViewById(R.id.txt_physical).performClick();
		assertEquals(PhysicalRecordActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void job05_meTab_headerFromUserInfo_rowsOpenScreensOrLogin() throws Exception {
		SettingFragment out = (SettingFragment) tab(R.id.layout_tab_04);
		// Logged out, the header reads 请登录. The orders and remaining-course rows open login, while
		// settings opens directly.
		assertTrue(texts(out.getView()).contains("请登录"));
		out.getView().findViewById(R.id.layout_my_manager).performClick();
		assertEquals(LoginActivity.class.getName(), next(out.getActivity()).getComponent().getClassName());
		out.getView().findViewById(R.id.layout_surplus_course).performClick();
		assertEquals(LoginActivity.class.getName(), next(out.getActivity()).getComponent().getClassName());
		out.getView().findViewById(R.id.layout_move_setting).performClick();
		assertEquals(SettingActivity.class.getName(), next(out.getActivity()).getComponent().getClassName());

		login();
		// The user record is fetched straight from the server with ApiSite.pass_key, to know what
		// the header should show.
		String info = new String(new URL(server.root() + "user_info?user_id=1&pass_key=" + ApiSite.pass_key).openStream().readAllBytes(), "UTF-8");
		JSONObject user = new JSONObject(info).getJSONObject("data");
		SettingFragment f = (SettingFragment) tab(R.id.layout_tab_04);
		// Remaining lessons show as course_last plus 节; for example, a course_last of 5 shows 5节.
		assertTrue(waitFor(() -> f.lastCourseText.getText().toString().equals(user.optString("course_last") + "节")));
		assertTrue(texts(f.getView()).contains(user.getString("nick_name") + "\n联系电话: " + user.getString("mobile")));
		f.getView().findViewById(R.id.layout_info).performClick();
		assertEquals(PersonActivity.class.getName(), next(f.getActivity()).getComponent().getClassName());
		f.getView().findViewById(R.id.layout_my_manager).performClick();
		assertEquals(OrderManageActivity.class.getName(), next(f.getActivity()).getComponent().getClassName());
		f.getView().findViewById(R.id.layout_coupon).performClick();
		assertEquals(CouponActivity.class.getName(), next(f.getActivity()).getComponent().getClassName());
	}

	@Test
	public void jsonTask_backendUnreachable_listsShowTheirNoDataState() throws Exception {
		login();
		// Binding port 0 picks a free loopback port. Closing the socket at the end of the try
		// leaves nothing listening, so the saved url_root points requests at a refused port.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			SM.spSaveString(app, "url_root", "http://127.0.0.1:" + closed.getLocalPort() + "/");
		}
		Home2Fragment home = (Home2Fragment) tab(R.id.layout_tab_02);
		TabHostActivity activity = (TabHostActivity) home.getActivity();
		// The home and coach tabs must each fall back to their no-data layout.
		assertTrue(waitFor(() -> home.layoutNoData.getVisibility() == View.VISIBLE));
		activity.findViewById(R.id.layout_tab_03).performClick();
		ShadowLooper.idleMainLooper();
		TrainerFragment coach = (TrainerFragment) shown(activity);
		assertTrue(waitFor(() -> coach.noDataLayout.getVisibility() == View.VISIBLE));
	}

	@Test
	public void jsonTask_get_sendsSpacesAmpersandsAndChineseIntact() throws Exception {
		String uid = freshUser();
		// The text holds a space, an ampersand, an equals sign and Chinese. Any of these, sent
		// unencoded, would break or split the query, so the stored nick_name must match exactly.
		HashMap<String, Object> params = new HashMap<>();
		params.put("user_id", uid);
		params.put("act", "set_nick_name");
		params.put("text", "小明 & 小红=好友");
		params.put("pass_key", ApiSite.pass_key);
		// A one-element array is used because the anonymous callback can only capture effectively
		// final locals.
		String[] answer = { null };
		new JsonTask(app, Utils.get_url_root(app) + ApiSite.user_account_action, new JsonTask.JsonCallBack() {
			public void getJsonCallBack(int mode, String result) {
				answer[0] = result;
			}

			public void getError(int wrong) {
				// getError also fills answer, so waitFor ends on failure too and the nick_name
				// assertion reports it.
				answer[0] = "error " + wrong;
			}
		}, 1, false).asyncJson(params, false);
		assertTrue(waitFor(() -> answer[0] != null));
		assertEquals("小明 & 小红=好友", server.users().stream().filter(u -> u.user_id.equals(uid)).findFirst().get().nick_name);
	}

	@Test
	public void paging_isnext_footShownUntilLastPage_pullRefreshStartsAgain() {
		Home2Fragment f = (Home2Fragment) tab(R.id.layout_tab_02);
		assertTrue(waitFor(() -> f.adapter.getCount() == 2));
		// While more pages exist, the list carries one footer.
		assertEquals(1, f.listView.getFooterViewsCount());
		// Selecting the last row and firing SCROLL_STATE_IDLE through the registered listener acts
		// as stopping at the bottom. The next page then takes the list from 2 to 3 items and
		// removes the footer on the last page.
		f.listView.setSelection(f.listView.getCount() - 1);
		ShadowLooper.idleMainLooper();
		Shadows.shadowOf(f.listView).getOnScrollListener().onScrollStateChanged(f.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(waitFor(() -> f.adapter.getCount() == 3));
		assertEquals(0, f.listView.getFooterViewsCount());

		f.listView.setSelection(0);
		ShadowLooper.idleMainLooper();
		// Down at y 10, moves to 60 and 400, then up at 400, all at x 50, make a 390 pixel pull
		// from the top. The pull must reload page 1, giving 2 items and the footer again.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 60 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
			f.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
		}
		assertTrue(waitFor(() -> f.adapter.getCount() == 2 && f.listView.getFooterViewsCount() == 1));
	}

	private static Fragment shown(TabHostActivity activity) {
		// The fragment in layout_root is the tab currently shown.
		return activity.getSupportFragmentManager().findFragmentById(R.id.layout_root);
	}

	/** Destroys the fragment's view and builds it again while the fragment stays. */
	private static void rebuildView(Fragment f) {
		f.getFragmentManager().beginTransaction().detach(f).commit();
		// executePendingTransactions makes the detach finish before the attach is queued, so the
		// view is destroyed before it is built again. The final idle runs work the new view posts.
		f.getFragmentManager().executePendingTransactions();
		f.getFragmentManager().beginTransaction().attach(f).commit();
		f.getFragmentManager().executePendingTransactions();
		ShadowLooper.idleMainLooper();
	}

	private static int receivers(String action) {
		// Counts every receiver registered on the application whose filter has the action.
		int n = 0;
		for (ShadowApplication.Wrapper w : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
			n += w.getIntentFilter().hasAction(action) ? 1 : 0;
		return n;
	}

	/** Starts the app and clicks the given tab. */
	private static Fragment tab(int tabId) {
		TabHostActivity activity = start(TabHostActivity.class, null);
		activity.findViewById(tabId).performClick();
		// Idling lets the tab's fragment transaction finish before shown reads layout_root.
		ShadowLooper.idleMainLooper();
		return shown(activity);
	}

	/** The row of the list that shows the given text, scrolled into view. */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			// After setSelection and idling, the selected row is laid out as the first child, so
			// getChildAt(0) is row i.
			list.setSelection(i);
			ShadowLooper.idleMainLooper();
			if (texts(list.getChildAt(0)).contains(text)) {
				return list.getChildAt(0);
			}
		}
		// No row matched, so the test fails with the text it looked for.
		throw new AssertionError("no row with " + text);
	}

	/** Clicks the visible view showing the given text, or its nearest clickable parent. */
	private static void tap(View root, String text) {
		View v = find(root, text);
		// Climbs from the matched text to its first ancestor with a click listener. The test fails
		// if nothing matched or no ancestor has a listener.
		while (v != null && !v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		assertTrue("no click for " + text, v != null);
		v.performClick();
		ShadowLooper.idleMainLooper();
	}

	private static View find(View v, String text) {
		// A view that is not VISIBLE is skipped along with all its children, so only visible text
		// can match.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The whole text must match. The search is depth-first in child order and returns the
		// first match.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
