/*
 * Shows a book's chapter list in a RecyclerView, leaving the data, title, scrolling and sort
 * handling to subclasses. init reads the book name from the arguments, initView then tags the root
 * view with it and wires the adapter that getAdapter returns. The sort button flips mAsc and calls
 * onAsc or onDesc. onResume calls scroll every time the fragment comes back to the foreground.
 */
package com.norralor.loulanreader.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.view.BaseMvpFragment;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentChapterBinding;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

/**
 * 章节
 */
public abstract class ChapterFragment extends BaseMvpFragment<FragmentChapterBinding> {
    /**
     * Argument keys shared with subclasses; of the three, only EXTRA_BOOK_NAME is read in this
     * class.
     */
    protected static final String EXTRA_AID = "aid";
    protected static final String EXTRA_BOOK_NAME = "bookName";
    protected static final String EXTRA_CHAPTER_NO = "chapterNo";
    /**
     * 是否从小到大
     */
    protected boolean mAsc = false;

    private String mBookName;

    @Override
    protected Class<FragmentChapterBinding> getBindingClass() {
        return FragmentChapterBinding.class;
    }

    @Override
    protected void init() {
        super.init();
        // With no arguments the name becomes an empty string, but a bundle that lacks the key
        // yields null, because Bundle.getString returns null for a missing key.
        mBookName = getArguments() == null ? "" : getArguments().getString(EXTRA_BOOK_NAME);
    }

    @Override
    protected void initView() {
        super.initView();

        // The tag uses mBookName, so it depends on init having run before initView.
        mBinding.getRoot().setTag(mBookName);
        // getAdapter is called only once, here, so a subclass must have its adapter built by the
        // time initView runs.
        mBinding.rvChapter.setAdapter(getAdapter());
        mBinding.rvChapter.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvChapter.addItemDecoration(new ListDividerDecoration(0.5f, AppUtils.getColor(R.color.colorE5E5E5)));
        // The title comes from the subclass's getBookName, not from the argument value, and goes
        // through CheckUtils.getHtmlSpan before display.
        mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(getBookName()));
        // The selected state carries the stored night-mode flag into the layout.
        mBinding.getRoot().setSelected(ReadConfig.getNightMode());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvSort.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // mAsc starts false, so the first tap switches to ascending and calls onAsc, and
                // the next tap calls onDesc. The flag is already updated when either hook runs.
                if (mAsc) {
                    mAsc = false;
                    onDesc();
                } else {
                    mAsc = true;
                    onAsc();
                }

            }
        });
    }

    protected abstract String getBookName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chapter;
    }

    protected abstract void scroll();

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first time the fragment is shown.
        scroll();
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract void onDesc();

    protected abstract void onAsc();
}
