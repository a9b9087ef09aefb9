/*
 * Draws an ImageView with rounded corners. draw() renders the normal view into an offscreen
 * bitmap, erases the area outside a quarter-ellipse at each of the four corners, then copies the
 * bitmap to the real canvas. The corner sizes come from attributes or, without attributes, from a
 * density-scaled default. Both paints are set up once during construction and reused on every
 * draw.
 */
package com.qh.ydb.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qh.ydb.normal.R;

/**
 * 图片圆角处理
 */
public class RoundedImageView extends ImageView {
  /**
   * Horizontal and vertical corner radii in pixels; each arc's oval is twice these sizes.
   */
  private int cornerWidth = 8;
  private int cornerHeight = 8;
  private Paint bitmapPaint;
  private Paint cornerPaint;

  public RoundedImageView(Context context) {
    super(context);
    initAttributes(context, null);
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  /**
   * With attributes, sizes are read as pixel dimensions and fall back to the raw 8 px; without
   * attributes, 8 is multiplied by the screen density, so a density of 3 gives 24 px.
   */
  private void initAttributes(Context context, AttributeSet attrs) {

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
      cornerWidth = a.getDimensionPixelSize(R.styleable.RoundProgressBar_max, cornerWidth);
      cornerHeight = a.getDimensionPixelSize(R.styleable.RoundProgressBar_style, cornerHeight);
      a.recycle();
    } else {
      float density = context.getResources().getDisplayMetrics().density;
      cornerWidth = (int) (cornerWidth * density);
      cornerHeight = (int) (cornerHeight * density);
    }

    cornerPaint = new Paint();
    cornerPaint.setColor(Color.WHITE);
    cornerPaint.setAntiAlias(true);

    // DST_OUT clears the destination wherever this paint draws, so the corner paths cut
    // transparent holes; the white color matters only for its full alpha.
    cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    bitmapPaint = new Paint();
    // A null xfermode means the finished bitmap is drawn with normal source-over blending.
    bitmapPaint.setXfermode(null);
  }

  @Override
  public void draw(Canvas canvas) {
    // A view without width or height has nothing to draw, and no bitmap can be made for it.
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }
    // A new ARGB_8888 bitmap is made and recycled on every draw; its alpha channel lets the erased
    // corners stay transparent.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas bmpCanvas = new Canvas(bitmap);

    // The view draws itself into the bitmap first, so the corner cuts apply to everything it
    // painted.
    super.draw(bmpCanvas);
    drawTopLeftCorner(bmpCanvas);
    drawTopRightCorner(bmpCanvas);
    drawBottomLeftCorner(bmpCanvas);
    drawBottomRightCorner(bmpCanvas);

    canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    bitmap.recycle();
  }

  /**
   * Each corner path runs along the two edges to the view corner and back along the arc, enclosing
   * only the sliver outside the curve. With both sizes 16, the top-left path covers the part of
   * the 16 x 16 square outside a quarter circle centered at (16, 16).
   */
  private void drawTopLeftCorner(Canvas canvas) {
    Path path = new Path();
    path.moveTo(0, cornerHeight);
    path.lineTo(0, 0);
    path.lineTo(cornerWidth, 0);
    // Starting at -90 degrees, the oval's top point (cornerWidth, 0), and sweeping -90 ends at its
    // left point (0, cornerHeight), where the path began.
    path.arcTo(new RectF(0, 0, cornerWidth * 2, cornerHeight * 2), -90.0f, -90.0f);
    path.close();
    canvas.drawPath(path, cornerPaint);
  }

  private void drawBottomLeftCorner(Canvas canvas) {
    Path path = new Path();
    path.moveTo(0, getHeight() - cornerHeight);
    path.lineTo(0, getHeight());
    path.lineTo(cornerWidth, getHeight());
    // The arc goes from 90 degrees, the bottom point, to 180 degrees, the left point, inside an
    // oval touching the bottom-left corner.
    path.arcTo(
        new RectF(0, getHeight() - cornerHeight * 2, cornerWidth * 2, getHeight()), 90.0f,
        90.0f);
    path.close();
    canvas.drawPath(path, cornerPaint);
  }

  private void drawBottomRightCorner(Canvas canvas) {
    Path path = new Path();
    path.moveTo(getWidth() - cornerWidth, getHeight());
    path.lineTo(getWidth(), getHeight());
    path.lineTo(getWidth(), getHeight() - cornerHeight);
    // From 0 degrees, the right point (getWidth(), getHeight() - cornerHeight), the arc sweeps to
    // the bottom point.
    path.arcTo(
        new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2, getWidth(),
            getHeight()), 0.0f, 90.0f);
    path.close();
    canvas.drawPath(path, cornerPaint);
  }

  private void drawTopRightCorner(Canvas canvas) {
    Path path = new Path();
    path.moveTo(getWidth(), cornerHeight);
    path.lineTo(getWidth(), 0);
    path.lineTo(getWidth() - cornerWidth, 0);
    // From -90 degrees, the top point, the arc sweeps clockwise to the right point, closing the
    // top-right sliver.
    path.arcTo(new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), cornerHeight * 2),
        -90.0f, 90.0f);
    path.close();
    canvas.drawPath(path, cornerPaint);
  }
}
