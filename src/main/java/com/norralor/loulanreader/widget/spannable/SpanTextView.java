/*
 * Builds styled text for a TextView from a list of Span settings. Each span can add text or an
 * image placeholder before or after the view's text, or style a start-to-end range of that text
 * with colour, background, size and a click listener. setSpan and setSpans store spans, and
 * showSpan rebuilds the whole result from the saved source text. It applies the spans in index
 * order to one SpannableStringBuilder and sets that as the text. A counter of characters put in
 * front of the source lets range spans still find their place in the grown text.
 */
package com.norralor.loulanreader.widget.spannable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件描述：一个可以添加图片和TextSpan的TextView,同时对其添加点击事件
 */

public class SpanTextView extends AppCompatTextView {
  /**
   * Spans are never removed. Each showSpan pass starts again from mSourceText and applies every
   * span, so content inserted by an earlier pass is not inserted twice.
   */
  private List<Span> mSpans = new ArrayList<>();
  /** The text the spans apply to. It is kept while the view still shows mSpannedText, the last pass's result. */
  private CharSequence mSourceText;
  private CharSequence mSpannedText;
  /** Characters this pass has inserted in front of mSourceText. */
  private int mInsertedBefore;
  private static final String IMAGE_SYMBOL = "image";
  private static final String CONTENT_SYMBOL = "content";

  public SpanTextView(Context context) {
    super(context, null);
  }

  public SpanTextView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void showSpan() {
    // This is an identity check: only text set from outside, not this view's own last result,
    // becomes the new source.
    if (getText() != mSpannedText) {
      mSourceText = getText();
    }
    mInsertedBefore = 0;
    SpannableStringBuilder builder = new SpannableStringBuilder(mSourceText);
    // The sort is stable, so spans with equal index keep the order they were added in. Because
    // before-inserts go at position 0, later ones land further left: on source abc, X at index 0
    // then Y at index 1 gives YXabc.
    Collections.sort(mSpans, new Comparator<Span>() {
      @Override public int compare(Span span, Span t1) {
        return span.getIndex() - t1.getIndex();
      }
    });
    for (Span span : mSpans) {
      ///判断是图片还是文字，没有文字时按start和end设置Span
      if (span.getResId() != 0) {
        // A span with both an image and content gets both, image first. Before the text, this
        // leaves the content to the left of the image; after the text, the image sits left of the
        // content.
        setImageSpan(span, builder);
      }
      if (!TextUtils.isEmpty(span.getContent())) {
        setTextSpan(span, builder);
      } else {
        // Bad range bounds only skip this span's range styling; the remaining spans are still
        // applied.
        try {
          setEmptyTextSpan(span, builder);
        } catch (SpanTextViewException e) {
          e.printStackTrace();
        }
      }
    }
    setText(builder);
    mSpannedText = getText();
  }

  /**
   * 为没有文字，只有Span设置时的处理
   */
  private void setEmptyTextSpan(Span span, SpannableStringBuilder builder) throws SpanTextViewException {
    CharSequence text = mSourceText;
    // Bounds are checked against the source text and shifted past what earlier before-inserts
    // put in front of it.
    if (span.getStart() < 0 || span.getStart() > text.length() || span.getEnd() > text.length() ||span.getStart()>span.getEnd()) {
      throw new SpanTextViewException("设置Span参数错误,请检查参数" + span.toString());
    }
    setTextSpan(span, span.getStart() + mInsertedBefore, span.getEnd() + mInsertedBefore, builder);
  }

  /**
   * 给文字设置Span
   */
  private void setTextSpan(final Span span, SpannableStringBuilder builder) {
    // Appended content runs from the old builder length to the new one, and content put in front
    // runs from 0 to its own length. Later inserts at 0 move that range along, because spans set
    // here have an exclusive start.
    int start = builder.length();
    int end = builder.length();
    if (span.isBefore()) {
      builder.insert(0, span.getContent());
      mInsertedBefore += span.getContent().length();
      start = 0;
      end = start + span.getContent().length();
    } else {
      //加在文字后面，需要计算添加之后位置的变化
      if (!span.isBefore()) {
        builder.append(span.getContent());
        end += span.getContent().length();
      }
    }
    setTextSpan(span, start, end, builder);
  }

