package unnamed;

import android.view.View;

import com.qh.ydb.normal.fragment.TrainerFragment;

/**
 * Hides the offer dialog's background layout, dismissing the banner overlay.
 */
public class BannerDismissClickListener implements View.OnClickListener {
    final TrainerFragment fragment;

    public BannerDismissClickListener(TrainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialogBgLayout.setVisibility(View.GONE);
    }
}
