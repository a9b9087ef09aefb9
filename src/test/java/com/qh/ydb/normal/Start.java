package com.qh.ydb.normal;

import com.qh.ydb.normal.activity.TabHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/**
 * The start (README): runs the backend replacement at the address that ApiSite's defaults name
 * (127.0.0.1:8099), then the app in Robolectric from its launcher, TabHostActivity, and prints what
 * the first screen shows once its requests have answered. Not a test: `mvn -B test -Dtest=Start`
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		BackendServer.start(8099);
		TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		// The condition is never true, so this returns only when waitFor gives up, leaving the
		// first screen's requests time to answer.
		AppTestBase.waitFor(() -> false);
		// No alert dialog means the app did not ask to update.
		System.out.println("=== update dialog: " + (ShadowAlertDialog.getLatestAlertDialog() != null ? "shown" : "none (up to date)"));
		System.out.println("=== screen of " + activity.getClass().getSimpleName() + ":");
		System.out.println(AppTestBase.texts(activity.getWindow().getDecorView()));
	}
}
