/*
 * Listens to the card's own fade animation. The moment it begins, it plays the fade-out resource
 * on the drag listener's view and sets that view GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.DragDismissTouchListener;

/**
 * When the dragged-off free offer card starts to fade, its background fades and hides at once.
 */
public class FreeCardFadeOutAnimationListener implements Animation.AnimationListener {
    final DragDismissTouchListener listener;

    public FreeCardFadeOutAnimationListener(DragDismissTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.listener.view.startAnimation(AnimationUtils.loadAnimation(this.listener.context, R.anim.umeng_socialize_fade_out));
        // Visibility changes at animation start, not in onAnimationEnd, which stays empty along
        // with onAnimationRepeat.
        this.listener.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
