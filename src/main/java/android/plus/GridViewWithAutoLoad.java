/*
 * Tags each finished touch gesture as a fast fling or not, and manages a footer image showing that
 * nothing more will load. onTouchEvent compares the gesture against a width-based threshold and
 * stores the result in fastFling. showFootView runs on every setAdapter: it resets pass and
 * checkBottom, installs a new AutoLoadScrollListener bound to this grid, and adds the footer once.
 * removeFootView later reveals the image and clears checkBottom. These flags and the listeners are
 * public fields that other code can read.
 */
package android.plus;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import unnamed.AutoLoadScrollListener;
import com.qh.ydb.normal.R;

public class GridViewWithAutoLoad extends GridViewWithHeaderAndFooter {

    View footView;
    ImageView noMoreImage;
    Context context = getContext();
    public FootViewListener footViewListener;
    public ScrollStopListener scrollStopListener;

    public boolean checkBottom = true;

    public GridViewWithAutoLoad(Context c, AttributeSet attrs) {
        super(c, attrs);

        // The context must be an Activity, because the cast below throws otherwise; on a
        // 1080-pixel-wide screen the threshold becomes 360.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // a swipe must cover a third of the screen width to count as fast
        swipeThreshold = dm.widthPixels / 3;
    }

    public View getView_footer() {
        return footView;
    }

    public void setView_footer(View foot) {
        footView = foot;
    }

    public boolean isCheckBottom() {
        return checkBottom;
    }

    public void setCheckBottom(boolean check) {
        checkBottom = check;
    }

    public interface FootViewListener {
        public void callback();
    }

    public void setFootViewListener(FootViewListener fvl) {
        this.footViewListener = fvl;
    }

    public interface ScrollStopListener {
        public void callback(boolean isIdle, boolean isFast);
    }

    public void setScrollStopListener(ScrollStopListener ssl) {
        this.scrollStopListener = ssl;
    }

    int swipeThreshold = 0;
    public boolean fastFling = false;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up are handled, so move events leave fastFling at the result of the last
        // release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = MotionEvent.obtain(event).getY();
                break;
            case MotionEvent.ACTION_UP:
                float swipeDistance = Math.abs(event.getY() - downY);
                long swipeTime = event.getEventTime() - event.getDownTime();
                // A fast fling takes under 100 ms from the first down to release and covers a
                // vertical distance beyond the threshold: with 360, moving 400 pixels in 80 ms
                // counts, but the same move in 150 ms does not.
                if (swipeTime < 100 && swipeDistance > swipeThreshold) {
                    fastFling = true;
                    Log4Trace.show("isFast");
                } else {
                    fastFling = false;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public boolean pass = true;

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        showFootView();
        super.setAdapter(adapter);
    }

    public void showFootView() {
        pass = true;
        checkBottom = true;
        setOnScrollListener(new AutoLoadScrollListener(this));
        // The footer is inflated and added only once, and later calls just hide its image again.
        if (footView == null) {
            footView = LayoutInflater.from(context).inflate(R.layout.view_gridview_with_footer_no_more, null);
            noMoreImage = (ImageView)footView.findViewById(R.id.img_no_more);
            addFooterView(footView);
        }
        noMoreImage.setVisibility(INVISIBLE);
    }

    public void removeFootView() {
        // The footer stays in the grid; the image shows only if a footer exists, and checkBottom
        // stays false until showFootView runs again.
        if (getFooterViewCount() > 0 && footView != null) {
            noMoreImage.setVisibility(VISIBLE);
        }
        checkBottom = false;
    }
}
