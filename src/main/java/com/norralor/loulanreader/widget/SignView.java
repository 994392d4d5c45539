/*
 * Inflates a layout with an icon and two text views and fills them once from XML attributes. The
 * constructor reads the attributes into fields first and only then calls init, which inflates the
 * layout and applies them; nothing updates the views afterwards.
 */
package com.norralor.loulanreader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norralor.loulanreader.R;

public class SignView extends ConstraintLayout {

    private TextView mTvReword;
    private boolean mShowTips;
    private ImageView mivIcon;
    private TextView mTvDate;
    private String mTipsText;
    private String mText;
    private int mIconResId;

    public SignView(Context context) {
        this(context,null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Values are read by raw index into the SignView styleable array: 0 is the icon resource
        // (default 0), 1 the tips flag (default false), 2 the text for mTvDate and 3 the text for
        // mTvReword. Reordering that array would shift them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SignView,
                defStyleAttr, defStyleRes);
        mShowTips = typedArray.getBoolean(1,false);
        mText = typedArray.getString(2);
        mTipsText = typedArray.getString(3);
        mIconResId = typedArray.getResourceId(0,0);
        typedArray.recycle();

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_sign_view, this, true);
        mTvReword = findViewById(R.id.tvReword);
        mivIcon = findViewById(R.id.ivIcon);
        mTvDate = findViewById(R.id.tvDate);

        mTvReword.setText(mTipsText);
        mTvDate.setText(mText);
        mivIcon.setImageResource(mIconResId);

        // The tips text is set even when hidden; only mShowTips decides whether it shows.
        mTvReword.setVisibility(mShowTips ? VISIBLE : GONE);

    }


}
