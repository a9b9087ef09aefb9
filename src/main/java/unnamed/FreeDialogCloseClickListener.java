package unnamed;

import android.view.View;

import com.qh.ydb.normal.fragment.TrainerFragment;

/**
 * Hides the free offer dialog by hiding its background layout.
 */
public class FreeDialogCloseClickListener implements View.OnClickListener {
    final TrainerFragment fragment;

    public FreeDialogCloseClickListener(TrainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only visibility changes. The layout stays attached and shows again when set visible.
        this.fragment.dialogBgLayout.setVisibility(View.GONE);
    }
}
