/*
 * Shows the offline chapter list of one book and keeps its chosen chapter in step with the reader
 * through EventManager. init reads the arguments from getInstance, createPresenter creates the
 * presenter, and initData asks it to load chapters by aid and book name. The result comes back
 * through loadChaptersSuccess, which fills the adapter. A row click highlights the chapter and
 * posts "clickChapter"; "chapterChanged" events move the highlight, and "loadFinished" events load
 * the list again.
 */
package com.norralor.loulanreader.ui.reader.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.presenter.BasePresenter;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.OnItemClickListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentChapterBinding;
import com.norralor.loulanreader.model.db.entity.OfflineChapter;
import com.norralor.loulanreader.mvp.contract.reader.ChapterContract;
import com.norralor.loulanreader.mvp.presetner.reader.OfflineChapterPresenter;
import com.norralor.loulanreader.ui.reader.ChapterFragment;
import com.norralor.loulanreader.ui.reader.adapter.OfflineChapterAdapter;

import java.util.Collections;
import java.util.List;

public class OfflineChapterFragment extends ChapterFragment implements ChapterContract.ChapterView {

    private static final String EXTRA_BOOK_AID = "aid";

    private OfflineChapterAdapter mAdapter;
    private String mBookName;
    private String mAid;
    private int mChapterNo;
    /**
     * Adapter position of the last clicked row; scroll() brings it back into view.
     */
    private int mPosition;
    private int mToPosition;
    private boolean mShouldScroll;
    private OfflineChapterPresenter mChapterPresenter;

    /**
     * Without a chapter number, chapter 0 is highlighted at first.
     */
    public static OfflineChapterFragment getInstance(String bookName, String aid) {
        OfflineChapterFragment offlineChapterFragment = new OfflineChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookName", bookName);
        bundle.putString(EXTRA_BOOK_AID, aid);
        offlineChapterFragment.setArguments(bundle);
        return offlineChapterFragment;
    }

    public static OfflineChapterFragment getInstance(String bookName, String aid, int chapterNo) {
        OfflineChapterFragment offlineChapterFragment = new OfflineChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookName", bookName);
        bundle.putString(EXTRA_BOOK_AID, aid);
        bundle.putInt("chapterNo", chapterNo);
        offlineChapterFragment.setArguments(bundle);
        return offlineChapterFragment;
    }

    @Override
    protected Class<FragmentChapterBinding> getBindingClass() {
        return FragmentChapterBinding.class;
    }


    @Override
    protected void init() {
        super.init();
        // With no arguments, the name and aid become empty strings and the chapter 0. A bundle
        // that lacks a key gives null for that string.
        mBookName = getArguments() == null ? "" : getArguments().getString("bookName");
        mAid = getArguments() != null ? getArguments().getString(EXTRA_BOOK_AID) : "";
        mChapterNo = getArguments() != null ? getArguments().getInt("chapterNo", 0) : 0;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // A reference is kept so that initData and onEvent can call the presenter directly.
        presenters.add((mChapterPresenter = new OfflineChapterPresenter(this)));
    }

    @Override
    protected void initView() {
        super.initView();
        // Code that holds only the root view can read the book name from its tag.
        mBinding.getRoot().setTag(mBookName);
    }

    @Override
    protected String getBookName() {
        return mBookName;
    }


    @Override
    protected void scroll() {
        // Does nothing before getAdapter has run, or when the stored position is beyond the
        // current list, for example after a shorter list was loaded.
        if (mAdapter != null) {
            if (mPosition < mAdapter.getItemCount()) {
                smoothMoveToPosition(mBinding.rvChapter, mPosition);
            }
        }
    }

    /**
     * Chooses how to scroll from where the target lies among the attached children. Example: with
     * items 10 to 18 visible, target 5 uses smoothScrollToPosition. Target 14 gives movePosition
     * 4, and the list scrolls by that child's top so it lands at the top edge. Target 30 scrolls
     * toward the item and records the target and a pending flag.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            // Keeps the child index inside the attached children, so getChildAt returns a view.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Stored because initListener and onEvent use this instance, so they rely on getAdapter
        // having run first.
        mAdapter = new OfflineChapterAdapter(mContext);
        // Highlights the chapter given in the arguments before any data arrives.
        mAdapter.setSelectChapter(mChapterNo);
        return mAdapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<OfflineChapter>() {
            @Override
            public void onItemClicked(List<OfflineChapter> data, int position) {
                // Stored so that scroll() can later bring this row into view.
                mPosition = position;
                mAdapter.setSelectChapter(data.get(position).getMTxtChapter().getChapterNo());
                // The event carries the inner text chapter, not the OfflineChapter wrapper.
                EventManager.post(new Event("clickChapter",data.get(position).getMTxtChapter()));
            }
        });
    }

    @Override
    protected void onDesc() {
        // Reverses the adapter's list in place. onAsc does the same, so each call flips whatever
        // order the list has now.
        Collections.reverse(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAsc() {
        Collections.reverse(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        mChapterPresenter.loadChapters(mAid, mBookName, null);
    }

    @Override
    public void loadChaptersSuccess(List<OfflineChapter> chapters) {
        if (chapters != null && chapters.size() > 0) {
            // The first chapter is marked as selected before the list replaces the adapter's data.
            chapters.get(0).setSelect(true);
            mAdapter.setData(chapters);
        }
        // Posted even for a null or empty result, so listeners learn that loading has ended either
        // way.
        EventManager.post(new Event("loadChapterFinished",chapters));
    }

    @Override
    public void saveChapterSuccess() {

    }

    @Override
    public void saveChapterError(String msg) {

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if(event.getKey().equals("loadFinished")){
            // Loads again with the same arguments that initData uses.
            mChapterPresenter.loadChapters(mAid, mBookName, null);
        }else if(event.getKey().equals("chapterChanged")){
            // The event data must be an Integer: any other type throws ClassCastException, and
            // null throws NullPointerException when unboxed.
            int chapterNo = (int) event.getData();
            mAdapter.setSelectChapter(chapterNo);
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chapter;
    }
}
