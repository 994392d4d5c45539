/*
 * Shows a book cover either as an image loaded from a URL or, when the URL is unusable, as the
 * book's name on a rounded coloured background. Colours, text size, radius, name and a fallback
 * image come from XML attributes. setUrl switches between the two child views, keeping exactly one
 * visible. The constructor calls setUrl with empty strings, so a new view starts as text with an
 * empty name.
 */
package com.norralor.loulanreader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;

public class BookCoverView extends FrameLayout {

    private TextView tvBookName;
    private ImageView ivBookCover;
    private int mTextColor;
    private float mTextSize;
    private int mBackgroundColor;
    private int mRadius = 1;
    private String mName;
    private GradientDrawable mBackgroundDrawable;


    private int mSrcId;

    public BookCoverView(Context context) {
        this(context, null);
    }

    public BookCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookCoverView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    @SuppressLint("ResourceAsColor")
    public BookCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read below by index, and those indices follow the attribute order in the
        // BookCoverView styleable.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BookCoverView, defStyleAttr, defStyleRes);
        init(context, typedArray);
    }

    @SuppressLint("ResourceAsColor")
    private void init(Context context, TypedArray typedArray) {
        // Inflated without a parent, then added with MATCH_PARENT in both directions so it fills
        // this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_book_cover, null);
        addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextColor = typedArray.getColor(4, Color.BLACK);
        // getDimension returns pixels, which is why setUrl applies the size with COMPLEX_UNIT_PX.
        // The default 0 gives zero-size text.
        mTextSize = typedArray.getDimension(5, 0);
        mBackgroundColor = typedArray.getColor(0, Color.WHITE);
        mRadius = typedArray.getInteger(2, 1);
        mName = typedArray.getString(1);
        mSrcId = typedArray.getResourceId(3, 0);
        tvBookName = (TextView) inflate.findViewById(R.id.tvBcvName);
        ivBookCover = (ImageView) inflate.findViewById(R.id.ivBcvCover);
        ivBookCover.setImageResource(mSrcId);
        setUrl("", "");
        typedArray.recycle();
    }

    @SuppressLint("ResourceAsColor")
    public void setUrl(String url, String name) {
        // A null or empty URL, or one containing "nocover", selects the text cover. Any other URL
        // hides the text and loads the image.
        if (TextUtils.isEmpty(url) || url.contains("nocover")) {
            tvBookName.setVisibility(VISIBLE);
            ivBookCover.setVisibility(GONE);
            // The drawable is created once and reused, and later calls only update its radius and
            // colour.
            if (mBackgroundDrawable == null) {
                mBackgroundDrawable = new GradientDrawable();
            }
            mBackgroundDrawable.setCornerRadius(mRadius);
            mBackgroundDrawable.setColor(mBackgroundColor);
            tvBookName.setBackground(mBackgroundDrawable);
            this.mName = name;
            tvBookName.setText(name);
            tvBookName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tvBookName.setTextColor(mTextColor);
        } else {
            tvBookName.setVisibility(GONE);
            ivBookCover.setVisibility(VISIBLE);
            // mRadius rounds the loaded image the same way it rounds the text background.
            ImageLoader.loadRoundPicture(url, ivBookCover, mRadius, new CenterCrop());
        }
    }
}
