/*
 * Robolectric tests that drive the account screens end to end against the test backend exposed as
 * server. Each test types into real views and clicks, then checks toasts, shared preferences, push
 * state, the backend's user records and the next started activity. Steps that wait on a backend
 * reply are asserted through waitFor, while checks decided locally or after idling the main looper
 * are asserted directly. type, user and sendPassThrough are small helpers shared by the tests.
 */
package com.qh.ydb.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.plus.SM;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.normal.activity.AboutActivity;
import com.qh.ydb.normal.activity.ForgetActivity;
import com.qh.ydb.normal.activity.InfoActivity;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.PersonActivity;
import com.qh.ydb.normal.activity.RegisteredActivity;
import com.qh.ydb.normal.activity.SettingActivity;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.utils.ApiSite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Data.User;
import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;

/** Jobs 6-8, 19, 20, 29: login, register, forgot password, profile, settings and push. */
public class AccountJobTest extends AppTestBase {

	/**
	 * setText goes through the EditText as typing would, so any TextWatcher on the field fires.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Returns null when no backend user has that mobile, which job07 uses to show that a refused
	 * registration created nothing.
	 */
	private static User user(String mobile) {
		return server.users().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
	}

	/**
	 * Builds an incoming CMD message with action refresh and hands it to the chat manager. It then
	 * idles the main looper so any broadcast it triggers is delivered before the caller asserts.
	 */
	private static void sendPassThrough() {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		message.addBody(new CmdMessageBody("refresh"));
		message.setFrom("hx_coach");
		EMChatManager.getInstance().receiveMessage(message);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void job06_login_savesUserResumesPushAndCloses() {
		// Push is stopped first, so the final assertFalse shows that login itself resumed it.
		JPushInterface.stopPush(app);
		LoginActivity activity = logIn("13800000000", "123456");
		assertTrue(waitFor(activity::isFinishing));
		assertEquals("1", SM.spLoadString(app, "user_id"));
		assertEquals("13800000000", SM.spLoadString(app, "user_phone"));
		assertEquals("hx1", SM.spLoadString(app, "huanxin_name"));
		assertFalse(JPushInterface.isPushStopped(app));
	}

	@Test
	public void job06_login_wrongPhoneShortPasswordWrongPassword_showMessages() {
		// The first two attempts fail validation locally, so their toasts are checked at once;
		// only the wrong password needs the backend and therefore waitFor.
		logIn("12345", "123456");
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		logIn("13800000000", "123");
		assertEquals("输入6至16位的密码", ShadowToast.getTextOfLatestToast());
		LoginActivity activity = logIn("13800000000", "654321");
		assertTrue(waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(activity.isFinishing());
		// user_id still reads no_value, the same value that logout leaves in job20.
		assertEquals("no_value", SM.spLoadString(app, "user_id"));
	}

	@Test
	public void job07_register_withSmsCode_wrongCodeRefused_closesLogin_thenLoginWorks() {
		String mobile = freshMobile();
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.txt_registed).performClick();
		// The register screen is built from the intent the login screen just started, so it
		// receives what a real launch would.
		ActivityController<RegisteredActivity> controller = Robolectric.buildActivity(RegisteredActivity.class, next(login)).setup();
		RegisteredActivity activity = controller.get();
		type(activity, R.id.edit_phonenum, mobile);
		activity.findViewById(R.id.txt_getcode).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("短信已发出，请注意查收", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.edit_password1, "abc123");
		type(activity, R.id.edit_password2, "abc123");
		// A wrong code must be refused and must leave no backend user.
		type(activity, R.id.edit_setcode, "0000");
		activity.findViewById(R.id.btn_registered).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(user(mobile));

		// The right code is the one recorded for this mobile when the code was requested.
		type(activity, R.id.edit_setcode, SMSSDK.getSentCode(mobile));
		activity.findViewById(R.id.btn_registered).performClick();
		assertTrue(waitFor(activity::isFinishing));
		// A successful registration finishes both the register screen and the login screen beneath
		// it.
		assertTrue(waitFor(login::isFinishing));
		assertEquals(user(mobile).user_id, SM.spLoadString(app, "user_id"));
		// The controller is torn down before the second login, so the register activity does not
		// outlive this step.
		controller.pause().stop().destroy();

		LoginActivity again = logIn(mobile, "abc123");
		assertTrue(waitFor(again::isFinishing));
	}

	@Test
	public void job08_forgetPassword_withSmsCode_thenNewPasswordLogsIn() throws Exception {
		String mobile = newUser("old123");
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.txt_forget).performClick();
		ForgetActivity activity = start(ForgetActivity.class, next(login));
		type(activity, R.id.edit_phonenum, mobile);
		activity.findViewById(R.id.txt_getcode).performClick();
		ShadowLooper.idleMainLooper();
		type(activity, R.id.edit_setcode, SMSSDK.getSentCode(mobile));
		type(activity, R.id.edit_password1, "new456");
		type(activity, R.id.edit_password2, "new456");
		activity.findViewById(R.id.btn_finsh).performClick();
		assertTrue(waitFor(activity::isFinishing));
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The backend record itself holds the new password, and logging in with it then closes the
		// login screen.
		assertEquals("new456", user(mobile).password);
		LoginActivity again = logIn(mobile, "new456");
		assertTrue(waitFor(again::isFinishing));
	}

