/*
 * A text view that draws a rectangular or rounded border, plus an optional filled background,
 * behind its text. Border colour, background colour, border width and radius come from XML
 * attributes and default to white, transparent, 1dp and 1dp. Each value lives in a field and, for
 * the colours and width, in one of two Paints. onDraw rebuilds the rectangle from the measured
 * size on every pass and paints fill, then stroke, then the normal text.
 */
package com.norralor.loulanreader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;

public class BorderTextView extends AppCompatTextView {
    private int mBorderWidth;
    private int mBorderColor;
    private Paint mBorderPaint;
    private Paint mBackgroundPaint;
    private RectF mRect;
    private int mRadius;
    private int mBackgroundColor;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView, defStyleAttr, 0);
        mBorderColor = typedArray.getColor(1, Color.WHITE);
        mBackgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        mBorderWidth = typedArray.getDimensionPixelOffset(2, UiUtils.dip2px(1.0f));
        mRadius = typedArray.getDimensionPixelOffset(3, UiUtils.dip2px(1.0f));
        typedArray.recycle();
        init();
    }

    private void init() {
        mBorderPaint = new Paint();
        //抗锯齿
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        //背景画笔
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mBorderColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        // The fill paint ends up with the background colour, not the border colour set above.
        mBackgroundPaint.setColor(mBackgroundColor);
        mRect = new RectF();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * 设置边框的宽度
     *
     * @param borderWidth
     */
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    /**
     * 设置边框的颜色
     *
     * @param borderColor
     */
    public synchronized void setBorderColor(int borderColor) {
        // Setting the paint as well as the field, then invalidating, makes the new colour show on
        // the next draw.
        mBorderColor = borderColor;
        if (mBorderPaint != null)
            mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public RectF getRect() {
        return mRect;
    }

    /**
     * 设置矩形
     *
     * @param rect
     */
    public void setRect(RectF rect) {
        mRect = rect;
    }

    public int getRadius() {
        return mRadius;
    }

    /**
     * 设置
     *
     * @param radius 矩形的弧度
     */
    public void setRadius(int radius) {
        mRadius = radius;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // super is not called, so the view's own background drawable stays unchanged; only the
        // custom fill colour changes.
        mBackgroundColor = backgroundColor;
        if (mBackgroundPaint != null)
            mBackgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view. For a 100×40 view with a 4px border, the rect is (2, 2, 98, 38) and the
        // stroke covers 0–100 by 0–40.
        mRect.set(mBorderWidth / 2.0f + 0, mBorderWidth / 2.0f + 0, getMeasuredWidth() - mBorderWidth / 2.0f, getMeasuredHeight() - mBorderWidth / 2.0f);
        // A radius of 0 or less gives square corners. A transparent background skips the fill and
        // leaves only the border.
        if (mRadius > 0) {
            if (mBackgroundColor != Color.TRANSPARENT)
                canvas.drawRoundRect(mRect, mRadius, mRadius, mBackgroundPaint);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mBorderPaint);
        } else {
            if (mBackgroundColor != Color.TRANSPARENT)
                canvas.drawRect(mRect, mBackgroundPaint);
            canvas.drawRect(mRect, mBorderPaint);
        }
        // Called last so the text is painted over the fill and border.
        super.onDraw(canvas);
    }
}
