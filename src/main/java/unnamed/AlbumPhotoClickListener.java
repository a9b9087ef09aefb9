/*
 * Opens the search-and-album dialog for one album grid cell when it is tapped. The adapter's
 * static accessors supply the context and the item.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.AlbumGridAdapter;
import com.qh.ydb.utils.InitDialogWithSearchAndAlbum;

public class AlbumPhotoClickListener implements View.OnClickListener {

    private final int position;
    final AlbumGridAdapter adapter;

    public AlbumPhotoClickListener(AlbumGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up at click time, so position must still be a valid index into the
        // adapter's list when the tap happens.
        new InitDialogWithSearchAndAlbum().show(AlbumGridAdapter.getContext(adapter), AlbumGridAdapter.getDatasOf(adapter).get(position), false);
    }
}
