/*
 * On click, closes the dialog if it is showing, saves the chosen search result and download flag
 * through SM under the keys "search_result" and "isWantDownload", then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.utils.InitDialogWithSearchAndAlbum;

public class SearchResultClickListener implements View.OnClickListener {
    final InitDialogWithSearchAndAlbum album;
    private final String searchResult;
    private final Context context;
    private final boolean wantDownload;
    private final Dialog dialog;

    public SearchResultClickListener(InitDialogWithSearchAndAlbum album, Dialog dialog, Context context, String searchResult, boolean wantDownload) {
        this.album = album;
        this.dialog = dialog;
        this.context = context;
        this.searchResult = searchResult;
        this.wantDownload = wantDownload;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // The values are saved before the cast and finish(). The context must be an Activity, or
        // the cast throws.
        SM.spSaveString(context, "search_result", searchResult);
        SM.spSaveBoolean(context, "isWantDownload", wantDownload);
        ((Activity) context).finish();
    }
}