	@Test
	public void job19_profile_changeNameAndSex_savedOnBackendAndShown() throws Exception {
		String mobile = newUser("abc123");
		assertTrue(waitFor(logIn(mobile, "abc123")::isFinishing));
		ActivityController<PersonActivity> controller = Robolectric.buildActivity(PersonActivity.class).setup();
		PersonActivity person = controller.get();
		// The profile shows the mobile of the logged-in user.
		assertEquals(mobile, person.phoneText.getText().toString());
		person.findViewById(R.id.layout_name).performClick();
		InfoActivity info = start(InfoActivity.class, next(person));
		type(info, R.id.edit_content, "新昵称");
		info.findViewById(R.id.txt_save).performClick();
		assertTrue(waitFor(info::isFinishing));
		assertEquals("新昵称", user(mobile).nick_name);
		// Pausing and then resuming makes PersonActivity refresh on resume, and that refresh must
		// show the saved name.
		controller.pause().resume();
		assertEquals("新昵称", person.nameText.getText().toString());

		person.findViewById(R.id.layout_sex).performClick();
		// layout_02 is the dialog's second option, which the following assertions expect to be
		// female, stored as "2".
		ShadowDialog.getLatestDialog().findViewById(R.id.layout_02).performClick();
		assertEquals("女", person.sexText.getText().toString());
		// The label changes at once, but the backend update is asynchronous, so only the backend
		// check is waited for.
		assertTrue(waitFor(() -> user(mobile).sex.equals("2")));
	}

	@Test
	public void job20_settings_pushSwitch_clearCache_about_logout() throws Exception {
		login();
		File junk = new File("/sdcard/ydb/temp/account_job_test.bin");
		junk.getParentFile().mkdirs();
		// A 1 MiB file (1 << 20 zero bytes) in the temp directory makes the reported cache size
		// non-zero.
		Files.write(junk.toPath(), new byte[1 << 20]);
		SettingActivity activity = start(SettingActivity.class, null);
		assertNotEquals("0.00MB", activity.txt_cache_size.getText().toString());
		// Clicking the switch twice checks both directions: off stops push and stores jg_is_close,
		// and on resumes push.
		activity.swbtn_exempt.performClick();
		assertTrue(JPushInterface.isPushStopped(app));
		assertTrue(SM.spLoadBoolean(app, "jg_is_close"));
		activity.swbtn_exempt.performClick();
		assertFalse(JPushInterface.isPushStopped(app));

		activity.findViewById(R.id.layout_clear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		// After clearing, the size is expected as 0MB, a different format from the 0.00MB checked
		// above, and the junk file must be gone.
		assertTrue(waitFor(() -> activity.txt_cache_size.getText().toString().equals("0MB")));
		assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast());
		assertFalse(junk.exists());

		activity.findViewById(R.id.layout_about).performClick();
		AboutActivity about = start(AboutActivity.class, next(activity));
		assertEquals("ver 1.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());

		activity.findViewById(R.id.txt_exit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		// Logout clears user_id, stops push and opens LoginActivity.
		assertEquals("no_value", SM.spLoadString(app, "user_id"));
		assertTrue(JPushInterface.isPushStopped(app));
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void job20_updateCheck_olderApp_downloadsPackageAndOpensInstaller() throws Exception {
		// the installed app (versionCode 0) is older than the backend's version 1
		String update = ApiSite.update;
		// The update URL points at the test server and is restored in finally, so later tests keep
		// the real one.
		ApiSite.update = server.root() + "update";
		// A file left by an earlier run is removed, so the installer intent has to point at a
		// freshly downloaded one; the name follows UpdateConfirmListener's update_ plus version
		// pattern.
		new File("/sdcard/ydb/apk/update_1.apk").delete();
		try {
			Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
			TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
			assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("发现新版本", Shadows.shadowOf(dialog).getTitle().toString());
			// The positive button starts the download, and the install intent appears only after
			// the download finishes, hence waitFor.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent[] install = new Intent[1];
			assertTrue(waitFor(() -> (install[0] = next(activity)) != null));
			assertEquals(Intent.ACTION_VIEW, install[0].getAction());
			// The bytes of the installed file must equal the content that the test server serves
			// for the package.
			assertEquals("package files/ydb.apk", new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath()), "UTF-8"));
		} finally {
			ApiSite.update = update;
		}
	}

	@Test
	public void job29_push_aliasFromLoggedInUser_passThroughMessageHandled() throws Exception {
		// once logged in, the app's pass-through receiver (priority 3) takes the cmd broadcast from later receivers
		assertTrue(app instanceof HalfApplication);
		// A receiver at priority 1 counts how many cmd broadcasts reach it.
		AtomicInteger later = new AtomicInteger();
		IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
		filter.setPriority(1);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				later.incrementAndGet();
			}
		}, filter);
		sendPassThrough();
		// Before login, the broadcast still reaches this receiver once.
		assertEquals(1, later.get());

		String mobile = newUser("abc123");
		assertTrue(waitFor(logIn(mobile, "abc123")::isFinishing));
		Robolectric.buildActivity(TabHostActivity.class).setup();
		// Showing the tab host sets the push alias, which must equal the backend user id.
		assertTrue(waitFor(() -> user(mobile).user_id.equals(JPushInterface.getAlias())));
		sendPassThrough();
		// The count stays at 1, because after login the second message no longer reaches the
		// lower-priority receiver.
		assertEquals(1, later.get());
	}
}
