package com.qh.ydb.normal;

import com.qh.ydb.normal.activity.TabHostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): runs the app in Robolectric from its launcher, TabHostActivity, against the
 * backend replacement, and prints what the first screen shows once its requests have answered.
 * Not a test: `mvn -B test -Dtest=Start` runs it.
 */
public class Start extends AppTestBase {
	@Test
	public void run() {
		TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		waitFor(() -> false);
		System.out.println("=== selected tab: " + activity.getSupportFragmentManager().findFragmentById(R.id.layout_root).getClass().getSimpleName());
		System.out.println("=== backend: " + server.root());
		System.out.println("=== screen of " + activity.getClass().getSimpleName() + ":");
		System.out.println(texts(activity.getWindow().getDecorView()));
	}
}
