/*
 * A ListView that adds a footer view for pull-up auto-loading and classifies each finger lift as a
 * fast or slow swipe. setAdapter and showFootView inflate at most one footer, reset the pass and
 * checkBottom flags to true and install a ListScrollListener built around this list.
 * removeFootView takes the footer off and clears checkBottom. onTouchEvent updates fastScroll on
 * every lift, and the public flags and listener fields are left for other code to read.
 */
package android.plus;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListScrollListener;
import com.qh.ydb.normal.R;

public class ListViewWithAutoLoad extends ListView {
    public FootViewListener footViewListener;//接口
    View footView;//底部的View
    Context context = getContext();//上下文
    public ScrollStopListener scrollStopListener; //滚动停止事件
    public ScrollFirstViewListener scrollFirstViewListener;//滚动触及顶部事件
    public boolean checkBottom = true;//是否检测底部
    int minFlingDistance = 0;//快速滑动的最小距离
    public boolean fastScroll = false;//true--当前滑动较快
    public boolean pass = true;//上拉加载是否可继续
    private float touchDownY; //按下位置记录
    boolean largeFooter = false;

    public ListViewWithAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the fast-swipe threshold to a third of the screen width in pixels, so a
        // 1080-pixel-wide display gives 360. The context must be an Activity for this window
        // manager lookup.
        minFlingDistance = dm.widthPixels / 3;
    }

    public View getView_footer() {
        return footView;
    }

    public void setView_footer(View view_footer) {
        this.footView = view_footer;
    }

    public boolean isCheckBottom() {
        return checkBottom;
    }

    public void setCheckBottom(boolean checkBottom) {
        this.checkBottom = checkBottom;
    }

    public void setFootViewListener(FootViewListener footViewListener) {
        this.footViewListener = footViewListener;
    }


    public void setScrollStopListener(ScrollStopListener scrollStopListener) {
        this.scrollStopListener = scrollStopListener;
    }

    public void setScrollFirstViewListener(ScrollFirstViewListener scrollFirstViewListener) {
        this.scrollFirstViewListener = scrollFirstViewListener;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    /**
     * Only read when showFootView inflates a footer, so it must be set before setAdapter or
     * showFootView to get the taller layout.
     */
    public void setLargeFooter(boolean largeFooter) {
        this.largeFooter = largeFooter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in before the adapter, which older platform versions require for footer
        // views to show.
        showFootView();
        super.setAdapter(adapter);
    }

    /**
     * 展示底部隐藏布局：启用上拉自动加载功能
     */
    public void showFootView() {
        pass = true;
        checkBottom = true;
        setOnScrollListener(new ListScrollListener(this));
        // If any footer is already present, even one added by other code, nothing is inflated and
        // footView keeps its old value.
        if (getFooterViewsCount() == 0) {
            if (largeFooter) {
                footView = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer_add50, null);
            } else {
                footView = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer, null);
            }
            addFooterView(footView);
        }
    }

    /**
     * 移除底部隐藏布局：结束上拉自动加载功能
     */
    public void removeFootView() {
        if (getFooterViewsCount() > 0 && footView != null) {
            removeFooterView(footView);
        }
        // pass keeps its value; only a later showFootView sets both flags back to true.
        checkBottom = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = MotionEvent.obtain(ev).getY();
                break;
            case MotionEvent.ACTION_UP:
                float distance = Math.abs(ev.getY() - touchDownY);
                // Fast means under 100 ms from press to lift and a vertical travel beyond
                // minFlingDistance. For example, 80 ms and 400 pixels against a 360 threshold sets
                // fastScroll. Moves and other actions leave the flag as it was.
                if (ev.getEventTime() - ev.getDownTime() < 100 && distance > minFlingDistance) {
                    fastScroll = true;
                    Log4Trace.show("isFast");
                } else {
                    fastScroll = false;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动触及底部事件
     */
    public interface FootViewListener {
        void callback();
    }

    /**
     * 滚动停止事件
     */
    public interface ScrollStopListener {
        void callback( boolean isIdle, boolean isFast);
    }

    /**
     * 上拉触及顶部事件
     */
    public interface ScrollFirstViewListener {
        void callback(int y, int dy);
    }
}
