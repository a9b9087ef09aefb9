/*
 * Draws 27 index letters in equal-height rows and maps a touch's vertical position to one row.
 * While a finger is down, the bar gets a translucent background. Each change of row notifies the
 * listener and shows the letter in the optional TextView. Up or cancel clears the selection,
 * restores a transparent background and hides the TextView.
 */
package com.gzmob.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：触摸到的字母交给监听器，并显示在提示TextView中
 */
public class SideBar extends View {
	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener;
	private int choose = -1;// 当前选中的字母
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView textDialog;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A 540 px tall bar gives rows 540 / 27 = 20 px high.
		float rowHeight = (float) getHeight() / LETTERS.length;
		// Text is 80% of the row height, capped at 14 sp.
		paint.setTextSize(Math.min(rowHeight * 0.8f, 14 * getResources().getDisplayMetrics().scaledDensity));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			paint.setFakeBoldText(i == choose);
			// The baseline sits 80% of the way down each row.
			canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + rowHeight * 0.8f, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With height 540, y = 100 gives (int)(100 / 540 * 27) = 5, which is "F"; y = -10 gives
		// (int)(-0.5) = 0, so a touch just above the top still picks "A".
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松开后清除选中并隐藏提示
			choose = -1;
			setBackgroundColor(Color.TRANSPARENT);
			if (textDialog != null) {
				textDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			break;
		default:
			setBackgroundColor(Color.parseColor("#22000000"));
			// Comparing with choose makes the listener fire only when the row changes, not on
			// every move event.
			if (c != choose && c >= 0 && c < LETTERS.length) {
				choose = c;
				if (listener != null) {
					listener.onTouchingLetterChanged(LETTERS[c]);
				}
				if (textDialog != null) {
					textDialog.setText(LETTERS[c]);
					textDialog.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			break;
		}
		// Returning true consumes every event, so the bar gets the whole gesture.
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
