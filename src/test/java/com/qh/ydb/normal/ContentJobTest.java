/*
 * Exercises feedback with an album picture, the fitness record, the knowledge list, system
 * messages and chat against the backend replacement, reading backend state directly where a screen
 * alone cannot prove a write. The Album provider is registered under the media store authority so
 * the album picker lists one prepared image. Chat tests push messages into EMChatManager's
 * instance and read back the conversation it keeps. Helpers click the nearest clickable ancestor
 * of an exact label, send a list's scroll-idle event by hand, and reach the backend's stored
 * feedbacks by reflection.
 */
package com.qh.ydb.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.ydb.normal.activity.AlbumLoadActivity;
import com.qh.ydb.normal.activity.FeedBackActivity;
import com.qh.ydb.normal.activity.HuanXinChatActivity;
import com.qh.ydb.normal.activity.HuanXinChatSettingActivity;
import com.qh.ydb.normal.activity.KnowledgeActivity;
import com.qh.ydb.normal.activity.KnowledgeDetailActivity;
import com.qh.ydb.normal.activity.MyChatActivity;
import com.qh.ydb.normal.activity.PhysicalRecordActivity;
import com.qh.ydb.normal.activity.SystemMessageActivity;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.normal.activity.WebViewActivity;
import com.qh.ydb.normal.fragment.KnowledgeFragment;
import com.qh.ydb.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.Data;

/** Jobs 18, 21-24: feedback, fitness records, knowledge, system messages and chat. */
public class ContentJobTest extends AppTestBase {
	/**
	 * Writes an 8x8 PNG into the cache dir, points the Album provider at it, picks it through the
	 * feedback dialog and the album screen, and submits; the backend's feedback list must gain an
	 * entry with the text and one photo.
	 */
	@Test
	public void job18_feedback_withAlbumPicture_reachesBackend() throws Exception {
		login();
		String picture = new File(app.getCacheDir(), "album.png").getPath();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Registering the provider under MediaStore.AUTHORITY sends the app's media store queries
		// to Album; path is set after create, so every later query returns the file just written.
		Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY).get().path = picture;
		ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
		FeedBackActivity feedback = controller.get();
		// waitFor polls until the picture slot exists in the view tree.
		assertTrue(waitFor(() -> feedback.findViewById(R.id.img_pic) != null));
		feedback.findViewById(R.id.img_pic).performClick();
		// click matches the exact label, then climbs to the ancestor that holds the click
		// listener.
		click(ShadowDialog.getLatestDialog(), "相册");
		AlbumLoadActivity album = start(AlbumLoadActivity.class, next(feedback));
		assertTrue(waitFor(() -> album.gridAdapter.getCount() == 1));
		album.onLoadFinished(null, app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_data", "date_added", "_id" }, null, null, null));// the media store changed, the loader delivers again
		// A second delivery of the same one-row cursor must not duplicate the grid entry, so the
		// count stays 1.
		assertEquals(1, album.gridAdapter.getCount());
		assertTrue(waitFor(() -> album.findViewById(R.id.img_pic) != null));
		album.findViewById(R.id.img_pic).performClick();
		click(ShadowDialog.getLatestDialog(), "确定");
		assertTrue(album.isFinishing());
		// The feedback controller is paused and resumed so its onResume runs after the album
		// screen has finished, the point where the test expects the picture to be taken up.
		controller.pause().resume();

		// The size before submitting is the index the new entry takes, so get(before) reads this
		// submit's entry even when earlier tests on the shared server added others.
		int before = feedbacks().size();
		((EditText) feedback.findViewById(R.id.edit_txt)).setText("希望增加晚间课程");
		feedback.findViewById(R.id.txt_submit).performClick();
		assertTrue(waitFor(feedback::isFinishing));
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
		Map<String, Object> sent = feedbacks().get(before);
		assertEquals("希望增加晚间课程", sent.get("content"));
		assertEquals(1, ((List<?>) sent.get("photos")).size());
	}

	@Test
	public void job18_feedback_empty_asksForContent() {
		FeedBackActivity feedback = start(FeedBackActivity.class, null);
		feedback.findViewById(R.id.txt_submit).performClick();
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void job21_fitness_readsRecordAndAnalysis_updateReachesBackend() {
		// The seeded first user's fitness map is compared with the form, and the same map is
		// checked after saving, so the test expects the update to be written into it.
		login();
		PhysicalRecordActivity record = start(PhysicalRecordActivity.class, null);
		// The scroll view turning visible marks the record as loaded.
		assertTrue(waitFor(() -> record.scrollView.getVisibility() == View.VISIBLE));
		Map<String, String> fitness = server.users().get(0).fitness;
		assertEquals(fitness.get("f1_height"), text(record, R.id.edit_height));
		assertEquals(fitness.get("f3_waistline"), text(record, R.id.edit_f3_waistline));
		assertEquals(View.GONE, record.tipText.getVisibility());
		assertTrue(texts(record.listView).contains("BMI"));
		assertTrue(texts(record.listView).contains("腰臀比"));
		// Switching to the measure tab must hide the analysis list and show the measure info, with
		// its indicator view coloured 0xff46a9fa.
		record.findViewById(R.id.layout_measure).performClick();
		assertEquals(View.GONE, record.listView.getVisibility());
		assertEquals(View.VISIBLE, record.findViewById(R.id.layout_measure_info).getVisibility());
		assertEquals(View.VISIBLE, record.findViewById(R.id.view_02).getVisibility());
		assertEquals(0xff46a9fa, ((ColorDrawable) record.findViewById(R.id.view_02).getBackground()).getColor());

		((EditText) record.findViewById(R.id.edit_weight)).setText("80");
		record.findViewById(R.id.txt_save).performClick();
		// The confirmation dialog's enter button sends the update; the result toast has its own
		// view, so its text is read through texts.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
		assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("更新成功"));
		assertEquals("80", fitness.get("f1_weight"));
	}

