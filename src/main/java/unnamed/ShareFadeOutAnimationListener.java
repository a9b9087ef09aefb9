package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.DragDismissTouchListener;

/**
 * When the touched animation starts, the view fades out and is hidden at once.
 */
public class ShareFadeOutAnimationListener implements Animation.AnimationListener {
    final DragDismissTouchListener listener;

    public ShareFadeOutAnimationListener(DragDismissTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The fade runs on a view that is set GONE next, so it may not be seen.
        this.listener.view.startAnimation(AnimationUtils.loadAnimation(this.listener.context, R.anim.umeng_socialize_fade_out));
        // Hidden when the animation starts, not when it ends.
        this.listener.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
