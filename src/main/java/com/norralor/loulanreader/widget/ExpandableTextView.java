/*
 * Folds long text by measuring it itself. update lays the full text out in a StaticLayout at the
 * given width. When the text needs more lines than the limit, update builds either the cut text
 * with a coloured open suffix or the full text with a coloured close suffix. The click listener
 * flips mExpanded and calls update again. initWidth only stores the width, so it must come before
 * setOriginalText or a colour setter for folding to take effect.
 */
package com.norralor.loulanreader.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that folds to a few lines (the layout's maxLines, else 3) ending in "…展开"; a tap shows
 * the whole text ending in "收起" and another tap folds it again. Folding needs the width given
 * to initWidth; without one the whole text is shown.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "…";
    private static final String OPEN_SUFFIX = "展开";
    /**
     * The two leading spaces set the close label apart from the end of the text.
     */
    private static final String CLOSE_SUFFIX = "  收起";

    private final int mMaxLines;
    private CharSequence mOriginalText;
    private int mWidth;
    private boolean mExpanded;
    /**
     * True only when the last update found more lines than mMaxLines; otherwise taps do nothing.
     */
    private boolean mFoldable;
    private int mOpenSuffixColor;
    private int mCloseSuffixColor;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int lines = getMaxLines();
        // getMaxLines gives -1 or Integer.MAX_VALUE when the layout sets no line limit, so both
        // fall back to 3.
        mMaxLines = lines > 0 && lines < Integer.MAX_VALUE ? lines : 3;
        // Folding is done here, so the view itself must not cut lines.
        setMaxLines(Integer.MAX_VALUE);
        mOpenSuffixColor = mCloseSuffixColor = getCurrentTextColor();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFoldable) {
                    mExpanded = !mExpanded;
                    update();
                }
            }
        });
    }

    /**
     * @param width the view width in px, padding included
     */
    public void initWidth(int width) {
        mWidth = width;
    }

    /**
     * Shows text folded.
     */
    public void setOriginalText(CharSequence text) {
        mOriginalText = text == null ? "" : text;
        mExpanded = false;
        update();
    }

    public void setOpenSuffixColor(@ColorInt int color) {
        mOpenSuffixColor = color;
        update();
    }

    public void setCloseSuffixColor(@ColorInt int color) {
        mCloseSuffixColor = color;
        update();
    }

    private void update() {
        if (mOriginalText == null) {
            return;
        }
        int width = mWidth - getPaddingLeft() - getPaddingRight();
        TextPaint paint = getPaint();
        // Uses the same paint, spacing and font padding as the view, so the line breaks match what
        // it will draw. With no width there is no layout, and the full text is shown.
        Layout layout = width > 0 ? new StaticLayout(mOriginalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()) : null;
        mFoldable = layout != null && layout.getLineCount() > mMaxLines;
        if (!mFoldable) {
            setText(mOriginalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mExpanded) {
            builder.append(mOriginalText);
            appendSuffix(builder, CLOSE_SUFFIX, mCloseSuffixColor);
        } else {
            // The last shown line keeps as many characters as fit beside "…展开".
            int start = layout.getLineStart(mMaxLines - 1);
            int end = layout.getLineEnd(mMaxLines - 1);
            float room = width - paint.measureText(ELLIPSIS + OPEN_SUFFIX);
            // breakText counts how many characters from start fit in room. A negative room is
            // clamped to 0, which keeps nothing of that line.
            end = start + paint.breakText(mOriginalText, start, end, true, Math.max(room, 0), null);
            // Trailing spaces or a line break are dropped so the ellipsis follows the last visible
            // character.
            while (end > start && Character.isWhitespace(mOriginalText.charAt(end - 1))) {
                end--;
            }
            builder.append(mOriginalText.subSequence(0, end)).append(ELLIPSIS);
            appendSuffix(builder, OPEN_SUFFIX, mOpenSuffixColor);
        }
        setText(builder);
    }

    private static void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
