/*
 * Holds the settings of a flow layout read from XML attributes. The constructor pulls orientation,
 * single-line mode, line spacing, gravity and reverse order from the FlowLayout styleable and
 * passes each through its setter. The same normalizing rules therefore apply to XML values and to
 * later calls. Orientation and reverse order are kept as 0 or 1, spacing is kept non-negative, and
 * gravity always has both a horizontal and a vertical part.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import com.qh.ydb.normal.R;

public class LayoutConfiguration {
    private int orientation = 0;
    private boolean singleLine = false;
    private float lineSpacing = 0.0F;
    private int gravity = Gravity.TOP | Gravity.LEFT;
    private int reverseLayout = 0;

    public LayoutConfiguration(Context ctx, AttributeSet attrs) {
        TypedArray arr = ctx.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // The TypedArray is recycled in finally, so it is released even when a read throws.
        try {
            this.setOrientation(arr.getInteger(R.styleable.FlowLayout_orientation, 0));
            this.setSingleLine(arr.getBoolean(R.styleable.FlowLayout_singleLine, false));
            this.setLineSpacing(arr.getFloat(R.styleable.FlowLayout_lineSpacing, 0.0F));
            this.setGravity(arr.getInteger(R.styleable.FlowLayout_android_gravity, 0));
            this.setReverseLayout(arr.getInteger(R.styleable.FlowLayout_reverseLayout, 0));

        } finally {
            arr.recycle();
        }

    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Any value other than 1, such as 2 or -1, is stored as 0.
     */
    public void setOrientation(int orientation) {
        if (orientation == 1) {
            this.orientation = orientation;
        } else {
            this.orientation = 0;
        }
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Negative spacing is clamped, so -4.5 becomes 0.
     */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = Math.max(0.0F, lineSpacing);
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Missing halves are filled in: a gravity of 0, the XML default, becomes LEFT | TOP, and
     * CENTER_HORIZONTAL alone gains TOP.
     */
    public void setGravity(int gravity) {
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.LEFT;
        }

        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.TOP;
        }

        this.gravity = gravity;
    }

    public int getReverseLayout() {
        return reverseLayout;
    }

    /**
     * As with orientation, only 1 is kept and every other value becomes 0.
     */
    public void setReverseLayout(int reverseLayout) {
        if (reverseLayout == 1) {
            this.reverseLayout = reverseLayout;
        } else {
            this.reverseLayout = 0;
        }
    }

}
