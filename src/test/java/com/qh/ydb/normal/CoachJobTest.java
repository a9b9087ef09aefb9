/*
 * Drives the coach, package, booking, place-picking, map, QR, country-picker and sharing screens
 * under Robolectric against the backend replacement that AppTestBase starts, asserting on view
 * text, started intents, toasts and result intents. A test usually starts an activity with
 * start(), reads the intent a click queued with next(), and feeds it into the next screen, so one
 * test walks a whole user path. Where a screen returns data, the test either hands the captured
 * result intent to the caller with receiveResult, or pauses and resumes the caller's controller so
 * its onResume runs. The helpers at the end find views by text and climb to the list row that
 * holds them.
 */
package com.qh.ydb.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gzmob.sortlistview.SortModel;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.model.SelectCourseWithOrderData;
import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.model.WheelData;
import com.qh.ydb.normal.activity.AllCommentActivity;
import com.qh.ydb.normal.activity.Coach2Activity;
import com.qh.ydb.normal.activity.FreeLessonsActivity;
import com.qh.ydb.normal.activity.HomeCourseDetailActivity;
import com.qh.ydb.normal.activity.LetterWithCountryListActivity;
import com.qh.ydb.normal.activity.LetterWithRegionListActivity;
import com.qh.ydb.normal.activity.MapActivity;
import com.qh.ydb.normal.activity.MapRouteSelectActivity;
import com.qh.ydb.normal.activity.MapRouteShowActivity;
import com.qh.ydb.normal.activity.OrderWriteActivity;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;
import com.qh.ydb.normal.activity.SearchBuildMarkActivity;
import com.qh.ydb.normal.activity.SelectCourseActivity;
import com.qh.ydb.normal.activity.SelectPlaceActivity;
import com.qh.ydb.normal.activity.StartClassActivity;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.AppConfig;
import com.qh.ydb.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.impl.InitializeController;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.MapRouteSelectResultListener;

/** Jobs 9-11 and 25-28: coach profile, packages, time and place, map, start class, country picker, share. */
public class CoachJobTest extends AppTestBase {
	/**
	 * Logs in as a fresh user, opens trainer 1's profile with type_id 1, and waits until a seeded
	 * comment text shows before reading any other view, since the profile fills in asynchronously.
	 */
	@Test
	public void job09_coachProfile_showsInfo_addsTag_listsAllComments_booksOneOnOneAndGroup() throws Exception {
		freshUser();
		Coach2Activity coach = start(Coach2Activity.class, coachIntent("1"));
		assertTrue(waitFor(() -> texts(coach.getWindow().getDecorView()).contains("一个月瘦了4公斤")));
		String shown = texts(coach.getWindow().getDecorView());
		for (String s : new String[] { "李教练", "高级教练", "200元/课", "60元/课", "体态矫正", "耐心", "添加", "动作讲解很细" })
			assertTrue(s, shown.contains(s));
		assertEquals(3, ((ViewPager) coach.findViewById(R.id.viewpager)).getAdapter().getCount());

		// find takes the first view whose text contains the string; clicking the add-tag entry is
		// expected to show the tag input row.
		find(coach.getWindow().getDecorView(), "添加").performClick();
		assertEquals(View.VISIBLE, coach.sendLayout.getVisibility());
		coach.tagContent.setText("守时");
		coach.sendButton.performClick();
		assertTrue(waitFor(() -> toast().contains("添加成功")));
		// A second profile instance reloads from the backend, so seeing the new tag proves it was
		// stored; the test also expects the add entry to be gone once this user has tagged the
		// trainer.
		Coach2Activity again = start(Coach2Activity.class, coachIntent("1"));
		assertTrue(waitFor(() -> texts(again.getWindow().getDecorView()).contains("守时")));
		assertFalse(texts(again.getWindow().getDecorView()).contains("添加"));

		// The comment list is started from the intent the click queued; two rows are expected from
		// the seeded data.
		coach.findViewById(R.id.txt_show_all).performClick();
		AllCommentActivity comments = start(AllCommentActivity.class, next(coach));
		assertTrue(waitFor(() -> comments.adapter.getCount() == 2));

		// One-on-one booking goes to OrderWriteActivity with the free-first-class flag set and the
		// type id taken from the profile intent.
		coach.findViewById(R.id.layout_appointment).performClick();
		Intent one = next(coach);
		assertEquals(OrderWriteActivity.class.getName(), one.getComponent().getClassName());
		assertTrue(one.getBooleanExtra("isOneOrderFree", false));
		assertEquals("1", one.getStringExtra("type_id"));
		// Group booking goes to OrderWriteGroupActivity; the default true passed to
		// getBooleanExtra makes the check fail if is_free is missing as well as if it is true.
		coach.findViewById(R.id.layout_free).performClick();
		Intent group = next(coach);
		assertEquals(OrderWriteGroupActivity.class.getName(), group.getComponent().getClassName());
		assertFalse(group.getBooleanExtra("is_free", true));
	}

