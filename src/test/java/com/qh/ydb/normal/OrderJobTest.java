/*
 * Drives the order screens end to end under Robolectric against the in-process backend that the
 * shared base exposes as server. Each test logs in or creates a fresh user, starts an activity and
 * clicks its views. It then checks both the screen text and the Order or User records the server
 * now holds. Several tests seed their own orders through order() and move them between states by
 * posting order_action with act=set_state or act=cancel. The helpers last, byId and user read
 * server records back, and row builds adapter rows so list contents can be read and clicked.
 */
package com.qh.ydb.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qh.ydb.adapter.OrderManageHistoryAdapter;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.model.HomeCoursePackageData;
import com.qh.ydb.model.OrderData;
import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.activity.AlbumLoadActivity;
import com.qh.ydb.normal.activity.CouponActivity;
import com.qh.ydb.normal.activity.CourseCommentActivity;
import com.qh.ydb.normal.activity.CourseRecordActivity;
import com.qh.ydb.normal.activity.FreeLessonsActivity;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.OrderManageActivity;
import com.qh.ydb.normal.activity.OrderPayActivity;
import com.qh.ydb.normal.activity.OrderReserveCourseActivity;
import com.qh.ydb.normal.activity.OrderSelectCourseActivity;
import com.qh.ydb.normal.activity.OrderWriteActivity;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;
import com.qh.ydb.normal.activity.RefundMoneyActivity;
import com.qh.ydb.normal.activity.SelectCourseActivity;
import com.qh.ydb.normal.activity.WriteDiscountCodeActivity;
import com.qh.ydb.normal.wxapi.WXPayEntryActivity;
import com.qh.ydb.pay.PayWXActivity;
import com.qh.ydb.pay.PayZFBActivity;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Data.Order;
import backend.Data.User;

/** Jobs 12-17: order forms, pay, orders, course records, free lessons, discount code and coupons. */
public class OrderJobTest extends AppTestBase {
	@Test
	public void job12_orderWrite_countAndCoupon_submit_storesOrderAndOpensPay() {
		login();
		Intent in = new Intent().putExtra("isOneOrderFree", false).putExtra("isOneOrder", false).putExtra("type_id", "2")
				.putExtra("trainer_id", "2").putExtra("nick_name", "王教练").putExtra("isFree", false);
		OrderWriteActivity a = start(OrderWriteActivity.class, in);
		// waitFor polls until the asynchronously loaded price shows; one lesson of type 2 costs
		// 250.
		assertTrue(waitFor(() -> text(a, R.id.txt_money).equals("250元")));
		assertEquals("增肌私教", text(a, R.id.txt_course_name));
		// Two clicks on the plus raise the count from 1 to 3 lessons, so the total becomes 3 × 250
		// = 750.
		a.findViewById(R.id.img_jia).performClick();
		a.findViewById(R.id.img_jia).performClick();
		assertEquals("750元", text(a, R.id.txt_money));
		// Ticking the coupon takes 200 off: 750 − 200 = 550.
		a.findViewById(R.id.che_coupon).performClick();
		assertEquals("550元", text(a, R.id.txt_money));
		// Counting orders before submitting lets last() check that exactly one order was added by
		// the submit.
		int before = server.orders().size();
		a.findViewById(R.id.txt_next).performClick();
		// Submitting closes the form. The stored order must carry user 1, coach 2, 3 lessons, the
		// login's contact name and state "1", the state the pay test expects an unpaid order to
		// keep.
		assertTrue(waitFor(a::isFinishing));
		Order o = last(before);
		assertEquals("1", o.user_id);
		assertEquals("2", o.trainer_id);
		assertEquals(3, o.course_num);
		assertEquals("小明", o.contacts);
		assertEquals("1", o.state);
		// The form hands the new order's id on to the pay screen it starts.
		Intent pay = next(a);
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(o.order_id, pay.getStringExtra("order_id"));
	}

