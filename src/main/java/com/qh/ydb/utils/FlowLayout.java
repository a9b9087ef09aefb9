/*
 * Lays children out in lines along a main axis, which is horizontal when the orientation is 0 and
 * vertical otherwise, and starts a new line when the next child would exceed the available length.
 * place walks the visible children once to find the line breaks. onMeasure calls it only for
 * sizes; onLayout calls it first to get the total cross thickness, turns the leftover cross space
 * into a gravity offset, then calls it again so layoutLine positions each line. All sizing reads
 * MarginLayoutParams, which the generate and check overrides guarantee for every child.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图依次排成一行（或一列），放不下时换行；参数见 LayoutConfiguration
 */
public class FlowLayout extends ViewGroup {
	private final LayoutConfiguration config;

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		config = new LayoutConfiguration(context, attrs);
	}

	boolean horizontal() {
		return config.getOrientation() == 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int padMain = horizontal() ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		int mainSpec = horizontal() ? widthMeasureSpec : heightMeasureSpec;
		// An unspecified main spec becomes Integer.MAX_VALUE, so no child ever wraps.
		int limit = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(mainSpec) - padMain;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// Children must be measured before place, which reads their measured sizes plus
				// margins.
				measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			}
		}
		int[] used = place(limit, 0, false);
		int width = (horizontal() ? used[0] : used[1]) + getPaddingLeft() + getPaddingRight();
		int height = (horizontal() ? used[1] : used[0]) + getPaddingTop() + getPaddingBottom();
		// resolveSize caps the content size under an AT_MOST spec and is overridden by an EXACTLY
		// spec.
		setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
				resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l - getPaddingLeft() - getPaddingRight();
		int height = b - t - getPaddingTop() - getPaddingBottom();
		int limit = horizontal() ? width : height;
		// The first pass only sums line thickness. With 200 px of cross space and 150 px used,
		// crossFree is 50, and center-vertical gravity shifts every line by 25.
		int crossFree = (horizontal() ? height : width) - place(limit, 0, false)[1];
		int crossGravity = config.getGravity() & (horizontal() ? Gravity.VERTICAL_GRAVITY_MASK : Gravity.HORIZONTAL_GRAVITY_MASK);
		place(limit, shift(crossGravity, crossFree), true);
	}

	/** 按行排列子视图，返回 {最长行长度, 总厚度}；layout 为 true 时同时摆放 */
	int[] place(int limit, int crossStart, boolean layout) {
		int lineStart = 0, lineMain = 0, lineCross = 0, crossPos = 0, maxMain = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int childMain = mainSize(child);
			// A line breaks only if it already has content, so a child longer than limit still
			// gets a line to itself. With limit 300 and widths 120, 120, 120, the lines are 240
			// and 120 long, and place returns {240, both line heights plus one spacing}.
			if (!config.isSingleLine() && lineMain > 0 && lineMain + childMain > limit) {
				if (layout) {
					layoutLine(lineStart, i, limit, lineMain, crossStart + crossPos);
				}
				maxMain = Math.max(maxMain, lineMain);
				// Spacing is added only between lines, never after the last one, and is truncated
				// to int.
				crossPos += lineCross + (int) config.getLineSpacing();
				lineStart = i;
				lineMain = 0;
				lineCross = 0;
			}
			lineMain += childMain;
			lineCross = Math.max(lineCross, crossSize(child));
		}
		if (layout) {
			// The last line is never flushed inside the loop, so it is placed here.
			layoutLine(lineStart, getChildCount(), limit, lineMain, crossStart + crossPos);
		}
		return new int[] { Math.max(maxMain, lineMain), crossPos + lineCross };
	}

	/** 摆放一行 [from, to) 的子视图 */
	void layoutLine(int from, int to, int limit, int lineMain, int cross) {
		int mainGravity = config.getGravity() & (horizontal() ? Gravity.HORIZONTAL_GRAVITY_MASK : Gravity.VERTICAL_GRAVITY_MASK);
		// Main-axis gravity uses the room left in this line alone, so each line is aligned on its
		// own.
		int pos = shift(mainGravity, limit - lineMain);
		for (int i = from; i < to; i++) {
			View child = getChildAt(i);
			// place only skips gone children, so they can fall inside [from, to) and are skipped
			// here as well.
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			// With reverse layout, a 120 px child at pos 0 in a 300 px line lands at 180,
			// mirroring the forward order.
			int childMain = mainSize(child);
			// 反向排列时从行尾往回放
			int main = config.getReverseLayout() == 1 ? limit - pos - childMain : pos;
			int x, y;
			if (horizontal()) {
				x = getPaddingLeft() + main + lp.leftMargin;
				y = getPaddingTop() + cross + lp.topMargin;
			} else {
				x = getPaddingLeft() + cross + lp.leftMargin;
				y = getPaddingTop() + main + lp.topMargin;
			}
			// Margins shift only the child's origin; the layout box is the measured size.
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			pos += childMain;
		}
	}

	int mainSize(View child) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		return horizontal() ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
				: child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
	}

	int crossSize(View child) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		return horizontal() ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
				: child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
	}

	/** 按对齐方式求起点偏移：居中取一半空余，靠右/靠下取全部 */
	static int shift(int gravity, int free) {
		// Content larger than the space is never shifted, so overflow runs past the end of the
		// line and not past its start.
		if (free <= 0) {
			return 0;
		}
		// Gravity arrives masked to one axis, so it is compared against single-axis constants; any
		// other value, such as left or top, starts at 0.
		if (gravity == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER_VERTICAL) {
			return free / 2;
		}
		if (gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM) {
			return free;
		}
		return 0;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}
}
