/*
 * Pager listener that asks the chat activity to update its page indicator each time a face page is
 * selected. It passes the total number of pager views; the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.easemob.chatuidemo.adapter.PagerAdapterFace;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class FacePageChangeListener implements ViewPager.OnPageChangeListener {

    final HuanXinChatActivity activity;

    private final PagerAdapterFace facePagerAdapter;

    public FacePageChangeListener(HuanXinChatActivity outer, PagerAdapterFace facePagerAdapter){
       activity=outer;
        this.facePagerAdapter=facePagerAdapter;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // The view count is passed, not the selected position, so updateIndicator gets the same
        // value for every page.
        activity.updateIndicator(facePagerAdapter.getViews().size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
