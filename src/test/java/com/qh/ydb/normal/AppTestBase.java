package com.qh.ydb.normal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the job tests: the backend replacement on a loopback port, the app pointed at
 * it through the url_root preference, and waiting for the answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static BackendServer server;
	protected Application app;

	@Before
	public void pointAppAtBackend() throws Exception {
		SMSSDK.unregisterAllEventHandler(); // the SDK's handlers outlive each test's app
		// Port 0 lets the system pick a free port. The static server is started once and reused by
		// later tests.
		if (server == null) {
			server = BackendServer.start(0);
		}
		app = RuntimeEnvironment.getApplication();
		// Set before every test, because each test starts with fresh preferences.
		SM.spSaveString(app, "url_root", server.root());
	}

	/** Idles the main looper until the condition holds (at most 10 s). */
	public static boolean waitFor(BooleanSupplier condition) {
		// A wall-clock deadline. The 20 ms sleeps let background threads answer between idles.
		// false means a timeout or an interrupt, so callers must assert the result.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idles once so that anything posted during setup runs before the test goes on.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The activity that the given one started last. */
	public static Intent next(Activity activity) {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/** Posts a form to the backend replacement directly, for set-up that no screen offers. */
	public static String post(String api, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.root() + api).openConnection();
		c.setDoOutput(true);
		// pass_key is added to every form. form must already be &-joined name=value pairs.
		c.getOutputStream().write((form + "&pass_key=" + ApiSite.pass_key).getBytes(StandardCharsets.UTF_8));
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	public static String freshMobile() {
		// "13" plus nine digits from the microsecond clock. For example, 1234567890123 µs gives
		// 13567890123. Two calls within one microsecond give the same number.
		return String.format("13%09d", System.nanoTime() / 1000 % 1000000000L);
	}

	/** Registers a new user on the backend; gives its mobile. */
	public static String newUser(String password) throws Exception {
		String mobile = freshMobile();
		// Asks for a code first so the SMS stub has one recorded for register_mobile.
		SMSSDK.getVerificationCode("86", mobile);
		post("register_mobile", "mobile=" + mobile + "&password=" + password + "&code=" + SMSSDK.getSentCode(mobile));
		return mobile;
	}

	/** Fills in LoginActivity and taps login. */
	public static LoginActivity logIn(String mobile, String password) {
		LoginActivity activity = start(LoginActivity.class, null);
		((EditText) activity.findViewById(R.id.edit_username)).setText(mobile);
		((EditText) activity.findViewById(R.id.edit_password)).setText(password);
		activity.findViewById(R.id.btn_login).performClick();
		return activity;
	}

	/** Logs in through LoginActivity as the user the backend data file seeds (mobile 13800000000). */
	public static void login() {
		// The waitFor result is ignored, so callers continue even if the login never finished.
		waitFor(logIn("13800000000", "123456")::isFinishing);
	}

	/** Registers a new user and logs in as it; gives its user id. */
	public static String freshUser() throws Exception {
		waitFor(logIn(newUser("123456"), "123456")::isFinishing);
		return Utils.get_user_id(RuntimeEnvironment.getApplication());
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Text of the latest toast, plain or with a view of its own. */
	public static String toast() {
		String text = ShadowToast.getTextOfLatestToast();
		// Falls back to the texts of a toast's own view, and to "" when no toast was shown.
		return text != null ? text : ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView()).trim();
	}

	/** Texts of the visible views under v, one per line. */
	public static String texts(View v) {
		StringBuilder out = new StringBuilder();
		// An invisible or gone view hides its whole subtree. Visibility of views above v is not
		// checked.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
