/*
 * A TextView whose text setter removes every newline character, so multi-line text is joined with
 * no breaks; null text passes to the parent unchanged.
 */
package android.plus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
	private Typeface typeface;
	private Context context;

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MyTextView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
		// Only this constructor clears the text afterwards, dropping any text set from the XML
		// attributes.
		setText("");
	}

	private void init() {
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text != null) {
			super.setText(text.toString().replaceAll("\n", ""), type);
		} else {
			super.setText(text, type);
		}
	}
}
