/*
 * Lets the user browse device photos in a grid and pick a folder from a drop-down list. onCreate
 * starts a loader that queries the media store for external images, newest first. onLoadFinished
 * copies each file path into imagePaths, feeds the grid adapter and calls loadDirs, which builds
 * one folder entry per distinct parent directory. Clicking the folder selector toggles that list
 * and a gray overlay through showDirList and hideDirList, and tapping the overlay closes the list.
 * Both clicks are ignored until images have loaded.
 */
package com.qh.ydb.normal.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.ydb.adapter.AlbumGridAdapter;
import com.qh.ydb.model.DirData;
import com.qh.ydb.normal.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AlbumDirClickListener;

public class AlbumLoadActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

	Context context = this;
	GridViewWithAutoLoad photoGrid;
	TextView titleText;
	ImageView arrowImage;
	ListView dirListView;
	/**
	 * File paths of all loaded images, in the cursor's newest-first order; it stays empty until
	 * the first load finishes.
	 */
	public ArrayList<String> imagePaths = new ArrayList<String>();
	LinearLayout selectDirLayout, grayLayout;
	ArrayList<DirData> dirList = new ArrayList<DirData>();// 所有的相册文件夹
	public AlbumGridAdapter gridAdapter;

	/**
	 * Projection order matters because onLoadFinished reads column 0, which is the file path in
	 * DATA.
	 */
	private final static String[] imageColumns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID };

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("本地相册页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("本地相册页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_load);
		dirListView = (ListView) findViewById(R.id.listView_dirs);
		photoGrid = (GridViewWithAutoLoad) findViewById(R.id.gridView);
		titleText = (TextView) findViewById(R.id.text_title);
		arrowImage = (ImageView) findViewById(R.id.img_arrow);
		selectDirLayout = (LinearLayout) findViewById(R.id.layout_select_dir);
		grayLayout = (LinearLayout) findViewById(R.id.layout_gray);
		// Loader id 0 is the only loader here, and its callbacks are this activity's
		// onCreateLoader and onLoadFinished.
		getSupportLoaderManager().initLoader(0, null, this);
		gridAdapter = new AlbumGridAdapter(context, new ArrayList<String>());
		photoGrid.setAdapter(gridAdapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_top_left:
			SM.goneKeyboard(photoGrid);
			finish();
			break;
		case R.id.layout_select_dir:
			// The folder list stays closed while no image paths have been loaded.
			if (imagePaths == null || imagePaths.size() <= 0) {
				return;
			}
			// The gray overlay's visibility serves as the open flag: GONE means the list is
			// closed, so this click opens it.
			if (grayLayout.getVisibility() == View.GONE) {
				showDirList();
			} else {
				hideDirList();
			}
			break;
		case R.id.layout_gray:
			if (imagePaths == null || imagePaths.size() <= 0) {
				return;
			}
			hideDirList();
			break;
		default:
			break;
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Sorting by DATE_ADDED descending means the first path loadDirs sees for each folder is
		// that folder's newest image.
		return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, MediaStore.Images.Media.DATE_ADDED + " COLLATE LOCALIZED DESC");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cur) {
		if (cur != null && cur.getCount() > 0) {
			// A later delivery replaces the paths and folders of the earlier one.
			imagePaths.clear();
			dirList.clear();
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				// Column 0 is DATA, the image's file path.
				imagePaths.add(cur.getString(0));
				cur.moveToNext();
			}
			gridAdapter.setDatas(imagePaths);
			gridAdapter.notifyDataSetChanged();
			Log4Trace.show("图片总数:" + cur.getCount());
			loadDirs(imagePaths);
		} else {
			// A null or empty cursor only shows a toast and leaves earlier paths and folders in
			// place.
			SM.toast(context, "没有找到相关图片资源");
		}
	}

	/**
	 * 加载所有相册文件夹
	 */
	void loadDirs(ArrayList<String> imagePaths) {
		// Holds the parent paths already seen; add returns false for a repeat, so each folder is
		// kept once, with its first image as the cover.
		HashSet<String> dirPaths = new HashSet<String>();
		if (imagePaths != null && imagePaths.size() > 0) {
			for (String path : imagePaths) {
				File parent = new File(path).getParentFile();
				if (null == parent) {
					continue;
				}
				if (parent != null) {
					if (dirPaths.add(new File(path).getParent())) {
						String dir_name = "";
						// The folder name is the second-to-last path segment. For example,
						// /storage/emulated/0/DCIM/Camera/a.jpg splits into seven parts, and index
						// 5 gives Camera. A negative index means there are fewer than two
						// segments, and that path is skipped.
						int dirIndex = path.split("/").length - 2;
						if (dirIndex >= 0) {
							dir_name = path.split("/")[path.split("/").length - 2];
							DirData data = new DirData();
							data.setDir_name(dir_name);
							data.setPic(path);
							dirList.add(data);
						} else {
							continue;
						}
					} else {
						continue;
					}
				}
			}
			// A new adapter is set on each load, bound to the same dirList that onLoadFinished
			// cleared before this call.
			DirListAdapter listAdapter = new DirListAdapter(context, dirList);
			dirListView.setAdapter(listAdapter);
		} else {
			return;
		}
	}

	/**
	 * 显示相册列表
	 */
	void showDirList() {
		// Flips the arrow, shows the overlay and the list, then plays the slide-in animation on
		// the list.
		arrowImage.setImageResource(R.drawable.icon_up);
		grayLayout.setVisibility(View.VISIBLE);
		dirListView.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		dirListView.startAnimation(animation);
	}

	/**
	 * 隐藏相册列表
	 */
	public void hideDirList() {
		arrowImage.setImageResource(R.drawable.icon_down);
		grayLayout.setVisibility(View.GONE);
		dirListView.setVisibility(View.GONE);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_out);
		dirListView.startAnimation(animation);
	}

	/**
	 * 相册列表Adapter
	 */
	public static class DirListAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<DirData> dirs;
		private AlbumLoadActivity activity;

		public DirListAdapter(Context context, ArrayList<DirData> dirs) {
			this.context = context;
			this.dirs = dirs;
			// Precondition: context must be an AlbumLoadActivity, or this cast throws
			// ClassCastException.
			this.activity = (AlbumLoadActivity) context;
		}

		/**
		 * These static accessors return the owning activity and the folder list, which is the same
		 * list object the activity holds.
		 */
		public static AlbumLoadActivity getOuterActivity(DirListAdapter adapter) {
			return adapter.activity;
		}

		public static List<DirData> getDirs(DirListAdapter adapter) {
			return adapter.dirs;
		}

		@Override
		public int getCount() {
			return dirs.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId both return the position rather than the DirData; the entry
			// itself is reached through getDirs.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DirViewHolder holder = null;
			// A row is inflated only when no recycled view is given; recycled rows reuse the
			// holder stored in their tag.
			if (convertView == null) {
				holder = new DirViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_dir_list, null);
				holder.thumbnail = ((ImageView) convertView.findViewById(R.id.img));
				holder.nameText = ((TextView) convertView.findViewById(R.id.txt));
				convertView.setTag(holder);
			} else {
				holder = (DirViewHolder) convertView.getTag();
			}
			ImageLoadUtil.show(context, dirs.get(position).getPic(), holder.thumbnail, 100);
			holder.nameText.setText(dirs.get(position).getDir_name());
			// A fresh listener is created on each bind with this adapter and the current position,
			// so a recycled row never keeps a stale position.
			convertView.setOnClickListener(new AlbumDirClickListener(this, position));
			return convertView;
		}

		class DirViewHolder {
			ImageView thumbnail;
			TextView nameText;
		}
	}
}
