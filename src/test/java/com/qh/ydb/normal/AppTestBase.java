package com.qh.ydb.normal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.ydb.normal.activity.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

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
		if (server == null) {
			server = BackendServer.start(0);
		}
		app = RuntimeEnvironment.getApplication();
		SM.spSaveString(app, "url_root", server.root());
	}

	/** Idles the main looper until the condition holds (at most 10 s). */
	public static boolean waitFor(BooleanSupplier condition) {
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
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The activity that the given one started last. */
	public static Intent next(Activity activity) {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/** Logs in through LoginActivity as the user the backend data file seeds (mobile 13800000000). */
	public static void login() {
		LoginActivity activity = start(LoginActivity.class, null);
		((EditText) activity.findViewById(R.id.edit_username)).setText("13800000000");
		((EditText) activity.findViewById(R.id.edit_password)).setText("123456");
		activity.findViewById(R.id.btn_login).performClick();
		waitFor(activity::isFinishing);
	}

	/** Texts of the visible views under v, one per line. */
	public static String texts(View v) {
		StringBuilder out = new StringBuilder();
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
