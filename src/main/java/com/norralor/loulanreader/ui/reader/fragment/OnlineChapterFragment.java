/*
 * Shows the online chapter list of a book and keeps its highlight in step with the reader through
 * EventManager. init reads the arguments, createPresenter creates the presenter, and initData asks
 * it for the list by aid. getChapterListSuccess then shows the chapter count, fills the adapter
 * and posts "loadChapterFinished". A row click highlights the chapter and posts "clickChapter"
 * with the whole OnlineChapter, and "chapterChanged" events move the highlight.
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
import com.norralor.loulanreader.model.db.entity.OnlineChapter;
import com.norralor.loulanreader.mvp.contract.reader.OnlineChapterContract;
import com.norralor.loulanreader.mvp.presetner.reader.OnlineChapterPresenter;
import com.norralor.loulanreader.ui.reader.ChapterFragment;
import com.norralor.loulanreader.ui.reader.adapter.OnlineChapterAdapter;

import java.util.Collections;
import java.util.List;

public class OnlineChapterFragment extends ChapterFragment implements OnlineChapterContract.OnlineChapterView {

    private OnlineChapterPresenter mOnlineChapterPresenter;
    private String mBookName;
    private String mAid;
    private OnlineChapterAdapter mAdapter;
    /**
     * Chapter number highlighted at first; it stays 0 when the arguments give none.
     */
    private int mChapterNo = 0;
    /**
     * Adapter position of the last clicked row, used by scroll().
     */
    private int mPosition;
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * This variant sets no aid, so init reads null and initData asks for the list with a null aid.
     */
    public static OnlineChapterFragment getInstance(String bookName) {
        OnlineChapterFragment onlineChapterFragment = new OnlineChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookName", bookName);
        onlineChapterFragment.setArguments(bundle);
        return onlineChapterFragment;
    }

    public static OnlineChapterFragment getInstance(String bookName, String aid) {
        OnlineChapterFragment onlineChapterFragment = new OnlineChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookName", bookName);
        bundle.putString("aid", aid);
        onlineChapterFragment.setArguments(bundle);
        return onlineChapterFragment;
    }

    public static OnlineChapterFragment getInstance(String bookName, String aid, int chapterNo) {
        OnlineChapterFragment onlineChapterFragment = new OnlineChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookName", bookName);
        bundle.putString("aid", aid);
        bundle.putInt("chapterNo", chapterNo);
        onlineChapterFragment.setArguments(bundle);
        return onlineChapterFragment;
    }

    @Override
    protected Class<FragmentChapterBinding> getBindingClass() {
        return FragmentChapterBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chapter;
    }

    @Override
    protected void init() {
        super.init();
        // With no arguments, the name and aid become empty strings and the chapter 0. A bundle
        // that lacks a key gives null for that string.
        mBookName = getArguments() == null ? "" : getArguments().getString("bookName");
        mAid = getArguments() != null ? getArguments().getString("aid") : "";
        mChapterNo = getArguments() != null ? getArguments().getInt("chapterNo", 0) : 0;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Stored so that initData can ask for the chapter list.
        presenters.add((mOnlineChapterPresenter = new OnlineChapterPresenter(this)));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected String getBookName() {
        return mBookName;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // initListener and onEvent use this stored instance, so they rely on getAdapter having run
        // first.
        mAdapter = new OnlineChapterAdapter(mContext);
        // Highlights the chapter given in the arguments before the list loads.
        mAdapter.setSelectChapter(mChapterNo);
        return mAdapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<OnlineChapter>() {
            @Override
            public void onItemClicked(List<OnlineChapter> data, int position) {
                // Stored so that scroll() can later bring this row into view.
                mPosition = position;
                mAdapter.setSelectChapter(data.get(position).getChapter().getChapterNo());
                // Unlike the offline list, the event carries the whole OnlineChapter, not only its
                // inner chapter.
                EventManager.post(new Event("clickChapter", data.get(position)));
            }
        });
    }

    @Override
    protected void scroll() {
        if (mAdapter != null) {
            // Skips when the adapter does not exist yet or the stored position is beyond the
            // current list.
            if (mPosition < mAdapter.getItemCount()) {
                smoothMoveToPosition(mBinding.rvChapter, mPosition);
            }
        }
    }

    /**
     * Chooses how to scroll from where the target lies among the attached children. Example: with
     * items 20 to 27 visible, target 3 uses smoothScrollToPosition. Target 25 gives movePosition
     * 5, and the list scrolls by that child's top so it reaches the top edge. Target 40 scrolls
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
        mOnlineChapterPresenter.getChapterList(mAid);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if(event.getKey().equals("chapterChanged")){
            // The event data must be an Integer: any other type throws ClassCastException, and
            // null throws NullPointerException when unboxed.
            int chapterNo = (int) event.getData();
            mAdapter.setSelectChapter(chapterNo);
        }
    }

    @Override
    public void getChapterListSuccess(List<OnlineChapter> data) {
        // A null result leaves the list and the count as they were and posts no event. An empty
        // list still shows a count of 0 and is posted.
        if (data == null) {
            return;
        }
        mBinding.tvBookStatus.setText("共" + data.size() + "章");
        mAdapter.setData(data);
        // Listeners receive the same list object the adapter now holds.
        EventManager.post(new Event("loadChapterFinished",data));
    }

    @Override
    public void getChapterListError(String msg) {

    }


    @Override
    protected boolean bindEvent() {
        return true;
    }
}
