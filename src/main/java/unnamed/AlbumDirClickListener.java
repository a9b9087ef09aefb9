/*
 * Narrows the album grid to one folder when a folder entry is tapped. The click keeps each path in
 * the activity's imagePaths whose parent directory equals that of the chosen entry's picture. It
 * hands those paths to the grid adapter and refreshes it, sets the title text to the entry's dir
 * name, and then hides the folder list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.AlbumLoadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class AlbumDirClickListener implements View.OnClickListener {

	final AlbumLoadActivity.DirListAdapter adapter ;
	
	private final int position ;
	/**
	 * position indexes the adapter's folder list and must still be in range when the click fires,
	 * since getDirs(adapter).get(position) is read on every click.
	 */
	public AlbumDirClickListener(AlbumLoadActivity.DirListAdapter adapter,int position) {
		this.adapter = adapter ;
		this.position = position ;
	}
	@Override
	public void onClick(View v) {
		// A new list is built on each click, so the grid shows only this folder's images; if no
		// path matches, the grid ends up empty.
		ArrayList<String> datas = new ArrayList<String>() ;
		Iterator<String> it = AlbumLoadActivity.DirListAdapter.getOuterActivity(adapter).imagePaths.iterator();
		while (it.hasNext()) {
			String imagePath = it.next();
			// Only images directly in the folder of the chosen entry's picture match.
			if(new File(imagePath).getParent().equals(new File(AlbumLoadActivity.DirListAdapter.getDirs(adapter).get(position).getPic()).getParent())){
				datas.add(imagePath) ;
			}
		}
		AlbumLoadActivity.DirListAdapter.getOuterActivity(adapter).gridAdapter.setDatas(datas) ;
		AlbumLoadActivity.DirListAdapter.getOuterActivity(adapter).gridAdapter.notifyDataSetChanged();
		((TextView)AlbumLoadActivity.DirListAdapter.getOuterActivity(adapter).findViewById(R.id.text_title)).setText(AlbumLoadActivity.DirListAdapter.getDirs(adapter).get(position).getDir_name());
		AlbumLoadActivity.DirListAdapter.getOuterActivity(adapter).hideDirList();
	}

}