  private void setTextSpan(final Span span, int start, int end, SpannableStringBuilder builder) {
    if (span.isClickable()) {
      // LinkMovementMethod is needed for the ClickableSpan to receive taps.
      setMovementMethod(LinkMovementMethod.getInstance());

      builder.setSpan(new ClickableSpan() {
        /**
         * 点击时
         */

          @Override
          public void onClick(View widget) {
              if (span.getOnSpanClickListener() != null) {
                  span.getOnSpanClickListener().onSpanClick(span);
              }
          }

          @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          // Colour 0 keeps the paint's default link colour; the underline is always turned off.
          if (span.getTextColor() != 0) {
            ds.setColor(span.getTextColor());
          }
          ds.setUnderlineText(false);
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    } else {
      // Non-clickable text only gets a colour span when a colour was given; 0 leaves the view's
      // own colour.
      if (span.getTextColor() != 0) {
        builder.setSpan(new ForegroundColorSpan(span.getTextColor()), start, end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      }
    }
    if (span.getBackgroundColor() != 0) {
      builder.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), start, end,
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    // A scale applies only when there is no fixed size and the scale is positive and not 1, so 0
    // (unset) and 1 add nothing.
    if (span.getTextSize() <= 0 && span.getTextSizeScale() > 0 && span.getTextSizeScale() != 1) {
      builder.setSpan(new RelativeSizeSpan(span.getTextSizeScale()), start, end,
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    // textSize uses the same px units as getTextSize(); 42 on a 28px view gives a scale of 1.5.
    // It takes the place of textSizeScale and isn't stored, so each pass applies it once.
    float textSizeScale = span.getTextSize() / getTextSize();
    if (span.getTextSize() > 0 && textSizeScale != 1) {
      builder.setSpan(new RelativeSizeSpan(textSizeScale), start, end,
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
  }

  /**
   * 给图片设置Span
   */
  private void setImageSpan(Span span, SpannableStringBuilder builder) {
    int start = builder.length();
    int end = builder.length();
    // The placeholder characters are replaced on screen by the drawable loaded from the resource
    // id. Placing it before the text also counts them into mInsertedBefore, so range spans stay
    // aligned.
    ImageSpan imageSpan = new ImageSpan(getContext(), span.getResId());
    if (span.isBefore()) {
      //如果是在文字前面，则为添加的图片时替换的标识符
      builder.insert(0, IMAGE_SYMBOL);
      mInsertedBefore += IMAGE_SYMBOL.length();
      start = 0;
      end = start + IMAGE_SYMBOL.length();
    } else {
      //加在文字后面，需要计算添加之后位置的变化
      if (!span.isBefore()) {
        builder.append(IMAGE_SYMBOL);
        end += IMAGE_SYMBOL.length();
      }
    }
    builder.setSpan(imageSpan, start, end,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
  }

  /**
   * 添加一个图片或者文字Span
   */
  public void setSpan(Span span) {
    // Each call re-applies every stored span to the source text.
    mSpans.add(span);
    showSpan();
  }

  /**
   * 添加一个图片或者文字Span
   */
  public void setSpans(List<Span> spans) {
    // Null adds nothing and skips the rebuild; an empty list still rebuilds.
    if (spans == null) {
      return;
    }
    mSpans.addAll(spans);
    showSpan();
  }

  /**
   * 一个span，如果文字是空的，则start和end必须有效
   */
  public static class Span {
    /**
     * Setters return this so calls can be chained. Content and the image go before the text unless
     * setBefore(false) is called, and resId 0 means no image. index is the sort key and defaults
     * to 0. start and end are measured on the source text and used only when content is empty.
     */
    private String content;
    private int resId;
    private boolean before = true;
    private boolean clickable = false;
    private boolean bottomLine = false;
    private int textColor;
    private int backgroundColor;
    private float textSizeScale;
    private int textSize;
    private int index;
    private int start;
    private int end;
    private OnSpanClickListener mOnSpanClickListener;

    public Span() {
    }

    public Span(int resId) {
      this.resId = resId;
    }

    public Span(String content) {
      this.content = content;
    }

    public Span setIndex(int index) {
      this.index = index;
      return this;
    }

    public Span setContent(String content) {
      this.content = content;
      return this;
    }

    public Span setResId(int resId) {
      this.resId = resId;
      return this;
    }

    public Span setBefore(boolean before) {
      this.before = before;
      return this;
    }

    public Span setClickable(boolean clickable) {
      this.clickable = clickable;
      return this;
    }

    public Span setBottomLine(boolean bottomLine) {
      this.bottomLine = bottomLine;
      return this;
    }

    public Span setTextColor(int textColor) {
      this.textColor = textColor;
      return this;
    }

    public Span setTextSizeScale(float textSizeScale) {
      this.textSizeScale = textSizeScale;
      return this;
    }

    public Span setTextSize( int textSize) {
      this.textSize = textSize;
      return this;
    }

    public Span setBackgroundColor(int color) {
      this.backgroundColor = color;
      return this;
    }

    public Span setStart(int start) {
      this.start = start;
      return this;
    }

    public Span setEnd(int end) {
      this.end = end;
      return this;
    }

    public Span setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
      mOnSpanClickListener = onSpanClickListener;
      return this;
    }

    public int getIndex() {
      return index;
    }

    public String getContent() {
      return content;
    }

    public int getResId() {
      return resId;
    }

    public boolean isBefore() {
      return before;
    }

    public boolean isClickable() {
      return clickable;
    }

    public boolean isBottomLine() {
      return bottomLine;
    }

    public int getTextColor() {
      return textColor;
    }

    public float getTextSizeScale() {
      return textSizeScale;
    }

    public int getTextSize() {
      return textSize;
    }

    public int getBackgroundColor() {
      return backgroundColor;
    }

    public int getStart() {
      return start;
    }

    public int getEnd() {
      return end;
    }

    public OnSpanClickListener getOnSpanClickListener() {
      return mOnSpanClickListener;
    }
  }

  /**
   * 文字点击事件
   */
  public interface OnSpanClickListener {
    /**
     * Called with the clicked Span, only for spans marked clickable and only when a listener was
     * set.
     */
    void onSpanClick(Span span);
  }

  /**
   * Thrown only for out-of-range start and end values, and caught in showSpan, so it never leaves
   * this class.
   */
  private static class SpanTextViewException extends Exception {
    public SpanTextViewException(String message) {
      super(message);
    }
  }
}