	@Test
	public void job22_knowledge_listsByDay_pagesOn_opensArticle() {
		// Runs without login; the first page must hold 3 rows with the first dated 2015-03-07, row
		// 0 starting nothing when clicked and row 1 starting the article detail.
		KnowledgeActivity knowledge = start(KnowledgeActivity.class, null);
		assertTrue(waitFor(() -> knowledge.adapter.getCount() == 3));
		assertEquals("2015-03-07", knowledge.adapter.getDatas().get(0).getRow_time());
		assertTrue(texts(knowledge.listView).contains("深蹲的正确姿势"));
		knowledge.listView.getChildAt(0).performClick();
		assertNull(next(knowledge));
		knowledge.listView.getChildAt(1).performClick();
		Intent open = next(knowledge);
		assertEquals(KnowledgeDetailActivity.class.getName(), open.getComponent().getClassName());
		KnowledgeDetailActivity detail = start(KnowledgeDetailActivity.class, open);
		assertEquals("春季减脂指南", text(detail, R.id.txt_title));
		// The detail must load url_root plus article_detail with the article id and pass_key.
		assertEquals(server.root() + "article_detail?article_id=1&pass_key=ydb_local_pass_key",
				Shadows.shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

		// Reaching the end must load the next page for 7 rows in all, and the test expects the
		// loading footer to be gone afterwards.
		scrollToEnd(knowledge.listView);
		assertTrue(waitFor(() -> knowledge.adapter.getCount() == 7));
		assertEquals("蛋白质怎么吃", knowledge.adapter.getDatas().get(6).getTitle());
		assertEquals(0, knowledge.listView.getFooterViewsCount());

		// The same list in KnowledgeFragment is hosted in a bare FragmentActivity's content view;
		// commit is asynchronous, so the wait also covers the adapter still being null.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		KnowledgeFragment fragment = new KnowledgeFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		assertTrue(waitFor(() -> fragment.adapter != null && fragment.adapter.getCount() == 3));
		assertTrue(texts(fragment.listView).contains("深蹲的正确姿势"));
	}

	@Test
	public void job23_systemMessages_latestInChat_listPages_noticeOpensWebView() {
		// The chat screen's empty view shows the latest system message and opens the system
		// message list, which pages from 2 to 3 rows; the third tab's notice opens a WebView at
		// the URL its intent carries.
		login();
		MyChatActivity chat = start(MyChatActivity.class, null);
		assertTrue(waitFor(() -> chat.emptyView != null));
		assertTrue(texts(chat.emptyView).contains("您有一个订单待支付"));
		chat.emptyView.performClick();
		SystemMessageActivity messages = start(SystemMessageActivity.class, next(chat));
		assertTrue(waitFor(() -> messages.adapter.getCount() == 2));
		assertTrue(texts(messages.findViewById(R.id.listViewWithAutoLoad)).contains("邀请好友得免费团课"));
		scrollToEnd((ListView) messages.findViewById(R.id.listViewWithAutoLoad));
		assertTrue(waitFor(() -> messages.adapter.getCount() == 3));
		// getView with no convertView and no parent builds the row fresh, so its text is read
		// without laying out the list.
		View last = messages.adapter.getView(2, null, null);
		CharSequence content = ((TextView) last.findViewById(R.id.txt_systemmsg_content)).getText();
		assertEquals("欢迎加入，查看课前须知", content.toString());
		// The message text is a Spanned whose first URLSpan must link to article 1.
		assertTrue(((Spanned) content).getSpans(0, content.length(), URLSpan.class)[0].getURL().contains("article_id=1"));

		TabHostActivity tabs = start(TabHostActivity.class, null);
		tabs.findViewById(R.id.layout_tab_03).performClick();
		assertTrue(waitFor(() -> tabs.findViewById(R.id.txt_notice) != null));
		tabs.findViewById(R.id.txt_notice).performClick();
		Intent notice = next(tabs);
		WebViewActivity web = start(WebViewActivity.class, notice);
		assertEquals("课前须知", text(web, R.id.txt_title));
		assertEquals(notice.getStringExtra("url"), Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void job24_chat_coachMessageShowsBadgeAndRow_sentTextIsStored() {
		// A coach message must appear in the chat list with unread count 1 and light the tab
		// badge; opening the chat clears the count, sending stores an outgoing message, and a
		// reply arriving while the chat is open stays read.
		login();
		TabHostActivity tabs = start(TabHostActivity.class, null);
		MyChatActivity list = start(MyChatActivity.class, null);
		assertTrue(waitFor(() -> MyChatActivity.getAdapter(list) != null));
		// The nanoTime suffix gives this run its own conversation, so the unread and message
		// counts below come from this test's messages only.
		String coach = "hxt_t5_" + System.nanoTime();
		EMChatManager.getInstance().receiveMessage(coachMessage(coach, "明天九点上课"));
		// "\n1\n" expects the unread count on its own line right after the message text, since
		// texts puts each visible TextView on a line.
		assertTrue(waitFor(() -> texts(list.listView).contains("明天九点上课\n1\n")));
		assertTrue(texts(list.listView).contains("李教练"));
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.img_unread_02).getVisibility());

		ActivityController<HuanXinChatActivity> controller = Robolectric.buildActivity(HuanXinChatActivity.class,
				Utils.goToChatIntent(list, coach, "李教练", "李教练", "")).setup();
		HuanXinChatActivity chat = controller.get();
		EMConversation conversation = EMChatManager.getInstance().getConversation(coach);
		// Opening the chat is expected to mark the conversation read.
		assertEquals(0, conversation.getUnreadMsgCount());
		((EditText) chat.findViewById(R.id.edit_content)).setText("好的，准时到");
		chat.findViewById(R.id.btn_send).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("好的，准时到", ((TextMessageBody) conversation.getLastMessage().getBody()).getMessage());
		assertEquals(EMMessage.Direct.SEND, conversation.getLastMessage().direct);
		assertTrue(waitFor(() -> texts(chat.findViewById(R.id.listView)).contains("好的，准时到")));
		EMChatManager.getInstance().receiveMessage(coachMessage(coach, "收到"));
		ShadowLooper.idleMainLooper();
		// Three messages: the first coach message, the sent reply and the second coach message;
		// the unread count must stay 0 while the chat is open.
		assertEquals(3, conversation.getAllMessages().size());
		assertEquals(0, conversation.getUnreadMsgCount());

		chat.findViewById(R.id.img_setting).performClick();
		HuanXinChatSettingActivity setting = start(HuanXinChatSettingActivity.class, next(chat));
		assertEquals("李教练", text(setting, R.id.title));
		((CheckBox) setting.findViewById(R.id.checkBox_01)).setChecked(true);
		HuanXinChatSettingActivity again = start(HuanXinChatSettingActivity.class, new Intent().putExtra("userId", coach));
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox_01)).isChecked());
		// The chat activity is taken through pause, stop and destroy so its teardown runs before
		// the test ends.
		controller.pause().stop().destroy();
	}

	/** A media store with one image, for the album picker. */
	public static class Album extends ContentProvider {
		/**
		 * Returned in the first column of every row; set by job18 after the provider is created.
		 */
		String path;

		/**
		 * Ignores the URI, selection and order and returns one row for the requested columns; the
		 * values are path, date_added in seconds and _id 1, so the caller must ask for exactly
		 * three columns in that order, or addRow throws.
		 */
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { path, System.currentTimeMillis() / 1000, 1 });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Builds an incoming text message from the coach id, with the display name in the
	 * from_username attribute that the chat list row is expected to show.
	 */
	private static EMMessage coachMessage(String coach, String text) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setFrom(coach);
		message.addBody(new TextMessageBody(text));
		message.setAttribute(Utils.from_username, "李教练");
		return message;
	}

	/** Clicks the view in the dialog whose text (or whose child's text) is the given one. */
	private static void click(Dialog dialog, String label) {
		View view = find(dialog.getWindow().getDecorView(), label);
		// Climbs from the label to the first ancestor with a click listener; the label must exist
		// in the dialog and have such an ancestor.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		// Idles the looper so the click's posted work runs before the caller checks.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Depth-first search for a TextView whose whole text equals the label, unlike the contains
	 * match of findViewsWithText; gives null when nothing matches.
	 */
	private static View find(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The user reaches the list's end: the scroll stops with the last row in view. */
	private static void scrollToEnd(AbsListView list) {
		// Selecting the last index brings the last row into view; the count includes any header
		// and footer rows.
		list.setSelection(list.getCount() - 1);
		ShadowLooper.idleMainLooper();
		// The idle state is sent straight to the registered scroll listener, the callback the
		// tests rely on to load the next page.
		Shadows.shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> feedbacks() throws Exception {
		// Reads BackendServer's private data field by reflection to reach the stored feedback
		// list, whose size and entries job18 compares around a submit.
		Field data = server.getClass().getDeclaredField("data");
		data.setAccessible(true);
		return ((Data) data.get(server)).feedbacks;
	}
}
