/*
 * Page-change listener for the coach pager. It stores the selected page index on the activity and
 * redraws the indicator dots from the page list. Selecting any page other than the first pauses
 * the video player if one exists.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.ydb.normal.activity.Coach2Activity;

import java.util.ArrayList;

/**
 * 页面改变监听
 */
public class CoachPageChangeListener implements ViewPager.OnPageChangeListener {
    final Coach2Activity activity;
    private final ArrayList pageList;

    public CoachPageChangeListener(Coach2Activity activity, ArrayList pageList) {
        this.activity = activity;
        this.pageList = pageList;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.showPointTips(pageList);
        // Returning to page 0 leaves the player untouched; only moving to index 1 or higher pauses
        // it.
        if (position != 0) {
            //切换页面，视频停止播放
            if (activity.videoPlayer != null)
                activity.videoPlayer.pause();
        }
    }
}