	/**
	 * Starts from the home tab's course list: the row's join button should report success and its
	 * order button failure, then a package opens its detail, and a coach picked there is booked in
	 * package mode.
	 */
	@Test
	public void job10_packageFromCourseList_booksGroup_opensDetail_selectsPackage_coachBooksIt() throws Exception {
		freshUser();
		TabHostActivity tabs = start(TabHostActivity.class, null);
		// Advances the main looper's clock by 5 seconds so work the tab host posts with a delay
		// runs before the wait for the course list.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(waitFor(() -> texts(tabs.getWindow().getDecorView()).contains("21天减脂营")));
		// row climbs from the label to the ListView's direct child, so the buttons found are those
		// of this course's row and not another row's.
		View row = row(find(tabs.getWindow().getDecorView(), "21天减脂营"));
		row.findViewById(R.id.txt_join).performClick();
		assertTrue(waitFor(() -> toast().contains("预约成功")));
		row.findViewById(R.id.txt_order).performClick();
		assertTrue(waitFor(() -> toast().contains("预约失败")));

		((View) find(row, "标准包").getParent()).performClick();
		Intent intent = next(tabs);
		assertEquals(1, intent.getIntExtra("select_index", 0));
		HomeCourseDetailActivity detail = start(HomeCourseDetailActivity.class, intent);
		assertTrue(waitFor(() -> detail.adapter.getCount() == 2));
		assertTrue(texts(detail.headView).contains("每周3次私教课，饮食指导"));
		// The selected package is kept on the application singleton; the test expects a click on
		// the bottom bar's second child to leave that selection unchanged.
		assertEquals("21天减脂营标准包", HalfApplication.getInstance().getPackageData().getPackages_name());
		detail.bottomLayout.getChildAt(1).performClick();
		assertEquals("21天减脂营标准包", HalfApplication.getInstance().getPackageData().getPackages_name());

		// getView builds row 1 of the coach list fresh; its click starts the coach profile in
		// package mode, where the next button replaces the appointment entry.
		detail.listView.getAdapter().getView(1, null, detail.listView).performClick();
		Coach2Activity coach = start(Coach2Activity.class, next(detail));
		assertEquals(View.VISIBLE, coach.findViewById(R.id.txt_next).getVisibility());
		assertEquals(View.GONE, coach.findViewById(R.id.layout_appointment).getVisibility());
		// accountData is awaited before clicking next, which the test expects to lead to
		// OrderWriteActivity.
		assertTrue(waitFor(() -> coach.accountData != null));
		coach.findViewById(R.id.txt_next).performClick();
		assertEquals(OrderWriteActivity.class.getName(), next(coach).getComponent().getClassName());
	}

