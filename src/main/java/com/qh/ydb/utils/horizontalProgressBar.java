/*
 * Draws a horizontal rounded progress bar: a full-size background pill with a second pill on top
 * whose width is currentCount/maxCount of the view. onMeasure stores the size that onDraw reads,
 * and the setters store colors or counts and then request a redraw. setMaxCount should be given a
 * positive value before setCurrentCount, because the count is clamped against the maximum held at
 * the time it is set.
 */
package com.qh.ydb.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class horizontalProgressBar extends View { 
	/** 
	* 底色 
	*/ 
	int bottomColor=Color.rgb(240, 240, 240); 
	/** 
	* 顶部颜色 
	*/ 
	int topColor=Color.rgb(123, 211, 255); 
	/**
	 * The rects and paints are rebuilt on every onDraw, so these fields only hold the ones from
	 * the latest draw.
	 */
	RectF backgroundRect; 
	RectF progressRect; 
	Paint backgroundPaint,progressPaint; 
	int viewWidth,viewHeight; 
	/** 
	* 最大值 
	*/ 
	float maxCount; 
	/** 
	* 当前数量 
	*/ 
	float currentCount;
	
	public horizontalProgressBar(Context context, AttributeSet attrs,int defStyle) { 
		super(context, attrs, defStyle); 
	}
	
	public horizontalProgressBar(Context context, AttributeSet attrs) { 
		super(context, attrs); 
	}
	
	public horizontalProgressBar(Context context) { 
		super(context); 
	}
	
	@SuppressLint("DrawAllocation") 
	@Override
	 protected void onDraw(Canvas canvas) { 
		 // A corner radius of half the height turns each end into a semicircle. Example: max 10,
		 // count 4 and width 200 give a fill 80 pixels wide.
		 int halfHeight = viewHeight/2;
		 float currentSize = currentCount/maxCount;
		 backgroundPaint = new Paint();  
		 backgroundPaint.setAntiAlias(true); 
	     backgroundPaint.setColor(bottomColor);
	     backgroundRect = new RectF(0,0,viewWidth, viewHeight);
	     canvas.drawRoundRect(backgroundRect, halfHeight,halfHeight, backgroundPaint); 
	     progressPaint = new Paint(); 
	     progressPaint.setAntiAlias(true); 
		 progressRect = new RectF(0,0,currentSize*viewWidth, viewHeight);
		 progressPaint.setColor(topColor); 
	     canvas.drawRoundRect(progressRect, halfHeight,halfHeight, progressPaint); 
	 } 
	
	 private int dpToPx(int dp) 
	 { 
		 float density = getContext().getResources().getDisplayMetrics().density; 
		 // Rounds half away from zero. At density 1.5, 15 dp is 22.5, plus 0.5, cast to 23 px.
		 return (int)(dp * density + (dp >= 0 ? 0.5f : -0.5f)); 
	 } 
	 
	 public void setMaxCount(float maxCount)
	 {
        this.maxCount = maxCount;
	 }
	 
	 public void setCurrentCount(float currentCount)
	 {
        // Clamps only at the top: with max 10, a value of 12 is stored as 10, and negative values
        // are kept as given. setMaxCount does not re-clamp a count that is already stored.
        this.currentCount = currentCount>this.maxCount?this.maxCount:currentCount;
		invalidate(); 
	 }
	
	 public void setTopColor(int R, int G, int B){
		 this.topColor = Color.rgb(R, G, B);
		 invalidate(); 
	 }
	 
	 public void setBottomColor(int R, int G, int B){
		 this.bottomColor = Color.rgb(R, G, B);
		 invalidate(); 
	 }
	 
	 public float getMaxCount() { 
		 return maxCount; 
	 } 
	
	 public float getCurrentCount() { 
		 return currentCount; 
	 } 
	 
	
	 @Override
	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	 { 
		 int widthMode = MeasureSpec.getMode(widthMeasureSpec); 
		 int widthSize = MeasureSpec.getSize(widthMeasureSpec); 
		 int heightMode = MeasureSpec.getMode(heightMeasureSpec); 
		 int heightSize = MeasureSpec.getSize(heightMeasureSpec); 
		 // An UNSPECIFIED width gives 0, so the bar needs a bounded width from its parent.
		 if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) 
		 { 
			 viewWidth = widthSize; 
		 } 
		 else
		 {
			 viewWidth=0; 
		 } 
	
		 // Only an EXACTLY height is kept as given. AT_MOST and UNSPECIFIED both use a 15 dp
		 // default.
		 if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) 
		 { 
			 viewHeight = dpToPx(15); 
		 } 
		 else
		 { 
			 viewHeight = heightSize; 
		 } 
		 setMeasuredDimension(viewWidth, viewHeight); 
	 }
}
