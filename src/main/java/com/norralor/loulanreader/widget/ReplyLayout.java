/*
 * Hosts a reply bar that switches between a collapsed state, where the mLlInput row shows, and an
 * expanded editor with text input, an image grid, and commit and close controls. showReplyLayout
 * is the one switch between the two states: it stores the state in mShow, flips each affected
 * view's visibility and calls showSoftInput or hideSoftInput on the input. Button taps go to an
 * OnReplyListener, while expanding and closing go to an OnReplyLayoutListener; either may be
 * unset, so each callback is null-checked first. Images are supplied from outside through
 * setImages or setImage and shown in a four-column grid.
 */
package com.norralor.loulanreader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.listener.SingleListener;
import com.common.utils.KeyboardSoftUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.common.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReplyLayout extends ConstraintLayout {

    private TextView mTvReply;

    private TextView mTvReplyTitle;

    private EditText mEtReply;

    private RecyclerView mRvImage;

    private ImageView mIvClose;

    private View mLine;

    private TextView mTvImage;

    private ImageView mIvHome;

    private ImageView mIvLike;

    private ImageView mIvCollect;

    private ImageView mIvShare;

    private TextView mTvCommit;

    private Space mSpace;

    private LinearLayout mLlContent;

    private LinearLayout mLlInput;

    private ImageAdapter mAdapter;

    /**
     * Holds images passed to setImages, built up across calls and handed to the adapter as a
     * whole; emptied on commit. setImage does not add to this list.
     */
    private List<String> mImages = new ArrayList<>();

    /**
     * Mirrors the last value passed to showReplyLayout; read by isShow and by the input's focus
     * listener.
     */
    private boolean mShow = false;

    private OnReplyListener mOnReplyListener;

    private OnReplyLayoutListener mOnReplyLayoutListener;

    public ReplyLayout(Context context) {
        this(context, null);
    }

    public ReplyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * init must run before initListener, because the listeners attach to views that init looks up;
     * swapping the two calls would dereference null fields.
     */
    public ReplyLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
        initListener();
    }

    private void initListener() {
        mIvHome.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onHome();
                }
            }
        });
        mIvLike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onLike();
                }
            }
        });
        mIvCollect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onCollect();
                }
            }
        });

        mIvShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onShare();
                }
            }
        });

        mTvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    // The adapter data is copied into a new list before the adapter is cleared
                    // below, so the listener keeps the submitted images after the editor resets.
                    // The reset runs even with no listener set, so such a commit discards the
                    // draft.
                    mOnReplyListener.onCommit(mEtReply.getText().toString(), new ArrayList<>(mAdapter.getData()));
                }
                mEtReply.setText("");
                mImages.clear();
                mAdapter.clear();
            }
        });
        mTvImage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onSelectImages();
                }
            }
        });
        mIvClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Collapses first, then notifies, so isShow() already returns false inside
                // onClose.
                showReplyLayout(false);
                if (mOnReplyLayoutListener != null) {
                    mOnReplyLayoutListener.onClose();
                }
            }
        });

        // Losing focus while expanded collapses the editor, but unlike the close icon this path
        // calls no onClose, so an OnReplyLayoutListener can see onShow with no matching onClose.
        mEtReply.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mShow) {
                    showReplyLayout(false);
                }
            }
        });

        mTvReply.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Expands before notifying, so isShow() already returns true inside onShow.
                showReplyLayout(true);
                if (mOnReplyLayoutListener != null) {
                    mOnReplyLayoutListener.onShow();
                }
            }
        });
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_reply, this, true);
        mRvImage = findViewById(R.id.rvImages);
        mIvClose = findViewById(R.id.ivClose);
        mLine = findViewById(R.id.line);
        mTvImage = findViewById(R.id.tvImage);
        mIvHome = findViewById(R.id.icHome);
        mIvLike = findViewById(R.id.ivLike);
        mIvCollect = findViewById(R.id.ivCollect);
        mIvShare = findViewById(R.id.ivShare);
        mTvCommit = findViewById(R.id.tvCommit);
        mEtReply = findViewById(R.id.etReply);
        mTvReply = findViewById(R.id.tvReply);
        mTvReplyTitle = findViewById(R.id.tvReplyTitle);
        mSpace = findViewById(R.id.space);
        mLlContent = findViewById(R.id.llContent);
        mLlInput = findViewById(R.id.llInput);
        mAdapter = new ImageAdapter(context, true);
        mRvImage.setAdapter(mAdapter);
        // Four columns: for example, five images fill one row of four and put the fifth on a
        // second row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        mRvImage.setLayoutManager(layoutManager);

        // Starts collapsed, which also calls hideSoftInput on the input during construction.
        showReplyLayout(false);

        // The grid is gone whenever the adapter has no items; setImages and setImage repeat this
        // check after changing the data.
        if (mAdapter.getItemCount() > 0) {
            mRvImage.setVisibility(VISIBLE);
        } else {
            mRvImage.setVisibility(GONE);
        }
    }

    /**
     * Ignores null or empty input. Otherwise appends to mImages, so calls add to earlier images
     * rather than replace them: two images and then three pass a five-item list to the adapter.
     */
    public void setImages(List<String> itemData) {
        if (itemData != null && itemData.size() > 0) {
            mImages.addAll(itemData);
            if (mAdapter != null) {
                mAdapter.setData(mImages);
            }
            if (mAdapter.getItemCount() > 0) {
                mRvImage.setVisibility(VISIBLE);
            } else {
                mRvImage.setVisibility(GONE);
            }
        }
    }

    /**
     * Passes one path straight to the adapter without recording it in mImages, then refreshes the
     * grid's visibility from the adapter's count.
     */
    public void setImage(String image) {
        if (mAdapter != null) {
            mAdapter.setData(image);
        }
        if (mAdapter.getItemCount() > 0) {
            mRvImage.setVisibility(VISIBLE);
        } else {
            mRvImage.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * Each toggled view takes the opposite state to mLlInput: with show true the content, title,
     * close icon, divider, image button, commit button and spacer become visible and mLlInput goes
     * gone; with false, the reverse.
     */
    public void showReplyLayout(boolean show) {
        mShow = show;
        mLlContent.setVisibility(show ? VISIBLE : GONE);
        mLlInput.setVisibility(show ? GONE : VISIBLE);
        mTvReplyTitle.setVisibility(show ? VISIBLE : GONE);
        mIvClose.setVisibility(show ? VISIBLE : GONE);
        mLine.setVisibility(show ? VISIBLE : GONE);
        mTvImage.setVisibility(show ? VISIBLE : GONE);
        mTvCommit.setVisibility(show ? VISIBLE : GONE);
        mSpace.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            KeyboardSoftUtils.showSoftInput(mEtReply);
        } else {
            KeyboardSoftUtils.hideSoftInput(mEtReply);
        }
    }

    public interface OnReplyLayoutListener {

        void onShow();

        void onClose();
    }

    /**
     * Receives button taps; onCommit gets the typed text and a copy of the adapter's image list.
     */
    public interface OnReplyListener {
        void onCommit(String content, List<String> images);

        void onSelectImages();

        void onHome();

        void onCollect();

        void onLike();

        void onShare();
    }

    public OnReplyLayoutListener getOnReplyLayoutListener() {
        return mOnReplyLayoutListener;
    }

    public void setOnReplyLayoutListener(OnReplyLayoutListener onReplyLayoutListener) {
        this.mOnReplyLayoutListener = onReplyLayoutListener;
    }

    public OnReplyListener getOnReplyListener() {
        return mOnReplyListener;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }

    /**
     * Sets only the like and collect icons' selected state; setSelected fires no click listener.
     */
    public void setPostData(boolean isLike, boolean isCollect) {
        setLike(isLike);
        setCollect(isCollect);
    }

    public void setLike(boolean selected) {
        mIvLike.setSelected(selected);
    }

    public void setCollect(boolean selected) {
        mIvCollect.setSelected(selected);
    }
}