	@Test
	public void job12_orderWrite_package_submitsThePackage() {
		login();
		// The package reaches the form through the application singleton, not through the intent,
		// so it is set before the activity starts.
		HomeCoursePackageData p = new HomeCoursePackageData();
		p.setPackages_id("1");
		p.setPackages_name("21天减脂营体验包");
		p.setPackage_type_id("1");
		p.setPackages_course_num("3");
		p.setPackages_course_price("180");
		HalfApplication.getInstance().setPackageData(p);
		OrderWriteActivity a = start(OrderWriteActivity.class, new Intent().putExtra("type_id", "1").putExtra("trainer_id", "2").putExtra("nick_name", "王教练"));
		// A package total is its lesson count times its lesson price: 3 × 180 = 540. For a package
		// the time picker is hidden and the explanation is shown.
		assertEquals("540元", text(a, R.id.txt_money));
		assertEquals("3节", text(a, R.id.txt_class));
		assertEquals(View.GONE, a.findViewById(R.id.layout_selectTime).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_explain).getVisibility());
		int before = server.orders().size();
		a.findViewById(R.id.txt_next).performClick();
		assertTrue(waitFor(a::isFinishing));
		// Clearing the package right after submit keeps it from staying set on the application
		// singleton.
		HalfApplication.getInstance().setPackageData(null);
		Order o = last(before);
		assertEquals("1", o.packages_id);
		assertEquals(540, o.amount);
		assertEquals(o.order_id, next(a).getStringExtra("order_id"));
	}

	@Test
	public void job12_orderWrite_preselectedTypeNotFirstInList_isChosen() {
		login();
		OrderWriteActivity a = start(OrderWriteActivity.class, new Intent().putExtra("type_id", "1").putExtra("trainer_id", "2"));
		// courseTypes fills asynchronously, and the server lists type 2 first. The form must still
		// show type 1 from the intent, 减脂私教 at 220.
		assertTrue(waitFor(() -> a.courseTypes != null));
		assertEquals("2", a.courseTypes.get(0).getType_id());
		assertEquals("减脂私教", text(a, R.id.txt_course_name));
		assertEquals("220元", text(a, R.id.txt_money));
	}

	@Test
	public void job12_orderWriteGroup_submit_storesGroupOrderAndOpensPay() {
		login();
		OrderWriteGroupActivity a = start(OrderWriteGroupActivity.class,
				new Intent().putExtra("is_free", false).putExtra("trainer_id", "3").putExtra("nick_name", "陈教练"));
		// The group form loads its single class type, 4, priced at 50.
		assertTrue(waitFor(() -> text(a, R.id.txt_money).equals("50元")));
		assertEquals("团体操课", text(a, R.id.txt_course_name));
		int before = server.orders().size();
		a.findViewById(R.id.txt_next).performClick();
		assertTrue(waitFor(a::isFinishing));
		Order o = last(before);
		assertEquals("4", o.type_id);
		assertEquals(50, o.amount);
		Intent pay = next(a);
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(o.order_id, pay.getStringExtra("order_id"));
	}

	@Test
	public void job12_orderWrite_emptyName_showsMessage() {
		login();
		OrderWriteActivity a = start(OrderWriteActivity.class, new Intent().putExtra("type_id", "2").putExtra("trainer_id", "2"));
		assertTrue(waitFor(() -> text(a, R.id.txt_money).equals("250元")));
		((EditText) a.findViewById(R.id.edit_name)).setText(" ");
		// A name of a single space must count as empty, so the form shows the message and stays
		// open.
		a.findViewById(R.id.txt_next).performClick();
		assertEquals("名称不能为空", toast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void job13_pay_unpaidByDefault_showsInfoAndFailedToast() {
		login();
		// Seeded order 3 belongs to 陈教练 and costs 150. By default payment fails: the toast reads
		// 支付失败, the screen stays open and the order keeps state "1".
		OrderPayActivity a = start(OrderPayActivity.class, new Intent().putExtra("order_id", "3"));
		assertTrue(waitFor(() -> text(a, R.id.txt_order_num).equals("3")));
		assertTrue(text(a, R.id.txt_info).contains("陈教练"));
		assertEquals("150", text(a, R.id.txt_money));
		a.findViewById(R.id.txt_pay).performClick();
		assertTrue(waitFor(() -> "支付失败".equals(toast())));
		assertFalse(a.isFinishing());
		assertEquals("1", byId("3").state);
		// The Alipay screen must report the same failure. Resetting toasts first makes toast()
		// read only the new one.
		PayZFBActivity z = start(PayZFBActivity.class, new Intent().putExtra("order_id", "3"));
		ShadowToast.reset();
		z.findViewById(R.id.txt_pay).performClick();
		assertTrue(waitFor(() -> "支付失败".equals(toast())));
	}

	@Test
	public void job13_pay_standInPaid_showsSuccessClosesAndSetsOrderPaid() throws Exception {
		// A fresh user's one-lesson order keeps the seeded orders that other tests read untouched.
		String id = order(freshUser(), 1);
		// Both payment SDK classes are switched to answer paid. The finally block switches them
		// back so tests expecting failure are unaffected.
		PayTask.setAnswerPaid(true);
		BaseResp.setAnswerPaid(true);
		try {
			OrderPayActivity a = start(OrderPayActivity.class, new Intent().putExtra("order_id", id));
			assertTrue(waitFor(() -> text(a, R.id.txt_order_num).equals(id)));
			a.findViewById(R.id.txt_pay).performClick();
			assertTrue(waitFor(a::isFinishing));
			assertEquals("支付成功", toast());
			// State "2" marks the order paid; the server-side change is polled for rather than
			// read at once.
			assertTrue(waitFor(() -> byId(id).state.equals("2")));
			PayWXActivity w = start(PayWXActivity.class, new Intent().putExtra("order_id", id));
			w.findViewById(R.id.txt_pay).performClick();
			// WeChat pay does not answer inline: it starts WXPayEntryActivity. The test starts
			// that screen itself with the same intent to see it toast success and close.
			assertTrue(waitFor(() -> Shadows.shadowOf(w).peekNextStartedActivity() != null));
			Intent entry = next(w);
			assertEquals(WXPayEntryActivity.class.getName(), entry.getComponent().getClassName());
			ShadowToast.reset();
			WXPayEntryActivity e = start(WXPayEntryActivity.class, entry);
			assertEquals("支付成功", toast());
			assertTrue(e.isFinishing());
		} finally {
			PayTask.setAnswerPaid(false);
			BaseResp.setAnswerPaid(false);
		}
	}

	@Test
	public void job14_orders_threeTabs_listOrders_payAgainOpensPay_cancelCancels() throws Exception {
		String uid = freshUser();
		// Four orders of 3, 2, 1 and 1 lessons. The first gets paid and the second cancelled
		// below, leaving unpaid and other in the to-pay tab.
		String paid = order(uid, 3), cancelled = order(uid, 2), unpaid = order(uid, 1), other = order(uid, 1);
		post("order_action", "user_id=" + uid + "&order_id=" + paid + "&act=set_state");
		post("order_action", "user_id=" + uid + "&order_id=" + cancelled + "&act=cancel");
		ActivityController<OrderManageActivity> controller = Robolectric.buildActivity(OrderManageActivity.class).setup();
		OrderManageActivity a = controller.get();
		assertTrue(waitFor(() -> a.obligationAdapter.getCount() == 2));
		// Row 0 holds other, the order created last, so the list is expected newest first.
		assertTrue(texts(row(a.obligationAdapter, 0)).contains("订单编号：" + other));
		View row = row(a.obligationAdapter, 1);
		// The second button opens pay for that row's order. The first button asks for confirmation
		// and, once confirmed, cancels the order to state "3".
		row.findViewById(R.id.txt_booked_02).performClick();
		assertEquals(unpaid, next(a).getStringExtra("order_id"));
		row.findViewById(R.id.txt_booked_01).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		assertTrue(waitFor(() -> a.obligationAdapter.getCount() == 1));
		assertEquals("3", byId(unpaid).state);
		// pause().resume() checks that the tab reloads on resume and drops the order that was paid
		// meanwhile.
		post("order_action", "user_id=" + uid + "&order_id=" + other + "&act=set_state");// paid meanwhile
		controller.pause().resume();
		assertTrue(waitFor(() -> a.obligationAdapter.getCount() == 0));
		a.findViewById(R.id.txt_02).performClick();
		// The booked tab then holds paid and other. The history tab holds the two cancelled
		// orders, with row 1 showing 已取消.
		assertTrue(waitFor(() -> a.bookedAdapter.getCount() == 2));
		assertTrue(texts(row(a.bookedAdapter, 1)).contains("订单编号：" + paid));
		a.findViewById(R.id.txt_03).performClick();
		assertTrue(waitFor(() -> a.historyAdapter.getCount() == 2));
		assertTrue(texts(row(a.historyAdapter, 1)).contains("已取消"));

		// A separate adapter holds a rated finished order (state 5, is_score 1) and the cancelled
		// row. Row 0's view is passed as convertView for row 1, so the check covers what a
		// recycled view shows: the button reads 评分 and must not be clickable.
		OrderData rated = new OrderData(), cancelledRow = a.historyAdapter.getDatas().get(1);
		rated.state = "5";
		rated.is_score = "1";
		OrderManageHistoryAdapter history = new OrderManageHistoryAdapter(a, new ArrayList<>(Arrays.asList(rated, cancelledRow)));
		View button = history.getView(1, history.getView(0, null, null), null).findViewById(R.id.txt_booked_02);
		assertEquals("评分", ((TextView) button).getText().toString());
		assertFalse(button.isClickable());
	}

	@Test
	public void job14_orders_refund_sendsCountAndReason() throws Exception {
		String uid = freshUser();
		// A 3-lesson order is paid so that it appears in the booked tab, whose first row button
		// opens the refund screen.
		String id = order(uid, 3);
		post("order_action", "user_id=" + uid + "&order_id=" + id + "&act=set_state");
		OrderManageActivity m = start(OrderManageActivity.class, null);
		m.findViewById(R.id.txt_02).performClick();
		assertTrue(waitFor(() -> m.bookedAdapter.getCount() == 1));
		row(m.bookedAdapter, 0).findViewById(R.id.txt_booked_01).performClick();
		Intent in = next(m);
		assertEquals(RefundMoneyActivity.class.getName(), in.getComponent().getClassName());
		RefundMoneyActivity a = start(RefundMoneyActivity.class, in);
		// One click on plus sets the refund to 2 lessons: 2 × 250 = 500 back, and 3 − 2 = 1 lesson
		// remains.
		a.findViewById(R.id.txt_jia).performClick();
		assertEquals("500元", text(a, R.id.txt_money_all));
		assertEquals("1节", text(a, R.id.txt_course_remain_num));
		((EditText) a.findViewById(R.id.edit_content)).setText("没时间");
		a.findViewById(R.id.txt_submit).performClick();
		// After confirming, the order must hold state "6" and refund_num 2.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		assertTrue(waitFor(a::isFinishing));
		assertEquals("申请成功", toast());
		Order o = byId(id);
		assertEquals("6", o.state);
		assertEquals(2, o.refund_num);
	}

	@Test
	public void job14_orders_rateFinishedCourse_withPicture_storesComment() throws Exception {
		login();
		OrderManageActivity m = start(OrderManageActivity.class, null);
		m.findViewById(R.id.txt_03).performClick();
		assertTrue(waitFor(() -> m.historyAdapter.getCount() > 0));
		// Seeded order 1 is looked up by id because its position in the history list is not fixed.
		// If it is absent, get runs past the end and the test fails.
		int i = 0;
		while (!m.historyAdapter.getDatas().get(i).getOrder_id().equals("1"))
			i++;
		row(m.historyAdapter, i).findViewById(R.id.txt_booked_02).performClick();
		ActivityController<CourseCommentActivity> c = Robolectric.buildActivity(CourseCommentActivity.class, next(m)).setup();
		CourseCommentActivity a = c.get();
		// Only two of the three ratings are set here, so submitting reports 尚有未评分项.
		a.findViewById(R.id.img_zhunshi_05).performClick();
		a.findViewById(R.id.img_zhuanye_04).performClick();
		((EditText) a.findViewById(R.id.edit_content)).setText("教得很好");
		a.findViewById(R.id.txt_submit).performClick();
		assertEquals("尚有未评分项", toast());
		a.findViewById(R.id.img_tiyan_03).performClick();
		// The picture dialog's first option opens AlbumLoadActivity. The test skips album and crop
		// by writing a 4 × 4 JPEG at the path the screen reads.
		a.findViewById(R.id.layout_pic).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.layout_01).performClick();
		assertEquals(AlbumLoadActivity.class.getName(), next(a).getComponent().getClassName());
		try (FileOutputStream out = new FileOutputStream("/sdcard/ydb/images/pic_crop.jpg")) {// what the album and crop leave
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		// Pausing and resuming lets the screen pick up the written image, which the single image
		// on the stored comment then confirms.
		c.pause().resume();
		a.findViewById(R.id.txt_submit).performClick();
		assertTrue(waitFor(a::isFinishing));
		assertEquals("评分成功", toast());
		assertEquals("1", byId("1").is_score);
		// The first comment listed for coach 1 must carry the entered text and one image.
		JSONObject cm = new JSONObject(post("trainer_info_comment", "trainer_id=1")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
		assertEquals("教得很好", cm.getString("content"));
		assertEquals(1, cm.getJSONArray("imgs").length());
	}

	@Test
	public void job14_orders_reserveLesson_booksTimeAndPlace() throws Exception {
		String uid = freshUser();
		// A paid 2-lesson order with coach 2 gives the select screen one course with 2 bookable
		// lessons.
		String id = order(uid, 2);
		post("order_action", "user_id=" + uid + "&order_id=" + id + "&act=set_state");
		OrderSelectCourseActivity s = start(OrderSelectCourseActivity.class, new Intent().putExtra("trainer_id", "2"));
		assertTrue(waitFor(() -> s.adapter.getCount() == 1));
		assertTrue(texts(row(s.adapter, 0)).contains("可预约课程：2节"));
		row(s.adapter, 0).performClick();
		OrderReserveCourseActivity r = start(OrderReserveCourseActivity.class, next(s));
		assertTrue(waitFor(() -> r.appointmentView.getVisibility() == View.VISIBLE));
		assertEquals("剩余可安排课数 2", r.canBookNumView.getText().toString());
		r.appointmentView.performClick();
		SelectCourseActivity c = start(SelectCourseActivity.class, next(r));
		assertTrue(waitFor(() -> c.adapter_list_time.getCount() > 0));
		// i starts at -1 so the do-while looks at slot 0 first. The second pass continues after
		// the first pick, so two different free slots (state "1") are chosen.
		int i = -1;
		String[][] places = { { "1", "天河健身中心" }, { "2", "海珠运动馆" } };// two lessons, each at its own place
		for (String[] p : places) {
			do
				i++;
			while (!c.adapter_list_time.getDatas().get(i).getState().equals("1"));
			row(c.adapter_list_time, i).performClick();
			SelectPlaceData place = new SelectPlaceData();
			place.setStore_id(p[0]);
			place.setStore(p[1]);
			// Each slot click starts a place picker. receiveResult answers it with a place, as the
			// picker would.
			Shadows.shadowOf(c).receiveResult(next(c), Activity.RESULT_OK, new Intent().putExtra("selectPlaceData", place));
		}
		c.findViewById(R.id.txt_next).performClick();
		assertTrue(waitFor(c::isFinishing));
		assertEquals("预定成功", toast());
		// Reopening the reserve screen must show both booked lessons, none left to book, and one
		// lesson at each place.
		OrderReserveCourseActivity after = start(OrderReserveCourseActivity.class, new Intent().putExtra("order_id", id).putExtra("trainer_id", "2"));
		assertTrue(waitFor(() -> after.courseAdapter.getCount() == 2));
		assertEquals("剩余可安排课数 0", after.canBookNumView.getText().toString());
		String booked = texts(row(after.courseAdapter, 0)) + texts(row(after.courseAdapter, 1));
		assertTrue(booked, booked.contains("天河健身中心") && booked.contains("海珠运动馆"));
	}

	@Test
	public void job15_courseRecords_listPastLessonsWithTheCoach() {
		login();
		// Coach 1 has two seeded records. The first must show the exercise and the coach's note.
		CourseRecordActivity a = start(CourseRecordActivity.class, new Intent().putExtra("trainer_id", "1"));
		assertTrue(waitFor(() -> a.adapter.getCount() == 2));
		String first = texts(row(a.adapter, 0));
		assertTrue(first, first.contains("平板支撑3组") && first.contains("教练：核心训练"));
		assertTrue(texts(row(a.adapter, 1)).contains("跑步30分钟，心率140"));
	}

	@Test
	public void job16_freeLessons_showsPromoCodeAndLitIcons() {
		login();
		FreeLessonsActivity a = start(FreeLessonsActivity.class, null);
		// Comparing the drawable resource ids checks which icon variant each slot shows.
		assertTrue(waitFor(() -> text(a, R.id.txt_discount_code).equals("YDB001")));
		assertEquals(R.drawable.icon_dl_02, icon(a, R.id.img_2));
		assertEquals(R.drawable.icon_de_03, icon(a, R.id.img_3));
	}

	@Test
	public void job17_discountCode_friendsCodeAccepted_onceOnly_emptyRefused() throws Exception {
		// The first fresh user acts as the friend. Its promo code is read as the last server user
		// before a second fresh user is made to enter it.
		freshUser();
		String friend = server.users().get(server.users().size() - 1).promo;
		String uid = freshUser();
		WriteDiscountCodeActivity a = start(WriteDiscountCodeActivity.class, null);
		// An empty code is refused. The friend's code is accepted and stored as used_promo, and a
		// second submit is answered 优惠码已失效.
		a.findViewById(R.id.txt_enter).performClick();
		assertEquals("优惠序号不能为空", toast());
		((EditText) a.findViewById(R.id.edit_content)).setText(friend);
		a.findViewById(R.id.txt_enter).performClick();
		assertTrue(waitFor(() -> "提交成功".equals(toast())));
		assertEquals(friend, user(uid).used_promo);
		a.findViewById(R.id.txt_enter).performClick();
		assertTrue(waitFor(() -> "优惠码已失效".equals(toast())));
	}

	@Test
	public void job17_coupons_showNoCoupons() {
		login();
		CouponActivity a = start(CouponActivity.class, null);
		// The logged-in user has no coupons, and the toast is checked without waiting.
		assertEquals("没有优惠券", toast());
	}

	private static int icon(Activity a, int id) {
		// getCreatedFromResId gives the resource id the image's drawable was loaded from.
		return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static View row(BaseAdapter adapter, int i) {
		// Passing null as convertView makes the adapter build a new row for position i.
		return adapter.getView(i, null, null);
	}

	private static Order last(int before) {
		List<Order> all = server.orders();
		// Returns the order at index before, which expects the server to append new orders to the
		// end of its list.
		assertEquals(before + 1, all.size());
		return all.get(before);
	}

	private static Order byId(String id) {
		// Linear scan over server orders; returns null when no order has the id.
		for (Order o : server.orders())
			if (o.order_id.equals(id))
				return o;
		return null;
	}

	private static User user(String id) {
		for (User u : server.users())
			if (u.user_id.equals(id))
				return u;
		return null;
	}

	/** An unpaid order of num lessons with coach 2 for the user; gives its id. */
	private static String order(String uid, int num) throws Exception {
		// getString throws if the answer has no data field, which fails the calling test.
		return new JSONObject(post("order", "user_id=" + uid + "&trainer_id=2&type_id=2&contacts=a&contacts_mobile=1&course_num=" + num)).getString("data");
	}
}
