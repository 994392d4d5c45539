/*
 * A ConstraintLayout that fills itself with layout_avatar; every constructor chains to the
 * three-argument one, so inflation happens once.
 */
package com.norralor.loulanreader.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norralor.loulanreader.R;

public class AvatarView extends ConstraintLayout {


    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated views directly as its children.
        inflate(context, R.layout.layout_avatar, this);
    }
}
