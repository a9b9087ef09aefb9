/*
 * Click handler that dismisses the given dialog when it exists and is showing; a null or already
 * hidden dialog makes the click a no-op.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.utils.InitDialogWithSearchAndAlbum;

public class CloseDialogClickListener implements View.OnClickListener {
    final InitDialogWithSearchAndAlbum album;
    private final Dialog dialog;

    public CloseDialogClickListener(InitDialogWithSearchAndAlbum album, Dialog dialog) {
        this.album = album;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
