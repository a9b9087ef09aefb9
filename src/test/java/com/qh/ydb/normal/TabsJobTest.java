package com.qh.ydb.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.normal.fragment.CourseFragment;
import com.qh.ydb.normal.fragment.Home2Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;


/** Jobs 1-5: the start and the four tabs. */
public class TabsJobTest extends AppTestBase {
	@Test
	public void job01_start_welcomeThenTabs_switchesFragments_tab3AsksLogin_savesLocation() {
		TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.welcomeLayout.getVisibility());
		assertEquals("广州市", SM.spLoadString(app, "user_city_name"));
		ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof CourseFragment);

		activity.findViewById(R.id.layout_tab_02).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof Home2Fragment);

		activity.findViewById(R.id.layout_tab_03).performClick();
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
	}
}
