/*
 * Wraps any adapter that is set in a FooterAdapter, which appends invisible cells to complete the
 * last data row and then one full row per footer. Each footer sits in a FullWidthLayout that
 * measures to the grid's inner width. The remaining cells of that row are FillerViews that copy
 * the footer's height. onMeasure passes the real column count to the adapter and refreshes it
 * whenever the count changes, because every count and position the adapter computes depends on it.
 */
package android.plus;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 可在末尾加整行footer的GridView：数据不满一行时补空格，每个footer占一整行
 */
public class GridViewWithHeaderAndFooter extends GridView {
	private final ArrayList<View> footerViews = new ArrayList<View>();
	private FooterAdapter footerAdapter;

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addFooterView(View v) {
		FullWidthLayout row = new FullWidthLayout(getContext());
		row.addView(v);
		footerViews.add(row);
		// Footers added before setAdapter still appear, because the adapter reads footerViews live
		// each time it counts.
		if (footerAdapter != null) {
			footerAdapter.notifyDataSetChanged();
		}
	}

	public int getFooterViewCount() {
		return footerViews.size();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		footerAdapter = new FooterAdapter(adapter);
		super.setAdapter(footerAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 列数确定后重排footer所占的格子
		int columns = Math.max(getNumColumns(), 1);
		// The count is clamped to at least 1 so paddedCount never divides by zero or by a negative
		// value; the refresh runs only when the count actually changed, which avoids a notify on
		// every measure pass.
		if (footerAdapter != null && footerAdapter.columns != columns) {
			footerAdapter.columns = columns;
			footerAdapter.notifyDataSetChanged();
		}
	}

	// footer的外层：按整个GridView的宽度测量
	class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
			int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	// footer行里其余的空格，高度与footer相同
	class FillerView extends View {
		final View footer;

		FillerView(Context context, View footer) {
			super(context);
			this.footer = footer;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Copies the footer's current measured height so filler cells give the footer row a
			// uniform height.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), footer.getMeasuredHeight());
		}
	}

	class FooterAdapter extends BaseAdapter {
		final ListAdapter adapter;
		int columns = 1;

		FooterAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		int dataCount() {
			return adapter == null ? 0 : adapter.getCount();
		}

		// 数据加补齐空格后的格数
		int paddedCount() {
			// Rounds the data count up to whole rows: 7 items in 3 columns gives (7 + 2) / 3 * 3 =
			// 9, so two padding cells; 6 items gives 6; 0 items gives 0.
			return (dataCount() + columns - 1) / columns * columns;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Also registering on the wrapped adapter makes its own change notifications refresh
			// the grid.
			super.registerDataSetObserver(observer);
			if (adapter != null) {
				adapter.registerDataSetObserver(observer);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			super.unregisterDataSetObserver(observer);
			if (adapter != null) {
				adapter.unregisterDataSetObserver(observer);
			}
		}

		@Override
		public int getCount() {
			// With 7 items, 3 columns and 2 footers: 9 + 2 * 3 = 15 cells.
			return paddedCount() + footerViews.size() * columns;
		}

		@Override
		public Object getItem(int position) {
			return position < dataCount() ? adapter.getItem(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position < dataCount() ? adapter.getItemId(position) : -1;
		}

		@Override
		public boolean hasStableIds() {
			return adapter != null && adapter.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return position < dataCount() && adapter.isEnabled(position);
		}

		@Override
		public int getViewTypeCount() {
			// One extra type for padding cells, numbered one past the wrapped adapter's last type.
			return adapter == null ? 1 : adapter.getViewTypeCount() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			if (position < dataCount()) {
				return adapter.getItemViewType(position);
			}
			// 补齐的空格单独一类，footer不回收
			return position < paddedCount() ? adapter.getViewTypeCount() : ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < dataCount()) {
				return adapter.getView(position, convertView, parent);
			}
			if (position < paddedCount()) {
				// A padding cell reuses a view built by the wrapped adapter for the last data
				// item, so it matches that item's size, then hides it; this branch is reached only
				// when dataCount is at least 1, because with no data paddedCount is 0.
				View view = convertView != null ? convertView : adapter.getView(dataCount() - 1, null, parent);
				view.setVisibility(INVISIBLE);
				return view;
			}
			// With 3 columns and paddedCount 9: position 12 gives index 3, which is footer 1 in
			// column 0, so the footer itself; position 13 gives a filler for the same footer.
			int index = position - paddedCount();
			View footer = footerViews.get(index / columns);
			return index % columns == 0 ? footer : new FillerView(getContext(), footer);
		}
	}
}
