/*
 * Draws a span's text inside an outlined rounded rectangle, replacing the span's characters with
 * its own drawing. getSize reserves the measured text width plus a fixed padding. draw strokes the
 * outline over that width in the background colour, then draws the text in the text colour,
 * shifted in from the left.
 */
package com.norralor.loulanreader.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.cybetix.breader.utils.Dp2PxUtil;
import com.common.utils.UiUtils;

/**
 * 功能描述:圆角矩形Span
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    /**
     * Corner radius in px; the three-argument constructor uses its value as given, without
     * conversion.
     */
    private int mRadius = Dp2PxUtil.dip2px(2f);
    private RectF rectF=new RectF();


    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor, int mRadius) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = mRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return ((int) paint.measureText(text, start, end)) + Dp2PxUtil.px2dip(16f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour, style and stroke width are
        // saved here and put back afterwards.
        int color =paint.getColor();
        Paint.Style style= paint.getStyle();
        float strokeWith = paint.getStrokeWidth();
        // 字体背景颜色
        paint.setColor(bgColor);
        paint.setStrokeWidth(UiUtils.dip2px(1f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(Dp2PxUtil.sp2px(12f));
        rectF.set(x, top+10, x + ((int) paint.measureText(text, start, end)) + Dp2PxUtil.px2dip(16f), bottom);//需要根据这里的值去绘制文字
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        // 绘制字体
        paint.setColor(textColor);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWith);
        canvas.drawText(text, start, end, x + Dp2PxUtil.px2dip(8f), y, paint);
        paint.setColor(color);
    }




}