	/**
	 * Picks a time for trainer 2 and a store from the list, checking the messages shown when
	 * either is missing, then checks the chosen store id and time come back in the course screen's
	 * result.
	 */
	@Test
	public void job11_pickTime_noPlaceOrTimeMessages_thenPlaceFromList_returnsBoth() throws Exception {
		freshUser();
		SelectCourseActivity course = start(SelectCourseActivity.class, new Intent().putExtra("action_type_select_course", 1)
				.putExtra("trainer_id", "2").putExtra("nick_name", "王教练").putExtra("type_id", "2").putExtra("is_one_course_free", false));
		// Seven day labels are expected once the schedule has loaded.
		assertTrue(waitFor(() -> course.dayTextViews.size() == 7));
		assertEquals(View.VISIBLE, course.findViewById(R.id.txt_move_destine).getVisibility());
		// With nothing picked, next shows a toast; trim matters for the path where toast() reads a
		// plain toast text, which it does not trim.
		course.findViewById(R.id.txt_next).performClick();
		assertEquals("请选择上课时间与地点", toast().trim());
		// Scans for the first slot whose state is "1"; the loop has no bound, so the data must
		// hold such a slot or get throws IndexOutOfBoundsException.
		int slot = 0;
		while (!course.adapter_list_time.getDatas().get(slot).getState().equals("1"))
			slot++;
		ListView times = course.findViewById(R.id.myListView);
		// Clicking the slot's row queues the place picker with that slot's time and is_free "0",
		// as the start intent set is_one_course_free false.
		times.getAdapter().getView(slot, null, times).performClick();
		Intent toPlace = next(course);
		assertEquals(course.adapter_list_time.getDatas().get(slot).getTime(), toPlace.getStringExtra("time"));
		assertEquals("0", toPlace.getStringExtra("is_free"));

		SelectPlaceActivity place = start(SelectPlaceActivity.class, toPlace);
		// Two stores are expected for the city shown in the header.
		assertTrue(waitFor(() -> place.adapter.getCount() == 2));
		assertEquals("广州市", ((TextView) place.findViewById(R.id.txt_city)).getText().toString());
		place.findViewById(R.id.txt_submit).performClick();
		// Submitting with no store chosen must toast the empty-place message instead of closing.
		assertEquals("场地选择不能为空", ShadowToast.getTextOfLatestToast());
		place.adapter.getView(0, null, place.listView).performClick();
		// Choosing a store is expected to leave two overlays on the map, read through the
		// activity's static getBaiduMap accessor.
		assertEquals(2, SelectPlaceActivity.getBaiduMap(place).getOverlays().size());
		place.findViewById(R.id.txt_submit).performClick();
		assertTrue(place.isFinishing());

		// The place picker's result intent is handed to the course screen as the answer to the
		// toPlace request, so the course screen's result handling runs as it would after the
		// picker closed.
		shadowOf(course).receiveResult(toPlace, Activity.RESULT_OK, shadowOf(place).getResultIntent());
		GridView grid = course.findViewById(R.id.myGridView);
		// The grid's first cell should now name the chosen store.
		assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains("天河健身中心"));
		course.findViewById(R.id.txt_next).performClick();
		// The course screen returns its picks as a serializable list; the first entry should hold
		// store 1 and the slot's time.
		List<SelectCourseWithOrderData> picked = (List<SelectCourseWithOrderData>) shadowOf(course).getResultIntent().getSerializableExtra("courseWithOrderDatas");
		assertEquals("1", picked.get(0).getStore_id());
		assertEquals(toPlace.getStringExtra("time"), picked.get(0).getTime());
	}

	/**
	 * Goes through the custom-place flow: POI search screen, city picker, keyword search, then
	 * saving the picked POI as a new place. Controllers are kept for the place and search screens
	 * so each can be paused and resumed after the screen it started has finished.
	 */
	@Test
	public void job11_customPlace_poiSearchInPickedCity_isStoredAsNewPlace() throws Exception {
		freshUser();
		ActivityController<SelectPlaceActivity> placeCtl = Robolectric.buildActivity(SelectPlaceActivity.class,
				new Intent().putExtra("time", "1900000000").putExtra("is_free", "1")).setup();
		SelectPlaceActivity place = placeCtl.get();
		place.findViewById(R.id.layout_custom_place).performClick();
		ActivityController<SearchBuildMarkActivity> searchCtl = Robolectric.buildActivity(SearchBuildMarkActivity.class, next(place)).setup();
		SearchBuildMarkActivity search = searchCtl.get();
		assertTrue(waitFor(() -> search.listView02.getAdapter() != null));
		// Four results are expected before any keyword is typed.
		assertEquals(4, search.listView02.getAdapter().getCount());

		search.findViewById(R.id.txt_city).performClick();
		LetterWithRegionListActivity region = start(LetterWithRegionListActivity.class, next(search));
		// The region list is sorted with 北京市 first; typing one character is expected to filter it
		// down to a single entry.
		assertEquals("北京市", ((SortModel) region.listView.getAdapter().getItem(0)).getName());
		((EditText) region.findViewById(R.id.edit_search_key)).setText("深");
		assertEquals(1, region.listView.getAdapter().getCount());
		region.listView.getAdapter().getView(0, null, region.listView).performClick();
		assertTrue(region.isFinishing());
		// Pausing and resuming runs the search screen's onResume, where the test expects the city
		// picked in the region list to be taken into cityText.
		searchCtl.pause().resume();
		assertEquals("深圳市", search.cityText.getText().toString());

		search.keywordEdit.setText("咖啡");
		search.findViewById(R.id.txt_serach).performClick();
		// The tips label changes to the keyword heading only when the search answer arrives, so it
		// serves as the wait condition; one result is expected for the keyword in the picked city.
		assertTrue(waitFor(() -> "“咖啡”的搜索结果".equals(search.tipsText02.getText().toString())));
		assertEquals(1, search.listView02.getAdapter().getCount());
		search.listView02.getAdapter().getView(0, null, search.listView02).performClick();
		assertTrue(search.isFinishing());
		// The same resume step for the place screen, which should then show the chosen POI as its
		// custom place.
		placeCtl.pause().resume();
		assertEquals("莲花山咖啡厅", ((TextView) place.findViewById(R.id.txt_custom_place)).getText().toString());
		System.setProperty("baidu.lat", "23.2");// the device has moved; locate again after the pause
		// Clearing the property in finally keeps the latitude from reaching later steps or tests
		// in the same JVM even if the click throws.
		try {
			place.findViewById(R.id.button_location).performClick();
		} finally {
			System.clearProperty("baidu.lat");
		}
		// The tolerance 1e-9 demands exactly the latitude 23.2 set above, not the one located
		// before the pause.
		assertEquals(23.2, place.userLatLng.latitude, 1e-9);
		place.findViewById(R.id.txt_submit).performClick();
		assertTrue(waitFor(place::isFinishing));
		SelectPlaceData chosen = (SelectPlaceData) shadowOf(place).getResultIntent().getSerializableExtra("selectPlaceData");
		assertEquals("莲花山咖啡厅", chosen.getStore());
		// The test treats a store id above 3 as a store newly created for the POI.
		assertTrue(Integer.parseInt(chosen.getStore_id()) > 3);
	}

	/**
	 * Runs without logging in: opens the map on a store position, checks its marks and centre,
	 * checks a location fix during a pause leaves the centre alone, then lists transit routes and
	 * shows one on a map.
	 */
	@Test
	public void job25_map_marksMeAndPlace_routesListed_routeShownOnMap() {
		ActivityController<MapActivity> mapCtl = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("address_01", "天河健身中心").putExtra("address_02", "广州市天河区体育西路1号")
				.putExtra("longitude", "113.3225").putExtra("latitude", "23.1372").putExtra("data", new InfoCourseData())).setup();
		MapActivity map = mapCtl.get();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// Two overlays are expected, one for the user and one for the place.
		assertEquals(2, baiduMap.getOverlays().size());
		assertEquals(23.1372, baiduMap.getMapStatus().target.latitude, 1e-9);
		// pause, resume, pause completes one full cycle and leaves the map paused, so the fix
		// below arrives while it is paused.
		mapCtl.pause().resume().pause();
		System.setProperty("baidu.lat", "23.2");// another screen locates while the map is paused
		try {
			// Starting the application's location client delivers a fix at the property's
			// latitude; stopping it in finally keeps it from running into the steps after.
			HalfApplication.getInstance().locationClient.start();
		} finally {
			System.clearProperty("baidu.lat");
			HalfApplication.getInstance().locationClient.stop();
		}
		// The centre must stay at the place's 23.1372 rather than move to 23.2.
		assertEquals(23.1372, baiduMap.getMapStatus().target.latitude, 1e-9);
		mapCtl.resume();
		map.findViewById(R.id.txt_nav).performClick();
		MapRouteSelectActivity select = start(MapRouteSelectActivity.class, next(map));
		// Two routes are expected; row 1 is the metro route, built once here and clicked later.
		assertEquals(2, select.routeListView.getAdapter().getCount());
		View metro = select.routeListView.getAdapter().getView(1, null, select.routeListView);
		assertTrue(texts(metro).startsWith("地铁3号线 - 56路"));
		TransitRouteResult none = new TransitRouteResult();// what the route server answers when no line is found
		none.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		// Feeding the not-found result to the route listener must show the empty layout; the metro
		// row built before is still clicked afterwards.
		new MapRouteSelectResultListener(select).onGetTransitRouteResult(none);
		assertEquals(View.VISIBLE, select.emptyLayout.getVisibility());
		metro.performClick();
		MapRouteShowActivity show = start(MapRouteShowActivity.class, next(select));
		assertEquals("地铁3号线 - 56路", ((TextView) show.findViewById(R.id.txt_01)).getText().toString());
		// Five step rows are expected, and overlay 1 is a marker at the place's latitude.
		assertEquals(5, show.layoutRouteRoot.getChildCount());
		List<Overlay> route = MapRouteShowActivity.getBaiduMap(show).getOverlays();
		assertEquals(23.1372, ((Marker) route.get(1)).getPosition().latitude, 1e-9);
	}

	/**
	 * Native graphics mode gives Bitmap real pixel storage, so the QR image can be read back and
	 * decoded with ZXing.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void job26_startClass_showsQrOfTrainerCourseAndUser() throws Exception {
		login();
		// Logged in as the seeded user, the QR text must be trainer id, course id and user id
		// joined by commas: "2", "4" and "1" give "2,4,1".
		StartClassActivity activity = start(StartClassActivity.class, new Intent().putExtra("trainer_id", "2").putExtra("course_id", "4"));
		Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
		// getPixels copies ARGB ints row by row into one array of width times height entries, the
		// layout RGBLuminanceSource takes.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
		assertEquals("2,4,1", new QRCodeReader().decode(image).getText());
		// new char[3000] holds only '\0', which replace turns into 3000 'x' characters;
		// Create2DCode is expected to return null for it rather than throw.
		assertNull(Utils.Create2DCode(new String(new char[3000]).replace('\0', 'x')));// more than a QR code holds
	}

	/**
	 * Builds five countries with their phone codes as ids and checks the picker orders them by
	 * pinyin, filters by a character of the name, and on a pick saves code and name to preferences
	 * and closes.
	 */
	@Test
	public void job27_countryPicker_sortedByPinyin_searchFilters_pickSavesAndCloses() {
		ArrayList<WheelData> countries = new ArrayList<>();
		String[][] rows = { { "86", "中国" }, { "1", "美国" }, { "44", "英国" }, { "81", "日本" }, { "61", "澳大利亚" } };
		for (String[] r : rows) {
			WheelData d = new WheelData();
			d.id = r[0];
			d.name = r[1];
			countries.add(d);
		}
		LetterWithCountryListActivity picker = start(LetterWithCountryListActivity.class, new Intent().putExtra("datas", countries));
		// The order follows each name's pinyin: Aodaliya, Meiguo, Riben, Yingguo, Zhongguo.
		assertEquals("澳大利亚\n美国\n日本\n英国\n中国\n", names(picker.listView));
		((EditText) picker.findViewById(R.id.edit_search_key)).setText("国");
		// The filter keeps the three names containing the key in the same order, so row 1 is 英国
		// with code 44.
		assertEquals("美国\n英国\n中国\n", names(picker.listView));
		picker.listView.getAdapter().getView(1, null, picker.listView).performClick();
		assertEquals("44", SM.spLoadString(app, Utils.country_phone_code));
		assertEquals("英国", SM.spLoadString(app, Utils.country_phone_name));
		assertTrue(picker.isFinishing());
	}

	/**
	 * Shares the free-lessons offer and checks the platform and content InitializeController
	 * recorded, then applies for a new city twice: the first answer must be the already-open
	 * message and set is_open_city to "1", the second must show a dialog instead.
	 */
	@Test
	public void job28_shareFreeLessons_toWeixin_andApplyForNewCity() {
		login();
		FreeLessonsActivity free = start(FreeLessonsActivity.class, null);
		free.findViewById(R.id.txt_share).performClick();
		assertEquals(SHARE_MEDIA.WEIXIN, InitializeController.getLastPostPlatform());
		assertTrue(InitializeController.getLastPostContent().contains("优惠码"));

		TabHostActivity tabs = start(TabHostActivity.class, null);
		// The same 5-second clock advance as in job10, before waiting for the apply button.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(waitFor(() -> tabs.findViewById(R.id.txt_apply) != null));
		tabs.findViewById(R.id.txt_apply).performClick();
		// The toast must equal AppConfig.ER_AREAHASOPEN exactly, not merely contain it.
		assertTrue(waitFor(() -> AppConfig.ER_AREAHASOPEN.equals(toast())));
		assertEquals("1", SM.spLoadString(app, "is_open_city"));
		tabs.findViewById(R.id.txt_apply).performClick();
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已经收到您的申请"));
	}

	/**
	 * type_id is fixed at "1", which job09 expects the one-on-one order intent to carry on.
	 */
	private Intent coachIntent(String trainerId) {
		return new Intent(app, Coach2Activity.class).putExtra("trainer_id", trainerId).putExtra("type_id", "1");
	}

	/**
	 * Joins the SortModel names in adapter order, each followed by a newline, so an empty list
	 * gives an empty string.
	 */
	private static String names(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.append(((SortModel) list.getAdapter().getItem(i)).getName()).append('\n');
		return out.toString();
	}

	/**
	 * findViewsWithText matches text containing the string, ignoring case, so a longer label that
	 * includes it also counts; the first match in traversal order wins, and get(0) throws when
	 * nothing matches.
	 */
	private static View find(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/** The list row holding v. */
	private static View row(View v) {
		// Recurses up the parents until the parent is a ListView, so v must sit inside a ListView.
		return v.getParent() instanceof ListView ? v : row((View) v.getParent());
	}
}
